package com.meldazo.mendian.util;

import java.util.Map;

public class ToolsText {

    /**
     * The value under key as text; "" when it is missing or null.
     */
    public static String getValue(Map<String, Object> map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
