/*
 * Holds a parsed task-detail response in three nested levels: the outer object keeps an int status
 * and a ResultBean, ResultBean keeps an int success, a msg string and a DataBean, and DataBean
 * keeps the task's own fields. Every DataBean value, including money, counts and times, is a
 * String, so any arithmetic or date comparison has to parse it first. The accessors only read and
 * write fields, so a level that was never set stays null and callers must check getResult() and
 * getData() before reading deeper.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * 任务详情
 */
public class taskDetailBeantwo extends BaseModel {

    /**
     * Outer int status, separate from the success flag inside ResultBean; a value that is never
     * set stays 0, so 0 cannot be told apart from an absent one.
     */
    private int status;
    private ResultBean result;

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
     * Middle level of the response; data is null until setData is called, so getData() can return
     * null even when msg and success are filled.
     */
    public static class ResultBean {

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

        /**
         * Innermost payload; the field names use snake_case and each getter and setter pair
         * mirrors exactly one field, so renaming a field also changes its accessor names.
         */
        public static class DataBean {

            /**
             * Numeric-looking values such as order_money and order_num are Strings; a caller must
             * parse them, for example "12.50" with Double.parseDouble, and be ready for null or
             * non-numeric text.
             */
            private String order_money;
            private String order_num;
            private String kpi_sale;
            private String bond;
            private String bond_name;
            private String kpi_enroll;
            private String id;
            private String enroll;
            private String kpi_deal;
            private String kpi_browse;
            private String fission;
            /**
             * start_time and end_time are plain Strings with no format enforced here, so ordering
             * or comparing them needs parsing by the caller.
             */
            private String start_time;
            private String end_time;
            /**
             * if_bond is a String flag, not a boolean, so it has to be compared as text.
             */
            private String if_bond;

            public String getOrder_money() {
                return order_money;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getKpi_sale() {
                return kpi_sale;
            }

            public String getBond() {
                return bond;
            }

            public String getBond_name() {
                return bond_name;
            }

            public String getKpi_enroll() {
                return kpi_enroll;
            }

            public String getId() {
                return id;
            }

            public String getEnroll() {
                return enroll;
            }

            public String getKpi_deal() {
                return kpi_deal;
            }

            public String getKpi_browse() {
                return kpi_browse;
            }

            public String getFission() {
                return fission;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getIf_bond() {
                return if_bond;
            }

            public void setOrder_money(String order_money) {
                this.order_money = order_money;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public void setKpi_sale(String kpi_sale) {
                this.kpi_sale = kpi_sale;
            }

            public void setBond(String bond) {
                this.bond = bond;
            }

            public void setBond_name(String bond_name) {
                this.bond_name = bond_name;
            }

            public void setKpi_enroll(String kpi_enroll) {
                this.kpi_enroll = kpi_enroll;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnroll(String enroll) {
                this.enroll = enroll;
            }

            public void setKpi_deal(String kpi_deal) {
                this.kpi_deal = kpi_deal;
            }

            public void setKpi_browse(String kpi_browse) {
                this.kpi_browse = kpi_browse;
            }

            public void setFission(String fission) {
                this.fission = fission;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setIf_bond(String if_bond) {
                this.if_bond = if_bond;
            }
        }
    }
}
