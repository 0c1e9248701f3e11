/*
 * Holds a reply with a success code, a message and two string values, check and need, all nested
 * under result.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevVR/amount.
 */
public class GetAmountModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Both check and need are text, so numeric comparison needs parsing first.
         */
        private String check;
        private String need;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getCheck() {
            return check;
        }

        public String getNeed() {
            return need;
        }
    }
}
