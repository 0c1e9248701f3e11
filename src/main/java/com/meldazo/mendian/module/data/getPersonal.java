/*
 * Holds a list of personal entries. The outer object has an int status and a ResultBean, whose
 * data is a List of DataBean; each entry holds store_id, user_name and uuid as text. The accessors
 * only read and replace fields and do no validation.
 */
package com.meldazo.mendian.module.data;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class getPersonal  extends BaseModel{

    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        private String msg;
        private int success;
        /**
         * getData returns this same List reference, and setData stores the caller's List as given,
         * so adding to either list shows through both. The field is null, not empty, until it is
         * set.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Each entry stands alone: nothing here enforces a unique uuid or store_id across the
         * list.
         */
        public static class DataBean {

            private String store_id;
            private String user_name;
            private String uuid;

            public String getStore_id() {
                return store_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
