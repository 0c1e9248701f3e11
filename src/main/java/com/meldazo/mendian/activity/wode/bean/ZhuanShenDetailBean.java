/*
 * Models the reply of the endpoint named in its javadoc. result carries a success code, a msg and
 * a single DataBean whose fields are all strings with getters only. That DataBean holds a refer_
 * group, a record_ group, check_desc, name, orderid, recudesum, and the store and visitor ids.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevRefer/get_rvo_desc.
 */
public class ZhuanShenDetailBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * data is one object that stays null when the reply omits it, so check both success and data
     * before reading any field.
     */
    public static class ResultBean {

        private int success;
        private String msg;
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

        /**
         * Every value, including orderid and recudesum, is a string. Any numeric use needs parsing
         * by the caller, and a field the reply lacks stays null.
         */
        public static class DataBean {

            private String check_desc;
            private String name;
            /**
             * Kept as text, so an id with leading zeros or letters passes through unchanged.
             */
            private String orderid;
            private String record_buid;
            private String record_fist_name;
            private String record_img;
            private String record_phone;
            private String recudesum;
            private String refer_build;
            private String refer_img;
            private String refer_name;
            private String refer_phone;
            private String refer_uid;
            private String store_id;
            private String visitor_id;

            public String getCheck_desc() {
                return check_desc;
            }

            public String getName() {
                return name;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getRecord_buid() {
                return record_buid;
            }

            public String getRecord_fist_name() {
                return record_fist_name;
            }

            public String getRecord_img() {
                return record_img;
            }

            public String getRecord_phone() {
                return record_phone;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getRefer_build() {
                return refer_build;
            }

            public String getRefer_img() {
                return refer_img;
            }

            public String getRefer_name() {
                return refer_name;
            }

            public String getRefer_phone() {
                return refer_phone;
            }

            public String getRefer_uid() {
                return refer_uid;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
