/*
 * Mirrors the CloundFissionBean shape: an int status, then a ResultBean with a success code, a
 * message, one InfoBean and a list of ActivityListBean rows. It extends no base class, and its row
 * type carries money_sum where the fission row carries cover_img, so the two cannot be used in
 * place of each other. All members are plain accessors with no checks, so strings default to null
 * and ints to 0.
 */
package com.meldazo.mendian.activity.wode.bean;

import java.io.Serializable;
import java.util.List;

public class CloundGroupBean {

    /**
     * Stays null until setResult runs, so every read through getResult needs a null check first.
     */
    private ResultBean result;
    /**
     * An unset status reads as 0.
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
         * Independent of the outer status; a caller checking only one of the two codes ignores the
         * other.
         */
        private int success;
        private String msg;
        /**
         * May be null even when activity_list is filled, since each is set separately.
         */
        private InfoBean info;
        /**
         * getActivity_list gives back this list itself, not a copy, so edits through the returned
         * list change the stored one.
         */
        private List<ActivityListBean> activity_list;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public InfoBean getInfo() {
            return info;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * Implements Serializable with String fields only, so it can be written through Java
         * serialization on its own; the enclosing classes cannot.
         */
        public static class InfoBean implements Serializable{

            private String city;
            /**
             * Text, not a number, so totals or comparisons need parsing by the caller, and a
             * non-numeric value fails there.
             */
            private String money_sum;
            private String province;
            private String agent_id;
            private String user_type;
            /**
             * Separate from province; setAddress_province leaves province untouched, so the two
             * may differ.
             */
            private String address_province;
            private String address_city;

            public String getCity() {
                return city;
            }

            public String getMoney_sum() {
                return money_sum;
            }

            public String getProvince() {
                return province;
            }

            public String getAgent_id() {
                return agent_id;
            }

            public String getUser_type() {
                return user_type;
            }

            public String getAddress_province() {
                return address_province;
            }

            public String getAddress_city() {
                return address_city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setMoney_sum(String money_sum) {
                this.money_sum = money_sum;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public void setUser_type(String user_type) {
                this.user_type = user_type;
            }

            public void setAddress_province(String address_province) {
                this.address_province = address_province;
            }

            public void setAddress_city(String address_city) {
                this.address_city = address_city;
            }
        }

        /**
         * Not Serializable, so serializing a row or the list that holds rows throws
         * NotSerializableException.
         */
        public static class ActivityListBean {

            private String add_source;
            private String if_bond;
            /**
             * Text like the rest of the row, so ordering rows by it compares strings, where "100"
             * comes before "20".
             */
            private String browse;
            private String small_img;
            /**
             * The same field name appears on InfoBean, but the two are separate values, and
             * setting one does not change the other.
             */
            private String money_sum;
            private String scope;
            private String share;
            private String bond;
            private String title;
            private String id;
            private String enroll;
            private String fission;
            /**
             * A String here, while the outer status is an int, so the two are compared in
             * different ways.
             */
            private String status;

            public String getAdd_source() {
                return add_source;
            }

            public String getIf_bond() {
                return if_bond;
            }

            public String getBrowse() {
                return browse;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getMoney_sum() {
                return money_sum;
            }

            public String getScope() {
                return scope;
            }

            public String getShare() {
                return share;
            }

            public String getBond() {
                return bond;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }

            public String getEnroll() {
                return enroll;
            }

            public String getFission() {
                return fission;
            }

            public String getStatus() {
                return status;
            }

            public void setAdd_source(String add_source) {
                this.add_source = add_source;
            }

            public void setIf_bond(String if_bond) {
                this.if_bond = if_bond;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public void setMoney_sum(String money_sum) {
                this.money_sum = money_sum;
            }

            public void setScope(String scope) {
                this.scope = scope;
            }

            public void setShare(String share) {
                this.share = share;
            }

            public void setBond(String bond) {
                this.bond = bond;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnroll(String enroll) {
                this.enroll = enroll;
            }

            public void setFission(String fission) {
                this.fission = fission;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
