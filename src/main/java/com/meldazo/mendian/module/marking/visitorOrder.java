/*
 * Wraps a reply whose result has a success code, a message and a list of order rows, each six
 * strings: check type, order id, order number, order type, recudesum and system time.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class visitorOrder extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null when absent; the getter returns the list itself.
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

            private String checktype;
            /**
             * orderid and ordernum are separate fields, both text.
             */
            private String orderid;
            private String ordernum;
            private String ordertype;
            /**
             * recudesum and systemtime are strings; any sum or date handling must parse them in
             * the caller, and that fails on null.
             */
            private String recudesum;
            private String systemtime;

            public String getChecktype() {
                return checktype;
            }

            public String getOrderid() {
                return orderid;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getSystemtime() {
                return systemtime;
            }
        }
    }
}
