package com.meldazo.mendian.widget.umeyeNewSdk;

/**
 * Settings of the UMEye camera cloud client. server is the discovery host handed to
 * ClientCore.setupHost; AcLogo replaces it with a saved value when there is one. (The vendor's
 * host is not known here, and the SDK stand-in never contacts it.)
 */
public class Constants {
    public static String server = "camera-cloud.invalid";
}
