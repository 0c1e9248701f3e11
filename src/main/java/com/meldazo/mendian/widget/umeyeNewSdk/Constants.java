package com.meldazo.mendian.widget.umeyeNewSdk;

/**
 * Settings of the UMEye camera cloud client. server is the discovery host handed to
 * ClientCore.setupHost; AcLogo replaces it with a saved value when there is one.
 */
public class Constants {
    public static String server = "camera-cloud.invalid";
}
