/*
 * Shows a short toast from the application context, so the caller's screen context is not held.
 */
package com.meldazo.base.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context, String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
