/*
 * Holds a list response: a status, then a ResultBean with msg, success, a pageNow value and a list
 * of DataBean rows of thirteen String fields each. It has no base class and no logic beyond field
 * access, so every value comes out exactly as it was stored.
 */
package com.meldazo.mendian.activity.wode.bean;

import java.util.List;

/**
 * With no constructor declared, a new instance has status 0 and result null.
 */
public class WoZhuanChengjiaoBean {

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

        private String msg;
        /**
         * pageNow is kept as a String, unlike the int success and status, so a caller that needs a
         * page number must parse it. Integer.parseInt throws NumberFormatException on null or
         * non-digit text.
         */
        private String pageNow;
        private int success;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        /**
         * Returns the text exactly as stored, with no default page applied when it is null.
         */
        public String getPageNow() {
            return pageNow;
        }

        public int getSuccess() {
            return success;
        }

        /**
         * Returns the stored list object rather than a copy; it is null if setData was never
         * called.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setPageNow(String pageNow) {
            this.pageNow = pageNow;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Stores the given list by reference, so later changes the caller makes to that list show
         * through getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * All thirteen fields are Strings, including comm_num and comm_rate, so this class does no
         * arithmetic; any computation from them needs parsing first.
         */
        public static class DataBean {

            private String satrt_time;
            private String store_name;
            private String order_id;
            private String record_img;
            private String check_type;
            private String recudesum;
            private String record_fist_name;
            private String comm_num;
            private String name;
            private String comm_rate;
            private String ordertype;
            private String refer_uname;
            private String refer_uid;

            /**
             * Accessor names follow the field name satrt_time as it stands, so callers must use
             * getSatrt_time and setSatrt_time exactly.
             */
            public String getSatrt_time() {
                return satrt_time;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getRecord_img() {
                return record_img;
            }

            public String getCheck_type() {
                return check_type;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getRecord_fist_name() {
                return record_fist_name;
            }

            public String getComm_num() {
                return comm_num;
            }

            public String getName() {
                return name;
            }

            public String getComm_rate() {
                return comm_rate;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public String getRefer_uname() {
                return refer_uname;
            }

            /**
             * Last getter; returns null when refer_uid was never set.
             */
            public String getRefer_uid() {
                return refer_uid;
            }

            public void setSatrt_time(String satrt_time) {
                this.satrt_time = satrt_time;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public void setRecord_img(String record_img) {
                this.record_img = record_img;
            }

            public void setCheck_type(String check_type) {
                this.check_type = check_type;
            }

            public void setRecudesum(String recudesum) {
                this.recudesum = recudesum;
            }

            public void setRecord_fist_name(String record_fist_name) {
                this.record_fist_name = record_fist_name;
            }

            public void setComm_num(String comm_num) {
                this.comm_num = comm_num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setComm_rate(String comm_rate) {
                this.comm_rate = comm_rate;
            }

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public void setRefer_uname(String refer_uname) {
                this.refer_uname = refer_uname;
            }

            public void setRefer_uid(String refer_uid) {
                this.refer_uid = refer_uid;
            }
        }
    }
}
