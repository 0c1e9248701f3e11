/*
 * Holds a three-level record with no logic. The outer object carries an int status and one
 * ResultBean. That ResultBean carries a msg text, an int success value and a list of DataBean rows
 * with nine String fields each. Every accessor only reads or writes one field, so values pass
 * through unchanged and nothing compares status with success.
 */
package com.meldazo.mendian.activity.wode.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates every instance, with status
 * at 0 and result at null until the setters run.
 */
public class ReportNoTranscationBean {

    private ResultBean result;
    private int status;

    /**
     * Returns the held reference itself; null means setResult was never called or was given null.
     */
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

    /**
     * Static, so it can be created and filled on its own, without an enclosing
     * ReportNoTranscationBean instance.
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
         * Hands back the stored list object, not a copy, so adding or removing rows through it
         * changes this bean; it is null when no list was set.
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

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * All nine fields are Strings, including the two time fields, so no date parsing or
         * formatting happens here; an unset field reads back as null.
         */
        public static class DataBean {

            private String baobei_name;
            private String baobei_type;
            private String fistname;
            private String mark_name;
            private String name;
            private String record_time;
            private String start_time;
            private String store_name;
            private String visitor_head_img;

            public String getBaobei_name() {
                return baobei_name;
            }

            public String getBaobei_type() {
                return baobei_type;
            }

            public String getFistname() {
                return fistname;
            }

            public String getMark_name() {
                return mark_name;
            }

            public String getName() {
                return name;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public void setBaobei_name(String baobei_name) {
                this.baobei_name = baobei_name;
            }

            public void setBaobei_type(String baobei_type) {
                this.baobei_type = baobei_type;
            }

            public void setFistname(String fistname) {
                this.fistname = fistname;
            }

            public void setMark_name(String mark_name) {
                this.mark_name = mark_name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setRecord_time(String record_time) {
                this.record_time = record_time;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setVisitor_head_img(String visitor_head_img) {
                this.visitor_head_img = visitor_head_img;
            }
        }
    }
}
