/*
 * Holds a comment-list response as plain getter and setter fields. A top-level int status sits
 * beside a ResultBean that carries a msg text, an int success value and a list of DataBean
 * entries, one per comment. Nothing here validates or converts values. Every field stays null or 0
 * until a setter or a field-based mapper fills it, and readers must handle those defaults
 * themselves.
 */
package com.meldazo.mendian.adpter.data;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

/**
 * Outer envelope: status sits beside result rather than inside it, so a caller checking an outcome
 * has two separate numbers to look at. result stays null when it was never set.
 */
public class CommentBean extends BaseModel {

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

    /**
     * Static, so it can be created on its own without an enclosing CommentBean instance.
     */
    public static class ResultBean {

        private String msg;
        private int success;
        private List<DataBean> data;

        /**
         * Returns the stored list itself, not a copy, so changes made through it show up in this
         * bean. It is null until setData runs.
         */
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
         * One comment entry. Every field, ids and times included, is a String, so any numeric or
         * date handling is left to the caller, and an absent value reads as null.
         */
        public static class DataBean {

            /**
             * Field names use snake_case. If the bean is filled by a mapper that binds by field
             * name, renaming one would change which key it reads.
             */
            private String comment_id;
            private String comment_time;
            private String content;
            private String if_read;
            private String nick_img;
            private String nick_name;
            private String phone;
            private String short_id;
            private String true_nick_img;
            private String warm_one;
            private String warm_two;

            public String getComment_id() {
                return comment_id;
            }

            public String getComment_time() {
                return comment_time;
            }

            public String getContent() {
                return content;
            }

            public String getIf_read() {
                return if_read;
            }

            public String getNick_img() {
                return nick_img;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getShort_id() {
                return short_id;
            }

            public String getTrue_nick_img() {
                return true_nick_img;
            }

            public String getWarm_one() {
                return warm_one;
            }

            public String getWarm_two() {
                return warm_two;
            }

            public void setComment_id(String comment_id) {
                this.comment_id = comment_id;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setIf_read(String if_read) {
                this.if_read = if_read;
            }

            public void setNick_img(String nick_img) {
                this.nick_img = nick_img;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setShort_id(String short_id) {
                this.short_id = short_id;
            }

            public void setTrue_nick_img(String true_nick_img) {
                this.true_nick_img = true_nick_img;
            }

            public void setWarm_one(String warm_one) {
                this.warm_one = warm_one;
            }

            public void setWarm_two(String warm_two) {
                this.warm_two = warm_two;
            }
        }
    }
}
