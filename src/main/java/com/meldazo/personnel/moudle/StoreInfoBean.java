/*
 * Reply model of the store info request: a status and a result holding a list of stores, each with
 * an id and a name. There are getters only, so a missing result or data list reads as null, and
 * status reads as 0.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * Reply of /device/DevPerManager/storeInfo.
 */
public class StoreInfoBean extends BaseModeltwo {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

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
