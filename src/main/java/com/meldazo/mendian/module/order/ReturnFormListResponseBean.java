/*
 * Models a reply made of an int status and a ResultBean, whose msg, success and data list carry
 * the outcome, with one DataBean per row. No logic runs here: each accessor reads or writes its
 * own field, so nothing is validated or derived, and a caller checks getStatus and
 * getResult().getSuccess() before walking getData(). The nested classes are static, so each can be
 * built on its own without an enclosing instance.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class ReturnFormListResponseBean {

    /**
     * Null until setResult is called, so getResult().getData() needs a null check first.
     */
    private ResultBean result;
    /**
     * An int that reads 0 when never set, so an unset status looks the same as a status of 0.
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

        private String msg;
        private int success;
        /**
         * Stored as the same list object that was passed in, so later changes through either
         * reference show in both; null if never set.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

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

        public static class DataBean {

            /**
             * Every row field is a String, systemtime included, so sorting or comparing rows by
             * time needs parsing by the caller.
             */
            private String checktype;
            private String custorname;
            private String custorphone;
            private String returnnum;
            private String returntype;
            private String store_name;
            private String systemtime;
            private String user_name;

            public String getChecktype() {
                return checktype;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getCustorphone() {
                return custorphone;
            }

            public String getReturnnum() {
                return returnnum;
            }

            public String getReturntype() {
                return returntype;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getSystemtime() {
                return systemtime;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setChecktype(String checktype) {
                this.checktype = checktype;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setCustorphone(String custorphone) {
                this.custorphone = custorphone;
            }

            public void setReturnnum(String returnnum) {
                this.returnnum = returnnum;
            }

            public void setReturntype(String returntype) {
                this.returntype = returntype;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public void setSystemtime(String systemtime) {
                this.systemtime = systemtime;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
