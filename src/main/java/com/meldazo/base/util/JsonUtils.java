package com.meldazo.base.util;

import com.google.gson.Gson;

/**
 * Gson conversions of the server's answers and of the beans the app logs or stores.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Parses json into a new T. Malformed JSON throws com.google.gson.JsonSyntaxException.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
