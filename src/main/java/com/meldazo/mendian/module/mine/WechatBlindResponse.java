/*
 * Holds a reply in two levels: an outer int status, then a ResultBean whose msg and int success
 * sit beside a DataBean of user fields. Nothing is checked or converted. Each getter returns
 * whatever was last set, so a caller reads status or success first and then reaches the user
 * fields through getResult().getData().
 */
package com.meldazo.mendian.module.mine;

public class WechatBlindResponse {

    /**
     * Stays null until setResult is called, so chaining getResult().getData() on a reply without a
     * result throws NullPointerException.
     */
    private ResultBean result;
    /**
     * Defaults to 0 when never set, so an unset status cannot be told apart from a status of 0.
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
         * Null until setData is called; check it before reading any user field.
         */
        private DataBean data;
        private String msg;
        /**
         * This is an int like the outer status but is kept apart from it; each has its own setter
         * and neither is derived from the other.
         */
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

        public static class DataBean {

            /**
             * Kept as a String rather than a number, so any arithmetic needs parsing first, and
             * text that is not numeric must be handled by the caller.
             */
            private String gold_coins;
            private String pet_name;
            private String phone_number;
            /**
             * Stored as plain text with no date parsing; any format checks or conversion happen
             * wherever it is read.
             */
            private String user_birthday;
            private String user_head;
            private String user_type;
            private String uuid;

            public String getGold_coins() {
                return gold_coins;
            }

            public String getPet_name() {
                return pet_name;
            }

            public String getPhone_number() {
                return phone_number;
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

            public void setGold_coins(String gold_coins) {
                this.gold_coins = gold_coins;
            }

            public void setPet_name(String pet_name) {
                this.pet_name = pet_name;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }

            public void setUser_birthday(String user_birthday) {
                this.user_birthday = user_birthday;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }
        }
    }
}
