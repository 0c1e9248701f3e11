/*
 * Models the getStockOrderGoods reply: result holds an int success code, a message and a list of
 * order entries. Each entry has six strings for expected goods, goods count, order number, store
 * name, system time and user name. No field can be set by callers.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevStock/getStockOrderGoods.
 */
public class BookingDetailResponseBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null when never filled.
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

            private String expectgoods;
            /**
             * Counts arrive as strings, e.g. "5", and must be parsed before they are summed across
             * entries.
             */
            private String goodsnum;
            private String ordernum;
            private String store_name;
            private String systemtime;
            private String user_name;

            public String getExpectgoods() {
                return expectgoods;
            }

            public String getGoodsnum() {
                return goodsnum;
            }

            public String getOrdernum() {
                return ordernum;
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
        }
    }
}
