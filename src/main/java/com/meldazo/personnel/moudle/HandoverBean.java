/*
 * Holds a response whose result carries msg, success and a list of entries, each with a user_name
 * and a uuid, under a top-level status. It has the same result/status nesting as the other beans
 * in this package.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * 店员交接Bean
 */
public class HandoverBean extends BaseModeltwo {

    private ResultBean result;
    /**
     * Top-level status, independent of ResultBean.success.
     */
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
         * Null until set, so a null check is needed before iterating.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single entry pairing a display name with its uuid.
         */
        public static class DataBean {

            private String user_name;
            private String uuid;

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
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
