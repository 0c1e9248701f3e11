/*
 * Holds two strings: success starts as an empty string, so getSuccess returns "" rather than null
 * until set, while shuaxin starts null.
 */
package com.meldazo.mendian.module.mine;

public class ZhuanJieinfoBean{

    private String success = "";

    private String shuaxin;

    public String getShuaxin() {
        return shuaxin;
    }

    public void setShuaxin(String shuaxin) {
        this.shuaxin = shuaxin;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getSuccess() {
        return success;
    }
}
