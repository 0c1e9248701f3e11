/*
 * Builds OkHttp requests from RequestParams: POST puts each pair in a url-encoded form body, GET
 * appends them as query parameters, both in insertion order. Null params give an empty form or an
 * unchanged url.
 */
package com.meldazo.base.okhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * 生成 POST（表单）和 GET（查询串）请求。
 */
public class CommonRequest {

    public static Request createPostRequest(String url, RequestParams params) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                body.add(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }

    public static Request createGetRequest(String url, RequestParams params) {
        // HttpUrl.get throws IllegalArgumentException for a url it cannot parse, before any
        // request is built.
        HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
                u.addQueryParameter(e.getKey(), e.getValue());
            }
        }
        return new Request.Builder().url(u.build()).get().build();
    }
}
