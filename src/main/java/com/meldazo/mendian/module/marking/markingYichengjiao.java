/*
 * Wraps a reply whose result has a success code and a list of DataBean rows, with no message
 * field. Each row is fifteen strings, sharing most names with the rows of markingGenzongzhong but
 * adding goodsname, recudesum and systemtime and lacking gz_num, identity and plantime. Because
 * the field sets differ, one row type cannot stand in for the other.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevMark/myselfVisitor.
 */
public class markingYichengjiao extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        /**
         * Null when absent; the same list object is handed to every caller.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String fistname;
            /**
             * goodsname is a single string per row, not a list.
             */
            private String goodsname;
            private String marknamesec;
            private String name;
            private String phone;
            private String record_id;
            /**
             * record_time and systemtime are separate strings, and no order between them is
             * enforced here.
             */
            private String record_time;
            /**
             * recudesum is text; turning it into a number is left to the caller and fails on null
             * or empty input.
             */
            private String recudesum;
            private String store_id;
            private String store_name;
            private String systemtime;
            private String user_name;
            private String uuid;
            private String visitor_head_img;
            private String visitor_id;

            public String getFistname() {
                return fistname;
            }

            public String getGoodsname() {
                return goodsname;
            }

            public String getMarknamesec() {
                return marknamesec;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getSystemtime() {
                return systemtime;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
