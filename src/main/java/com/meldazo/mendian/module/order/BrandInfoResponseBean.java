/*
 * Models the getStockFind reply: result holds an int success code, a message and a list of brand
 * entries, each just an id and a name, both strings and read-only to callers.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevStock/getStockFind.
 */
public class BrandInfoResponseBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null when never filled, while an empty list means no entries came back.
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

            private String brand_id;
            private String brand_name;

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }
        }
    }
}
