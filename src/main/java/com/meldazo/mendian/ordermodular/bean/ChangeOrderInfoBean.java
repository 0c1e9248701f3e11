/*
 * Holds a response about changes made to an order: a top-level status plus a result wrapper whose
 * data list carries one DataBean per change record. Each record pairs before and after values for
 * four money fields, along with a change name, a user type and a time. The classes only store and
 * return what is set on them; no field is computed, checked or converted, so callers go from
 * getResult to getData to each DataBean in turn.
 */
package com.meldazo.mendian.ordermodular.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Description:获取修改订单详情的记录
 */
public class ChangeOrderInfoBean extends BaseModel {

    /**
     * Null until setResult is called, so callers must check it before reading msg, success or
     * data.
     */
    private ResultBean result;
    /**
     * Defaults to 0 when never set; nothing in this file gives any value a meaning.
     */
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * success is an int that defaults to 0 and is stored separately from the outer status;
         * nothing here keeps the two consistent.
         */
        private String msg;
        private int success;
        /**
         * May be null when unset; a null list and an empty list are distinct, and nothing here
         * turns one into the other.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Assigns the caller's list reference directly, so later changes to that list show through
         * getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One change record. Its money values are Strings, not numbers, so comparing a before
         * value with its after value needs parsing first, and the caller must handle a null or
         * non-numeric string.
         */
        public static class DataBean {

            /**
             * Four amounts each come as an _after and _before pair: alreadypayment,
             * discount_money, recudesum and tailpayment, eight fields in all.
             */
            private String alreadypayment_after;
            private String alreadypayment_before;
            /**
             * change_name and change_user_type are free strings; no code here limits their values.
             */
            private String change_name;
            private String change_user_type;
            private String discount_money_after;
            private String discount_money_before;
            private String recudesum_after;
            private String recudesum_before;
            private String tailpayment_after;
            private String tailpayment_before;
            /**
             * Kept as a String exactly as set; no parsing or format is applied here.
             */
            private String time;

            public String getAlreadypayment_after() {
                return alreadypayment_after;
            }

            public void setAlreadypayment_after(String alreadypayment_after) {
                this.alreadypayment_after = alreadypayment_after;
            }

            public String getAlreadypayment_before() {
                return alreadypayment_before;
            }

            public void setAlreadypayment_before(String alreadypayment_before) {
                this.alreadypayment_before = alreadypayment_before;
            }

            public String getChange_name() {
                return change_name;
            }

            public void setChange_name(String change_name) {
                this.change_name = change_name;
            }

            public String getChange_user_type() {
                return change_user_type;
            }

            public void setChange_user_type(String change_user_type) {
                this.change_user_type = change_user_type;
            }

            public String getDiscount_money_after() {
                return discount_money_after;
            }

            public void setDiscount_money_after(String discount_money_after) {
                this.discount_money_after = discount_money_after;
            }

            public String getDiscount_money_before() {
                return discount_money_before;
            }

            public void setDiscount_money_before(String discount_money_before) {
                this.discount_money_before = discount_money_before;
            }

            public String getRecudesum_after() {
                return recudesum_after;
            }

            public void setRecudesum_after(String recudesum_after) {
                this.recudesum_after = recudesum_after;
            }

            public String getRecudesum_before() {
                return recudesum_before;
            }

            public void setRecudesum_before(String recudesum_before) {
                this.recudesum_before = recudesum_before;
            }

            public String getTailpayment_after() {
                return tailpayment_after;
            }

            public void setTailpayment_after(String tailpayment_after) {
                this.tailpayment_after = tailpayment_after;
            }

            public String getTailpayment_before() {
                return tailpayment_before;
            }

            public void setTailpayment_before(String tailpayment_before) {
                this.tailpayment_before = tailpayment_before;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
