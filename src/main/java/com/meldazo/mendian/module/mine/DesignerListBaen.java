/*
 * Holds a reply listing entries that pair a customer with a designer and a distribution name:
 * result adds a success code and a message, and every entry field is a read-only String.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevTool/designerList.
 */
public class DesignerListBaen extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so a missing key reads as 0.
         */
        private int success;
        private String msg;
        /**
         * Null when the key is absent, so check before iterating.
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
             * Raw text; parsing any time out of it is up to the caller.
             */
            private String create_time;
            private String customer_head;
            /**
             * An id kept as text, not a number, so compare it as a string.
             */
            private String customer_id;
            private String customer_name;
            private String customer_phone;
            private String designer_name;
            private String distribution_name;

            public String getCreate_time() {
                return create_time;
            }

            public String getCustomer_head() {
                return customer_head;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getCustomer_phone() {
                return customer_phone;
            }

            public String getDesigner_name() {
                return designer_name;
            }

            public String getDistribution_name() {
                return distribution_name;
            }
        }
    }
}
