/*
 * Mutable pair of a hongbao string and a message string. Both start null and change only through
 * their setters.
 */
package com.meldazo.mendian.module.jindian;

public class WxuSerinfo {

    private String hongbao;
    private String message;

    public String getHongbao() {
        return hongbao;
    }

    public String getMessage() {
        return message;
    }

    public void setHongbao(String hongbao) {
        this.hongbao = hongbao;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
