/*
 * Reply model holding a status and a result with a message and a list of store id and name pairs.
 * Its shape matches StoreInfoBean plus msg. There are no setters, so values arrive only through
 * reflection; absent parts read as null, and status reads as 0.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

public class transferBean extends BaseModeltwo {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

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
