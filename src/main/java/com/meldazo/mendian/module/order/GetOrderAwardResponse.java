/*
 * Holds the order award reply. Its result pairs an int success flag and a message with data, which
 * is a single String rather than a list or an object.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevOrder/getOrderAward.
 */
public class GetOrderAwardResponse extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Any amount is text here, so a caller must parse it before doing arithmetic.
         */
        private String data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
