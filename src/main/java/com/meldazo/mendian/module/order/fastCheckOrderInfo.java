/*
 * Models a reply of an int status and a ResultBean holding msg, success and a list of DataBean
 * rows, each a set of text fields. The layout mirrors ReturnFormListResponseBean, with ordernum,
 * start_time and user_phone on each row in place of returnnum and returntype. The outer class and
 * both nested classes implement Serializable, so a whole reply, rows included, can be serialized
 * in one piece.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;
import java.util.List;

public class fastCheckOrderInfo implements Serializable{

    /**
     * Null until setResult runs. The reply serializes fully only when every object it reaches is
     * serializable, which the nested classes here are.
     */
    private ResultBean result;
    /**
     * Defaults to 0 when unset, the same as a real 0.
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

    public static class ResultBean implements Serializable {

        private String msg;
        private int success;
        /**
         * Kept as the list object passed in; Java serialization needs that list's runtime class to
         * be serializable too, besides DataBean.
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

        public static class DataBean implements Serializable{

            /**
             * checktype is plain text; no set of allowed values is checked.
             */
            private String checktype;
            private String custorname;
            private String custorphone;
            private String ordernum;
            /**
             * start_time and systemtime are both raw strings with no parsing or ordering between
             * them here, so comparing them needs the caller to parse both.
             */
            private String start_time;
            private String store_name;
            private String systemtime;
            private String user_name;
            /**
             * user_phone sits beside custorphone as a separate field; the setters never copy one
             * into the other.
             */
            private String user_phone;

            public String getChecktype() {
                return checktype;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getCustorphone() {
                return custorphone;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public String getStart_time() {
                return start_time;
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

            public String getUser_phone() {
                return user_phone;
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

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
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

            public void setUser_phone(String user_phone) {
                this.user_phone = user_phone;
            }
        }
    }
}
