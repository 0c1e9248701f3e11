/*
 * Models the addGoods reply: result holds an int success code, a message and a list of goods
 * entries with fourteen string fields, such as code, id, name, prices, stock and unsold. Nothing
 * can be set, so the entries reflect the reply as filled. Its keys are snake_case while
 * AddGoodsBean uses mixed names, so moving values between the two is a field-by-field job for the
 * caller.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevOrder/addGoods.
 */
public class AddGoodsResponse extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null when never filled, so check it before looping.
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

            private String good_category;
            private String good_land;
            private String good_pic;
            private String goods_code;
            private String goods_id;
            private String goods_model;
            private String goods_name;
            /**
             * A count carried as text, so parse it before adding to it.
             */
            private String goods_order_num;
            private String goods_style;
            /**
             * Both prices are strings, e.g. "12.50", so compare them only after parsing, because
             * text order misleads.
             */
            private String retail_price;
            private String special;
            private String special_price;
            /**
             * Stock and unsold are text too, so any subtraction between them needs parsing first.
             */
            private String stock;
            private String unsold;

            public String getGood_category() {
                return good_category;
            }

            public String getGood_land() {
                return good_land;
            }

            public String getGood_pic() {
                return good_pic;
            }

            public String getGoods_code() {
                return goods_code;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public String getGoods_model() {
                return goods_model;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_order_num() {
                return goods_order_num;
            }

            public String getGoods_style() {
                return goods_style;
            }

            public String getRetail_price() {
                return retail_price;
            }

            public String getSpecial() {
                return special;
            }

            public String getSpecial_price() {
                return special_price;
            }

            public String getStock() {
                return stock;
            }

            public String getUnsold() {
                return unsold;
            }
        }
    }
}
