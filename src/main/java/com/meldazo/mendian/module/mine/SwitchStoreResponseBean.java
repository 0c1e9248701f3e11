/*
 * Models the store-switch reply: result carries an int success code, a message and a single data
 * object rather than a list. That object holds profile strings such as message count, nickname,
 * phone, store name, type, birthday, head image and uuid.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevClient/SwitchStore.
 */
public class SwitchStoreResponseBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * A single object, not a list; it is null when the reply has no data, so check it before
         * calling its getters.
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

            /**
             * A count delivered as text, e.g. "3", so parse it before doing arithmetic.
             */
            private String message_num;
            private String pet_name;
            private String phone_number;
            private String store_name;
            private String type;
            private String user_birthday;
            private String user_head;
            private String uuid;

            public String getMessage_num() {
                return message_num;
            }

            public String getPet_name() {
                return pet_name;
            }

            public String getPhone_number() {
                return phone_number;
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

            public String getUuid() {
                return uuid;
            }
        }
    }
}
