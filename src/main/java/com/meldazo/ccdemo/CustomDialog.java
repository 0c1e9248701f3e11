package com.meldazo.ccdemo;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The compass module's confirm dialog: a title, a message and two buttons (a button with a null
 * label is left out).
 */
public class CustomDialog {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
