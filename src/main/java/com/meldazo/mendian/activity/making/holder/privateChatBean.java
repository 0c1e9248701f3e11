/*
 * Holds a private chat response: a status code and a result carrying a message, a success flag and
 * a list of chat entries. Getters and setters store and return values as given, with no checks.
 * The nested ResultBean and DataBean classes are static, so they can be created without an outer
 * instance.
 */
package com.meldazo.mendian.activity.making.holder;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class privateChatBean extends BaseModel {
    private ResultBean result;
    /**
     * Unset int fields such as status and success read as 0, and unset references such as result
     * and data read as null, so a 0 cannot be told apart from a value that was never set.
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

    /**
     * Result wrapper; its msg, success and data are read separately from the outer status.
     */
    public static class ResultBean {
        private String msg;
        private int success;
        private List<DataBean> data;

        public List<DataBean> getData() {
            // The list is returned and stored as the same reference, so changes made through it
            // are seen by the bean.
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
         * One chat entry; all twelve fields are strings, including the flags is_self and if_read
         * and the time, so callers compare or parse them as text.
         */
        public static class DataBean {
            private String id;
            private String user_head;
            private String nick_img;
            private String dy_uid;
            private String from_id;
            private String to_id;
            /**
             * message_type is text as well, and this class does not fix its possible values.
             */
            private String message_type;
            private String content;
            private String is_self;
            private String if_read;
            private String time;
            private String use_dy_uid;

            public String getContent() {
                return content;
            }

            public String getDy_uid() {
                return dy_uid;
            }

            public String getFrom_id() {
                return from_id;
            }

            public String getId() {
                return id;
            }

            public String getIf_read() {
                return if_read;
            }

            public String getIs_self() {
                return is_self;
            }

            public String getMessage_type() {
                return message_type;
            }

            public String getNick_img() {
                return nick_img;
            }

            public String getTime() {
                return time;
            }

            public String getTo_id() {
                return to_id;
            }

            public String getUse_dy_uid() {
                return use_dy_uid;
            }

            public String getUser_head() {
                return user_head;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setDy_uid(String dy_uid) {
                this.dy_uid = dy_uid;
            }

            public void setFrom_id(String from_id) {
                this.from_id = from_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIf_read(String if_read) {
                this.if_read = if_read;
            }

            public void setIs_self(String is_self) {
                this.is_self = is_self;
            }

            public void setMessage_type(String message_type) {
                this.message_type = message_type;
            }

            public void setNick_img(String nick_img) {
                this.nick_img = nick_img;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTo_id(String to_id) {
                this.to_id = to_id;
            }

            public void setUse_dy_uid(String use_dy_uid) {
                this.use_dy_uid = use_dy_uid;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }
        }
    }
}
