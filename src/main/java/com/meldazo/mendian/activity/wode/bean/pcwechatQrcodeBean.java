/*
 * Holds a reply whose result carries a text status, an int success code and a qrcode text, all
 * read-only.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

public class pcwechatQrcodeBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Kept as a String, unlike the int success beside it, so the two must not be compared as
         * the same kind of value.
         */
        private String status;
        private int success;
        private String qrcode;

        public String getStatus() {
            return status;
        }

        public int getSuccess() {
            return success;
        }

        public String getQrcode() {
            return qrcode;
        }
    }
}
