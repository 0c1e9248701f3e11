/*
 * Models a response as an int status beside a ResultBean that carries msg, success, a read_num
 * string and a list of DataBean entries. Each DataBean combines user fields (dy_uid, nick_name,
 * nick_img, short_id, city) with item fields (aweme_id, title, cover, create_time) and comment
 * fields (comment_num, get_comment_time). Every value passes through unconverted: counts and times
 * stay Strings, lists are returned as stored, and unset fields stay null or 0.
 */
package com.meldazo.mendian.adpter.data;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class awemeBean extends BaseModel {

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
         * read_num belongs to ResultBean, not to each DataBean, so it is one value for the whole
         * response. It is a String, so a caller must parse it before doing arithmetic.
         */
        private String read_num;
        private List<DataBean> data;

        /**
         * Returns the stored list itself. It is null until setData is called, so check it before
         * iterating.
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

        public String getRead_num() {
            return read_num;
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

        public void setRead_num(String read_num) {
            this.read_num = read_num;
        }

        /**
         * Every field here is a String, including comment_num, so sorting entries by it as text
         * would put "10" before "9". Convert the value first when ordering numerically.
         */
        public static class DataBean {

            private String dy_uid;
            private String nick_name;
            private String nick_img;
            private String short_id;
            private String city;
            private String aweme_id;
            private String title;
            private String cover;
            private String create_time;
            private String comment_num;
            private String get_comment_time;

            public String getDy_uid() {
                return dy_uid;
            }

            public String getNick_name() {
                return nick_name;
            }

            public String getNick_img() {
                return nick_img;
            }

            public String getShort_id() {
                return short_id;
            }

            public String getCity() {
                return city;
            }

            public String getAweme_id() {
                return aweme_id;
            }

            public String getTitle() {
                return title;
            }

            public String getCover() {
                return cover;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getComment_num() {
                return comment_num;
            }

            public String getGet_comment_time() {
                return get_comment_time;
            }

            public void setDy_uid(String dy_uid) {
                this.dy_uid = dy_uid;
            }

            public void setNick_name(String nick_name) {
                this.nick_name = nick_name;
            }

            public void setNick_img(String nick_img) {
                this.nick_img = nick_img;
            }

            public void setShort_id(String short_id) {
                this.short_id = short_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setAweme_id(String aweme_id) {
                this.aweme_id = aweme_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public void setGet_comment_time(String get_comment_time) {
                this.get_comment_time = get_comment_time;
            }
        }
    }
}
