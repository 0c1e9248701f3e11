/*
 * Holds the WeChat Pay order fields that become a payment request. Only appid can be set from
 * outside; the rest are read-only.
 */
package com.meldazo.mendian.pay;

/**
 * The WeChat Pay order that PayUtils turns into a PayReq.
 */
public class WXPayBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonce_str;
    /**
     * The time is a long, unlike the other fields, which are strings.
     */
    private long time;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getMch_id() {
        return mch_id;
    }

    public String getPrepay_id() {
        return prepay_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public long getTime() {
        return time;
    }

    public String getSign() {
        return sign;
    }
}
