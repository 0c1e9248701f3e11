/*
 * Keeps the last toast in a static field so that each call can cancel it.
 */
package com.meldazo.mendian.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 短提示。同一时间只显示一条，新的替换旧的。
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the stored toast from holding a reference to a screen.
        toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(Context context, int resId) {
        if (context != null) {
            // Resolves the string resource, then goes through the same cancel-and-replace path.
            showToast(context, context.getString(resId));
        }
    }
}
