package com.meldazo.base.util;

import android.util.Log;

/**
 * Short debug log under one tag.
 */
public class L {
    private static final String TAG = "meldazo";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
