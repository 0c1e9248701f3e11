package com.meldazo.mendian.util;

import android.app.Activity;

public class StatusBarUtill {

    /**
     * A transparent status bar with dark icons over the light page.
     */
    public static void darkMode(Activity activity) {
        StatusBarUtil.transparencyBar(activity);
        StatusBarUtil.StatusBarLightMode(activity);
    }
}
