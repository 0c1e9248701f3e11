/*
 * Holds the return order history reply. Its result has an int success flag, a message and a list
 * of records. Each record gives a check type, a return number, a system time and a user name, all
 * as plain strings.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevStock/HistoryReturnOrder.
 */
public class HistoryReturnFormBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * This may be null when the reply carries no records, so guard it before iterating.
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
            private String returnnum;
            /**
             * The time stays as the server's text. Nothing here parses it, so any display format
             * is whatever the server sent.
             */
            private String systemtime;
            private String user_name;

            public String getChecktype() {
                return checktype;
            }

            public String getReturnnum() {
                return returnnum;
            }

            public String getSystemtime() {
                return systemtime;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
