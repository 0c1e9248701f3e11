/*
 * Models a nested reply: an int status and a ResultBean whose success flag and message sit beside
 * a single DataBean describing one recommended customer. Unlike most classes in this package it
 * does not extend BaseModel, so it is not Serializable. No field has an initializer, so ints read
 * 0 and strings and nested objects read null until set. The getters and setters pass values
 * through untouched.
 */
package com.meldazo.mendian.activity.making.bean;

public class RecommendInfoBean {

    /**
     * Reads 0 while unset, which a caller cannot tell apart from a reply that set status to 0.
     */
    private int    status;
    /**
     * Null until setResult runs, so getResult().getData() on a fresh instance throws
     * NullPointerException.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int, so a missing success reads 0 just like an explicit 0.
         */
        private int    success;
        private String msg;
        /**
         * A single object here, not a list as in AllocationBean, so this shape holds at most one
         * record.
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

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Fourteen string fields with no defaults. Nothing in this class converts apartment_area
         * or recommend_time to numbers or dates, so they stay the text they were set to.
         */
        public static class DataBean {
            /**
             * recommend_time : 时间
             * apartment : 房型(层高)
             * city : 城市
             * customer_name(客户姓名)
             * customer_phone(客户电话)
             * apartment_area(房子面积)
             * intentional_product(意向产品)
             */

            private String address;
            private String remark;
            /**
             * Kept as raw text; no check limits it to a fixed set of values.
             */
            private String recommend_type;
            private String customer_head;
            private String recommend_time;
            private String apartment;
            private String city;
            private String customer_wechat;
            private String customer_id;
            private String decoration_style;
            private String customer_name;
            private String customer_phone;
            private String apartment_area;
            private String intentional_product;

            public String getAddress() {
                return address;
            }

            public String getRemark() {
                return remark;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public String getCustomer_head() {
                return customer_head;
            }

            public String getRecommend_time() {
                return recommend_time;
            }

            public String getApartment() {
                return apartment;
            }

            /**
             * Returns null while unset, so "City: " + getCity() yields "City: null" rather than an
             * empty string.
             */
            public String getCity() {
                return city;
            }

            public String getCustomer_wechat() {
                return customer_wechat;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getDecoration_style() {
                return decoration_style;
            }

            /**
             * Setters accept null or any text and store it without trimming.
             */
            public void setAddress(String address) {
                this.address = address;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }

            public void setCustomer_head(String customer_head) {
                this.customer_head = customer_head;
            }

            public void setRecommend_time(String recommend_time) {
                this.recommend_time = recommend_time;
            }

            public void setApartment(String apartment) {
                this.apartment = apartment;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCustomer_wechat(String customer_wechat) {
                this.customer_wechat = customer_wechat;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setDecoration_style(String decoration_style) {
                this.decoration_style = decoration_style;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getCustomer_phone() {
                return customer_phone;
            }

            public void setCustomer_phone(String customer_phone) {
                this.customer_phone = customer_phone;
            }

            /**
             * The area stays a string, e.g. "89.5"; turning it into a number needs
             * Double.parseDouble, which throws on null or non-numeric text.
             */
            public String getApartment_area() {
                return apartment_area;
            }

            public void setApartment_area(String apartment_area) {
                this.apartment_area = apartment_area;
            }

            public String getIntentional_product() {
                return intentional_product;
            }

            public void setIntentional_product(String intentional_product) {
                this.intentional_product = intentional_product;
            }
        }
    }
}
