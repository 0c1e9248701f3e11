package com.meldazo.ccdemo.net;

/**
 * The compass module's endpoints, on the same server setting as the app's
 * ({@link com.meldazo.base.network.http.HttpConstants#URiBase}).
 */
public class HttpConstants {
    /**
     * 风水卦象: POST form "type" (the direction's code "1"…"8"), Bearer token.
     */
    public static String Uri_device_Config_getGeomancy = com.meldazo.base.network.http.HttpConstants.URiBase + "/device/DevFission/getGeomancy";
}
