// Stand-in for OkGo 3 (not served by any registry): a converted HTTP answer.
package com.lzy.okgo.model;

public class Response<T> {
    private final T body;
    private final okhttp3.Response rawResponse;

    public Response(T body, okhttp3.Response rawResponse) {
        this.body = body;
        this.rawResponse = rawResponse;
    }

    public T body() {
        return body;
    }

    public int code() {
        return rawResponse.code();
    }
}
