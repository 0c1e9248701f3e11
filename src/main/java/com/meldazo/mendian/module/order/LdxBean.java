/*
 * Holds the reply to the getLdx call. Its result carries an int success flag, a message and a
 * single data object rather than a list. That object has an amount, an explanation, a style, a
 * title and a user name and phone, all kept as strings.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevOrder/getLdx.
 */
public class LdxBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * This is one object, not a list, so there is at most one record per reply, and it is null
         * when the reply omits it.
         */
        private DataBean data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            /**
             * The amount is text, so it must be parsed before use in any calculation.
             */
            private String amount;
            private String explains;
            private String style;
            private String title;
            private String u_name;
            private String u_phone;

            public String getAmount() {
                return amount;
            }

            public String getExplains() {
                return explains;
            }

            public String getStyle() {
                return style;
            }

            public String getTitle() {
                return title;
            }

            public String getU_name() {
                return u_name;
            }

            public String getU_phone() {
                return u_phone;
            }
        }
    }
}
