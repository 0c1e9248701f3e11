/*
 * Holds three nested levels: an int status; a result with success and msg; and one DataBean of
 * string fields. The DataBean has a customer_ group, a referees_ group, and details such as
 * product, city, address, apartment and its area, decoration style, remark, recommend time and
 * type, and user_id. Unlike TrackLabel and MarkingDetailMsgBean, it does not extend BaseModel.
 * Instead it implements Serializable, and so do both nested classes, so a whole instance can go
 * through Java object serialization. Each field is a String or an int with a plain getter and
 * setter, and there is no other logic.
 */
package com.meldazo.mendian.module.marking;

import java.io.Serializable;

/**
 * No serialVersionUID is declared in any of the three classes, so Java computes one from each
 * class's structure. Adding, removing or retyping a field changes that value, and data serialized
 * before the change then fails to deserialize with InvalidClassException.
 */
public class RecommentInfomation implements Serializable {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Must stay Serializable. The outer class holds this type in its result field, and serializing
     * a RecommentInfomation whose non-null result is not serializable throws
     * NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private int success;
        private String msg;
        private DataBean data;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Must implement Serializable for the same reason: a non-null data field is written as
         * part of the object graph. All fields here are Strings, which are serializable already.
         */
        public static class DataBean implements Serializable {

            /**
             * Every value here is a String, including apartment_area and recommend_time. No unit
             * or format is enforced, and converting area or time is left to the caller.
             */
            private String intentional_product;
            private String city;
            private String address;
            private String apartment;
            private String decoration_style;
            /**
             * The customer_ fields sit together, but customer_id is declared last and on its own.
             * Nothing here ties it to the name, phone or head fields.
             */
            private String customer_name;
            private String customer_phone;
            private String customer_wechat;
            private String customer_head;
            /**
             * A String rather than an enum, so this class places no limit on which values
             * referees_type can hold.
             */
            private String referees_type;
            private String referees_head;
            private String remark;
            private String apartment_area;
            private String recommend_time;
            private String recommend_type;
            /**
             * user_id and customer_id are separate fields, and setting one never changes the
             * other.
             */
            private String user_id;
            private String referees_phone;
            private String referees_name;
            private String referees_wechat;
            private String referees_store;
            /**
             * Separate from city above. The two can hold different values, and neither getter
             * falls back to the other.
             */
            private String referees_city;
            private String referees_market;
            private String customer_id;
            public String getIntentional_product() {
                return intentional_product;
            }

            public void setIntentional_product(String intentional_product) {
                this.intentional_product = intentional_product;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getApartment() {
                return apartment;
            }

            public void setApartment(String apartment) {
                this.apartment = apartment;
            }

            public String getDecoration_style() {
                return decoration_style;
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

            public String getCustomer_wechat() {
                return customer_wechat;
            }

            public void setCustomer_wechat(String customer_wechat) {
                this.customer_wechat = customer_wechat;
            }

            public String getCustomer_head() {
                return customer_head;
            }

            public void setCustomer_head(String customer_head) {
                this.customer_head = customer_head;
            }


            public String getReferees_type() {
                return referees_type;
            }

            public void setReferees_type(String referees_type) {
                this.referees_type = referees_type;
            }

            public String getReferees_head() {
                return referees_head;
            }

            public void setReferees_head(String referees_head) {
                this.referees_head = referees_head;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getApartment_area() {
                return apartment_area;
            }

            public void setApartment_area(String apartment_area) {
                this.apartment_area = apartment_area;
            }


            public String getRecommend_time() {
                return recommend_time;
            }

            public void setRecommend_time(String recommend_time) {
                this.recommend_time = recommend_time;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }



            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }



            public String getReferees_phone() {
                return referees_phone;
            }

            public void setReferees_phone(String referees_phone) {
                this.referees_phone = referees_phone;
            }

            public String getReferees_name() {
                return referees_name;
            }

            public void setReferees_name(String referees_name) {
                this.referees_name = referees_name;
            }

            public String getReferees_wechat() {
                return referees_wechat;
            }

            public void setReferees_wechat(String referees_wechat) {
                this.referees_wechat = referees_wechat;
            }

            public String getReferees_store() {
                return referees_store;
            }

            public void setReferees_store(String referees_store) {
                this.referees_store = referees_store;
            }

            public String getReferees_city() {
                return referees_city;
            }

            public void setReferees_city(String referees_city) {
                this.referees_city = referees_city;
            }

            public String getReferees_market() {
                return referees_market;
            }

            public void setReferees_market(String referees_market) {
                this.referees_market = referees_market;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }
        }
    }
}
