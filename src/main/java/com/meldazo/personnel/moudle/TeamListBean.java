/*
 * Holds a team-list response: a top-level status plus a result carrying msg, success and a list of
 * member entries. Each entry is a flat record of eight strings covering group, contact, store, id,
 * picture, name and type. It has the same result/status nesting as the other beans in this
 * package. There is no logic beyond getters and setters.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * 纵横列表数据
 */
public class TeamListBean extends BaseModeltwo {

    private ResultBean result;
    /**
     * Top-level status. It sits beside result and is not derived from ResultBean.success.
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
         * List of member rows. It stays null until set and is not replaced with an empty list.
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
         * One member row. Its group_id and group_name tie it to a group, and store_id to a store.
         */
        public static class DataBean {

            private String group_id;
            private String group_name;
            /**
             * Held as a String, so any leading zeros or formatting in the value are kept as given.
             */
            private String phone_number;
            /**
             * A string like every other field here, so a comparison against a numeric id has to
             * parse it first.
             */
            private String store_id;
            private String uid;
            private String user_head;
            private String user_name;
            /**
             * A string rather than an int or enum. Callers compare against string values.
             */
            private String user_type;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getUid() {
                return uid;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUser_type() {
                return user_type;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }
        }
    }
}
