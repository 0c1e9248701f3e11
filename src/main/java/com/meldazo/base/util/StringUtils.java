package com.meldazo.base.util;

public class StringUtils {

    /**
     * True for null, "" and the text "null" that a server value turned into text gives.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0 || "null".equals(str);
    }
}
