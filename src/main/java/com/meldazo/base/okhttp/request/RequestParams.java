/*
 * Ordered request pairs: null keys are dropped, null values are sent as "", and a repeated key
 * replaces the value but keeps its first position.
 */
package com.meldazo.base.okhttp.request;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 请求参数，按放入的顺序发送。
 */
public class RequestParams {
    public final Map<String, String> urlParams = new LinkedHashMap<>();

    public void put(String key, String value) {
        if (key != null) {
            urlParams.put(key, value == null ? "" : value);
        }
    }
}
