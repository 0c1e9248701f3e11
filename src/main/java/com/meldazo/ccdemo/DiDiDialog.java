package com.meldazo.ccdemo;

import android.content.Context;

/**
 * The compass module's notice dialog: a title and a "我知道了" button (its other button has no label,
 * so it is left out).
 */
public class DiDiDialog {

    public static class Builder extends CustomDialog.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
