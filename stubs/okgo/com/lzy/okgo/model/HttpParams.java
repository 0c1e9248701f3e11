// Stand-in for OkGo 3 (not served by any registry): request parameters, in insertion order.
package com.lzy.okgo.model;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only text parameters in urlParamsMap, unlike OkGo, whose HttpParams also keeps file
 * parameters for multipart uploads.
 */
public class HttpParams {
    public final LinkedHashMap<String, List<String>> urlParamsMap = new LinkedHashMap<>();

    public HttpParams() {
    }

    public HttpParams(String key, String value) {
        put(key, value);
    }

    public void put(HttpParams params) {
        for (Map.Entry<String, List<String>> e : params.urlParamsMap.entrySet()) urlParamsMap.put(e.getKey(), new ArrayList<>(e.getValue()));
    }

    /** Replaces the key's values unless isReplace is given as false, which adds one more value. A null is ignored. */
    public void put(String key, String value, boolean... isReplace) {
        if (key == null || value == null) return;
        List<String> values = urlParamsMap.get(key);
        if (values == null || isReplace.length == 0 || isReplace[0]) {
            values = new ArrayList<>();
            urlParamsMap.put(key, values);
        }
        values.add(value);
    }

    public void put(String key, int value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, long value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, float value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, double value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, char value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }

    public void put(String key, boolean value, boolean... isReplace) {
        put(key, String.valueOf(value), isReplace);
    }
}
