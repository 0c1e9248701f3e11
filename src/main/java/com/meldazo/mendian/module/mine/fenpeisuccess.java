/*
 * Holds two message strings that start as "" rather than null. Both fields are package-private, so
 * code in the same package can read or write them without the accessors.
 */
package com.meldazo.mendian.module.mine;

public class fenpeisuccess {

    String msg = "";
    String message = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
