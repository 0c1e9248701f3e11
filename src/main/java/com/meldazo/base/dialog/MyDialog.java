package com.meldazo.base.dialog;

import android.content.Context;

public class MyDialog {

    /**
     * Width of the screen in pixels, which dialogs take as their window width.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
