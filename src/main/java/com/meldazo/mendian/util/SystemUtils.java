/*
 * Hides the keyboard for an Activity context, using the window token of the currently focused
 * view.
 */
package com.meldazo.mendian.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class SystemUtils {

    /**
     * Hides the soft keyboard of the screen the context belongs to.
     */
    public static void closeSoftInput(Context context) {
        // Other contexts, such as the application, have no focused view, so nothing is done.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view there is no window token, so the keyboard is left as it is.
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
