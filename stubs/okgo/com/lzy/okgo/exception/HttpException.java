// Stand-in for OkGo 3 (not served by any registry): the error for a 404 or 5xx answer.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code, String message) {
        super("HTTP " + code + " " + message);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
