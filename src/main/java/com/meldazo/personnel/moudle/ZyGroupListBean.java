/*
 * Holds a response that fills a selectable member list: a top-level status plus a result with msg,
 * success and a list of entries. Each entry has phone_number, user_head, user_name and uuid, plus
 * a selectstuta string that starts as "0". It has the same result/status nesting as the other
 * beans in this package.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * 填充纵横List列表数据
 */
public class ZyGroupListBean extends BaseModeltwo {

    private ResultBean result;
    /**
     * Top-level status, separate from ResultBean.success.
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

        public static class DataBean {

            private String phone_number;
            private String user_head;
            private String user_name;
            private String uuid;
            /**
             * Starts as "0" for every new entry, so an entry whose setter is never called reads
             * "0".
             */
            private String selectstuta="0";

            public String getPhone_number() {
                return phone_number;
            }

            /**
             * Returns "0" until setSelectstuta stores another value.
             */
            public String getSelectstuta() {
                return selectstuta;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            /**
             * Any string is accepted, including null. There is no validation.
             */
            public void setSelectstuta(String selectstuta) {
                this.selectstuta = selectstuta;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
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
