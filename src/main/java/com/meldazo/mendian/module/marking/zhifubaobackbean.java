/*
 * Holds a reply whose integer status sits at the top level, beside a nested result of two strings,
 * a message and a data value, with no success flag.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevFission/bondPay.
 */
public class zhifubaobackbean extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;
        private String data;

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
