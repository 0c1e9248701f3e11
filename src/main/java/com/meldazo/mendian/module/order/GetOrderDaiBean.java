/*
 * Holds the order count reply. Its result has an int success flag, a message and a list of
 * entries. Each entry pairs a checks string with an ordertype string, and both are read-only here.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevOrder/getOrderNum.
 */
public class GetOrderDaiBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * This may be null when the reply omits it, so check it before iterating.
         */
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
             * The count is kept as text and must be parsed before any arithmetic or comparison.
             */
            private String checks;
            private String ordertype;

            public String getChecks() {
                return checks;
            }

            public String getOrdertype() {
                return ordertype;
            }
        }
    }
}
