package com.meldazo.base.util;

public class AbStrUtil {

    /**
     * True for null or a string that holds nothing but whitespace.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
