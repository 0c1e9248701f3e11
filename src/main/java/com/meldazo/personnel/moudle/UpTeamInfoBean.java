/*
 * Holds the response to a team info update. Unlike the list beans, result.data is a single object
 * instead of a list. That object holds group_id and group_name plus two parallel sets of head, num
 * and uid fields, one prefixed zy_ and one zz_. A top-level status sits beside result.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

/**
 * 修改纵横组信息Bean
 */
public class UpTeamInfoBean extends BaseModeltwo {

    private ResultBean result;
    /**
     * Top-level status, read independently of ResultBean.success.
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

        /**
         * A single object rather than a list, so it is read directly with no indexing. It is null
         * until set.
         */
        private DataBean data;
        private String msg;
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Flat record. Each zy_ field has a zz_ counterpart with the same suffix.
         */
        public static class DataBean {

            private String group_id;
            private String group_name;
            private String zy_head;
            /**
             * num is stored as a String, so arithmetic on it needs parsing first.
             */
            private String zy_num;
            private String zy_uid;
            private String zz_head;
            /**
             * Also a String, matching zy_num.
             */
            private String zz_num;
            private String zz_uid;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getZy_head() {
                return zy_head;
            }

            public String getZy_num() {
                return zy_num;
            }

            public String getZy_uid() {
                return zy_uid;
            }

            public String getZz_head() {
                return zz_head;
            }

            public String getZz_num() {
                return zz_num;
            }

            public String getZz_uid() {
                return zz_uid;
            }

            public void setGroup_id(String group_id) {
                this.group_id = group_id;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public void setZy_head(String zy_head) {
                this.zy_head = zy_head;
            }

            public void setZy_num(String zy_num) {
                this.zy_num = zy_num;
            }

            public void setZy_uid(String zy_uid) {
                this.zy_uid = zy_uid;
            }

            public void setZz_head(String zz_head) {
                this.zz_head = zz_head;
            }

            public void setZz_num(String zz_num) {
                this.zz_num = zz_num;
            }

            public void setZz_uid(String zz_uid) {
                this.zz_uid = zz_uid;
            }
        }
    }
}
