/*
 * An unchecked exception that carries a server status code along with its message.
 */
package com.meldazo.mendian.networktwo.http;

/**
 * des:服务器返回状态码异常
 */
public class LifeTreeAPIException extends RuntimeException {
    public int errorCode;

    public LifeTreeAPIException(int errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

}
