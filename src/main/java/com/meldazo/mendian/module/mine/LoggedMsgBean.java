/*
 * Holds a login information reply: result carries a success code, a message and a single data
 * object, not a list, of thirteen read-only strings. Each getter returns its field as loaded, and
 * a key missing from the reply leaves its field null.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevLogin/loginInfomation.
 */
public class LoggedMsgBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so a missing key reads as 0.
         */
        private int success;
        private String msg;
        /**
         * A single object, so callers read fields directly; it is null when the key is missing,
         * and any getter call on it then throws NullPointerException.
         */
        private DataBean data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String address_addr;
            private String clerkposition;
            private String dy_link;
            private String dy_nickname;
            private String dy_union_id;
            /**
             * Text, not a boolean; callers compare its string value.
             */
            private String if_overdue;
            /**
             * message_num and money_sum are Strings, so any count or sum needs parsing, and a null
             * needs handling first.
             */
            private String message_num;
            private String money_sum;
            private String user_store;
            private String user_type;
            private String wechat_union;
            private String wechatname;
            private String xike;

            public String getAddress_addr() {
                return address_addr;
            }

            public String getClerkposition() {
                return clerkposition;
            }

            public String getDy_link() {
                return dy_link;
            }

            public String getDy_nickname() {
                return dy_nickname;
            }

            public String getDy_union_id() {
                return dy_union_id;
            }

            public String getIf_overdue() {
                return if_overdue;
            }

            public String getMessage_num() {
                return message_num;
            }

            public String getMoney_sum() {
                return money_sum;
            }

            public String getUser_store() {
                return user_store;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getWechat_union() {
                return wechat_union;
            }

            public String getWechatname() {
                return wechatname;
            }

            public String getXike() {
                return xike;
            }
        }
    }
}
