/*
 * Models a lookup reply: an int status and a ResultBean whose data holds a single DataBean with
 * id, pet_name and phone_number. The accessors only read and write fields, with no validation.
 */
package com.meldazo.mendian.module.order;

public class searchByPhone {

    /**
     * Null until setResult runs, and data inside it may be null as well, so
     * getResult().getData().getId() needs a check at each level.
     */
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

        /**
         * A single object rather than a list, so the reply carries at most one match.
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

        public static class DataBean {

            /**
             * id is held as text, so comparisons must use equals, since == compares references.
             */
            private String id;
            private String pet_name;
            private String phone_number;

            public String getId() {
                return id;
            }

            public String getPet_name() {
                return pet_name;
            }

            public String getPhone_number() {
                return phone_number;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPet_name(String pet_name) {
                this.pet_name = pet_name;
            }

            public void setPhone_number(String phone_number) {
                this.phone_number = phone_number;
            }
        }
    }
}
