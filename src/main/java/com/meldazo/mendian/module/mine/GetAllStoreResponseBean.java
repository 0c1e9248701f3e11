/*
 * Holds a reply listing stores, each with an overdue value, an id and a name, plus a checked flag
 * that callers can set after loading.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevClient/AllStore.
 */
public class GetAllStoreResponseBean extends BaseModel {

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

        public static class DataBean {

            /**
             * A primitive boolean, so it starts false when the reply lacks the key and never reads
             * as null; setChecked changes only this object.
             */
            private boolean checked;
            /**
             * Kept as text, not a boolean; compare its string value.
             */
            private String if_overdue;
            private String store_id;
            private String store_name;

            public boolean isChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getIf_overdue() {
                return if_overdue;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
            }
        }
    }
}
