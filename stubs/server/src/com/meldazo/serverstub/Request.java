package com.meldazo.serverstub;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Part of the server stand-in: one call as a handler sees it, its form or query parameters and
 * the data it works on.
 */
public class Request {
    public final String path;
    public final String method;
    public final Map<String, String> params;
    public final Map<String, String> headers;
    public final Data data;

    Request(String path, String method, Map<String, String> params, Map<String, String> headers, Data data) {
        this.path = path;
        this.method = method;
        this.params = params;
        this.headers = headers;
        this.data = data;
    }

    /** The parameter, or "" when it was not sent. */
    public String str(String key) {
        String v = params.get(key);
        return v == null ? "" : v;
    }

    /** The parameter; a missing or empty one gets the error answer. */
    public String require(String key) {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new ApiError(1, "缺少参数 " + key);
        }
        return v;
    }

    /**
     * A picture the call sent (Base64), kept by the data under /upload/ with this name; answers the
     * address it is served at. A web address is a picture kept before, and stays as sent.
     */
    public String picture(String name, String value) {
        if (value.startsWith("http")) {
            return value;
        }
        data.pictures.put("/upload/" + name, Base64.getMimeDecoder().decode(value));
        return "http://" + headers.get("host") + "/upload/" + name;
    }

    public int intParam(String key, int def) {
        try {
            return Integer.parseInt(str(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The page number, from whichever of the app's page keys the call sent (1 based). */
    public int page() {
        for (String k : new String[]{"page", "pg", "limt"}) {
            int p = intParam(k, 0);
            if (p > 0) {
                return p;
            }
        }
        return 1;
    }

    /** The logged-in user that the call's access_token belongs to; a bad token gets the error answer. */
    public JsonObject user() {
        String token = str("access_token");
        if (token.isEmpty() && headers.containsKey("authorization")) {
            token = headers.get("authorization").replaceFirst("(?i)^bearer\\s+", "");
        }
        JsonObject u = data.userByToken(token);
        if (u == null) {
            throw new ApiError(1, "登录已失效，请重新登录");
        }
        return u;
    }
}
