/*
 * Holds a reply whose result has a success code, a message and a list of entries of seven strings
 * each. The entries implement Serializable and expose a setter for select, so one entry can be
 * passed on or marked after loading.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /device/DevRefer/myTrackCustomer.
 */
public class CloudrefListBaen extends BaseModel {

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

        /**
         * Only the entries are Serializable, not ResultBean or the outer bean, so a single entry
         * can be serialized alone; every field is a String, which keeps that possible.
         */
        public static class DataBean implements Serializable {

            private String build_info;
            private String customer_img;
            private String name;
            private String phone;
            private String plantime;
            private String select;
            private String visitor_id;

            public String getBuild_info() {
                return build_info;
            }

            public String getCustomer_img() {
                return customer_img;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPlantime() {
                return plantime;
            }

            public String getSelect() {
                return select;
            }

            /**
             * Changes select on this object only; the value is a String, not a boolean.
             */
            public void setSelect(String select) {
                this.select = select;
            }

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
