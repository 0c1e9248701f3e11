/*
 * Holds a success value as a string rather than a number, with a getter and a setter.
 */
package com.meldazo.mendian.module.jindian;

public class ZhuanJieinfo {

    private String success;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
