/*
 * Holds the payment voucher history reply. Its result has an int success flag, a message and a
 * list of entries. Each entry carries an amount already paid, an order type, a time, a type and a
 * list of voucher image strings, one entry per submission.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevOrder/getHistoryProof.
 */
public class HistoryVoucherResponse extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The amount already paid is text and must be parsed before it is summed or compared.
             */
            private String alreadypayment;
            private String ordertype;
            /**
             * One entry can hold several voucher images, and this list may be null or empty when
             * none were uploaded.
             */
            private List<String> paymentpaper;
            private String systime;
            private String type;

            public String getAlreadypayment() {
                return alreadypayment;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public List<String> getPaymentpaper() {
                return paymentpaper;
            }

            public String getSystime() {
                return systime;
            }

            public String getType() {
                return type;
            }
        }
    }
}
