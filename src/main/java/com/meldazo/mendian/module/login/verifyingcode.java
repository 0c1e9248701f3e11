/*
 * Wraps one reply: a result holding an int success code and a message string, read only through
 * getters.
 */
package com.meldazo.mendian.module.login;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevSendSMS/send, /device/DevLogin/changePwd.
 */
public class verifyingcode extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Reads 0 if never set, since an int has no null.
         */
        private int success;
        private String msg;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
