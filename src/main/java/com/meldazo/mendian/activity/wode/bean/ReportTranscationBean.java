/*
 * Carries a record shaped as an envelope: an int status and one ResultBean. That ResultBean holds
 * a msg, an int success value and a list of DataBean rows with twenty-one String fields each. The
 * three levels match those of ReportNoTranscationBean, with a wider row type. No method does more
 * than read or write one field, so values are neither checked nor converted.
 */
package com.meldazo.mendian.activity.wode.bean;

import java.util.List;

/**
 * No constructor is declared, so instances come from the implicit no-argument constructor with
 * status 0 and result null.
 */
public class ReportTranscationBean {

    private ResultBean result;
    private int status;

    /**
     * Returns the stored ResultBean reference directly; null means setResult was never called or
     * was given null.
     */
    public ResultBean getResult() {
        return result;
    }

    /**
     * Reports whatever int was last stored; nothing here gives it a meaning or compares it with
     * the success value in ResultBean.
     */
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
     * Static nested class, so a ResultBean can exist without an outer instance and be filled
     * separately before it is passed to setResult.
     */
    public static class ResultBean {

        private String msg;
        private int success;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        /**
         * Returns the same List object that was set, so changes made through it are seen by every
         * holder of this ResultBean; null when unset.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Stores the caller's list reference as it is, with no copy and no null check, so the
         * caller and this bean share the list afterwards.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * All twenty-one fields are Strings, including the time and id fields. Any numeric or date
         * use needs parsing by the caller, and that parsing fails on null or non-numeric text.
         */
        public static class DataBean {

            private String alreadypayment;
            private String baobei_name;
            private String baobei_time;
            private String baobei_uid;
            private String check;
            private String custorname;
            private String fistname;
            private String form_type;
            private String name;
            private String no_time;
            private String order_time;
            private String order_uid;
            private String ordernum;
            private String ordertype;
            private String part_two;
            private String recudesum;
            private String royalty;
            private String store_name;
            private String user_name;
            private String visitor_head_img;
            private String visitor_id;

            public String getAlreadypayment() {
                return alreadypayment;
            }

            public String getBaobei_name() {
                return baobei_name;
            }

            public String getBaobei_time() {
                return baobei_time;
            }

            public String getBaobei_uid() {
                return baobei_uid;
            }

            public String getCheck() {
                return check;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getFistname() {
                return fistname;
            }

            public String getForm_type() {
                return form_type;
            }

            public String getName() {
                return name;
            }

            public String getNo_time() {
                return no_time;
            }

            public String getOrder_time() {
                return order_time;
            }

            public String getOrder_uid() {
                return order_uid;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public String getPart_two() {
                return part_two;
            }

            /**
             * Returns the text as stored, with no rounding or number formatting, so "12.50" and
             * "12.5" stay distinct values.
             */
            public String getRecudesum() {
                return recudesum;
            }

            public String getRoyalty() {
                return royalty;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public void setAlreadypayment(String alreadypayment) {
                this.alreadypayment = alreadypayment;
            }

            public void setBaobei_name(String baobei_name) {
                this.baobei_name = baobei_name;
            }

            public void setBaobei_time(String baobei_time) {
                this.baobei_time = baobei_time;
            }

            public void setBaobei_uid(String baobei_uid) {
                this.baobei_uid = baobei_uid;
            }

            public void setCheck(String check) {
                this.check = check;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setFistname(String fistname) {
                this.fistname = fistname;
            }

            public void setForm_type(String form_type) {
                this.form_type = form_type;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNo_time(String no_time) {
                this.no_time = no_time;
            }

            public void setOrder_time(String order_time) {
                this.order_time = order_time;
            }

            public void setOrder_uid(String order_uid) {
                this.order_uid = order_uid;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public void setPart_two(String part_two) {
                this.part_two = part_two;
            }

            public void setRecudesum(String recudesum) {
                this.recudesum = recudesum;
            }

            public void setRoyalty(String royalty) {
                this.royalty = royalty;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setVisitor_head_img(String visitor_head_img) {
                this.visitor_head_img = visitor_head_img;
            }

            /**
             * Like every setter here, it overwrites the previous value without validation; passing
             * null clears the field.
             */
            public void setVisitor_id(String visitor_id) {
                this.visitor_id = visitor_id;
            }
        }
    }
}
