/*
 * Reply bean that Gson fills by field name, as CommonOkHttpClient does, so each field name must
 * match its JSON key exactly; renaming one leaves it null without any error. The login data sits
 * two levels down, at getResult().getData(), and any level is null when the server omits it.
 */
package com.meldazo.base.moudle;

/**
 * Reply of /device/DevLogin/accountPwd, /device/DevSendSMS/checkCode.
 */
public class MenUserEntity extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Numeric flag read by callers; its values are not defined in this class, and a missing
         * key leaves it 0.
         */
        private int success;
        private String msg;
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

            private String access_token;
            private String pet_name;
            private String phone_number;
            private String store_id;
            private String store_name;
            private String type;
            private String user_birthday;
            private String user_head;
            private String user_type;
            private String uuid;

            public String getAccess_token() {
                return access_token;
            }

            public String getPet_name() {
                return pet_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public String getStore_id() {
                return store_id;
            }

            /**
             * Only store_id and uuid have setters, so these two are the fields that can be changed
             * after parsing.
             */
            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getType() {
                return type;
            }

            public String getUser_birthday() {
                return user_birthday;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
