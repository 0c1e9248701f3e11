/*
 * Unchecked exception that carries a numeric code in the public errorCode field alongside its
 * message.
 */
package com.meldazo.mendian.network;

/*****
 *
 * 自定义异常
 *
 */

public class LifeTreeAPIException extends RuntimeException {
    public int errorCode;
    public LifeTreeAPIException(int code, String msg){
        super(msg);
        this.errorCode=code;
    }
}
