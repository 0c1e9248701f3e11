/*
 * Holds the store info reply. Its result carries an int success flag, a message and a list of
 * stores, each with an id and a name. The store entries are Serializable, so one can be put into
 * an Intent or Bundle as an extra.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of /device/DevOrder/getStoreInfo.
 */
public class StoreLocationResponseBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * This may be null when no stores come back, so check it before iterating or indexing.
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

        /**
         * Serializable is what lets a chosen store travel between screens as an extra.
         */
        public static class DataBean implements Serializable {

            private String store_id;
            private String store_name;

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
