package com.meldazo.mendian.widget.umeyeNewSdk;

import android.content.Context;
import android.widget.Toast;

/**
 * Short messages of the camera cloud screens.
 */
public class Show {
    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
