/*
 * Holds one package-private msg string that starts as "" rather than null.
 */
package com.meldazo.mendian.module.mine;

public class wexinsuccess {

    String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
