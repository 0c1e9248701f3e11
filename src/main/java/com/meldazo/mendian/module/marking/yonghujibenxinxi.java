/*
 * Wraps a reply whose result carries a success code, a message and a single DataBean with
 * twenty-six string fields about one person. Only DataBean implements Serializable; ResultBean
 * does not declare it. Five of its fields, beizhu, build_info, name, phone and wechat, have
 * setters, so those can be changed in place after the object is filled, while the rest are
 * read-only to other code.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;


/**
 * Reply of /device/DevMark/visitorInfo.
 */
public class yonghujibenxinxi extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * A single object, not a list; the getter hands out the same instance, so setter calls on
         * it change this result.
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

        /**
         * No serialVersionUID is declared, so Java derives one from the class shape; adding or
         * changing fields or methods changes it, and older serialized copies then fail to load
         * with InvalidClassException.
         */
        public static class DataBean implements Serializable {

            /**
             * All fields are Strings, so the whole object serializes without extra handling.
             */
            private String baobei;
            private String beizhu;
            private String build_info;
            private String clerk_recommend;
            private String design_recommend;
            private String design_user;
            private String fistname;
            private String identity;
            private String name;
            private String offer_user;
            private String order_user;
            private String phone;
            private String property_user;
            private String record_time;
            private String refer;
            /**
             * refer and referuid are separate strings; nothing here checks that they agree.
             */
            private String referuid;
            private String repeat_user;
            private String room_user;
            private String sec_user;
            /**
             * sex is free text; no set of allowed values is enforced here.
             */
            private String sex;
            private String this_user_uid;
            private String turnover;
            private String type;
            private String visitor_head_img;
            private String visitor_id;
            private String wechat;

            public String getBaobei() {
                return baobei;
            }

            public String getBeizhu() {
                return beizhu;
            }

            /**
             * One of five setters on this type; the value is stored as given, null included.
             */
            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getBuild_info() {
                return build_info;
            }

            public void setBuild_info(String build_info) {
                this.build_info = build_info;
            }

            public String getClerk_recommend() {
                return clerk_recommend;
            }

            public String getDesign_recommend() {
                return design_recommend;
            }

            public String getDesign_user() {
                return design_user;
            }

            public String getFistname() {
                return fistname;
            }

            public String getIdentity() {
                return identity;
            }

            public String getName() {
                return name;
            }

            /**
             * Replaces the name in place, so any code holding this same object sees the new value.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getOffer_user() {
                return offer_user;
            }

            public String getOrder_user() {
                return order_user;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * Stored without format checks; phone is text, so leading zeros and plus signs
             * survive.
             */
            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getProperty_user() {
                return property_user;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getRefer() {
                return refer;
            }

            public String getReferuid() {
                return referuid;
            }

            public String getRepeat_user() {
                return repeat_user;
            }

            public String getRoom_user() {
                return room_user;
            }

            public String getSec_user() {
                return sec_user;
            }

            public String getSex() {
                return sex;
            }

            public String getThis_user_uid() {
                return this_user_uid;
            }

            /**
             * turnover is a String; numeric use needs parsing in the caller.
             */
            public String getTurnover() {
                return turnover;
            }

            public String getType() {
                return type;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }
        }
    }
}
