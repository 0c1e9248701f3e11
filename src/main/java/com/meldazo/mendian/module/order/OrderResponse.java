/*
 * Holds the reply to an order-list request in two levels: an outer status code, and a result that
 * carries msg, a success code and a list of order rows. Every class here is a plain holder whose
 * getters return exactly what the matching setter last stored, with no checks or copies. The whole
 * nested tree implements Serializable, so a full reply can go through Java serialization.
 */
package com.meldazo.mendian.module.order;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the JVM derives one from the
 * class shape; adding, removing or retyping a field makes older serialized copies unreadable.
 */
public class OrderResponse implements Serializable {

    /**
     * Stays null until setResult runs, so a chain such as getResult().getData() must check each
     * step for null.
     */
    private ResultBean result;
    /**
     * A separate code from result.success; the default 0 is also what a never-set field reads.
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
         * Stored and returned as the same list reference, so changes made through it are seen by
         * every holder; for Java serialization the concrete list must itself be serializable.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Every column is kept as a String, including start_time and systemtime, so any parsing,
         * sorting or comparison is left to the caller and must cope with null or empty values.
         */
        public static class DataBean implements Serializable{

            private String checktype;
            private String custorname;
            private String custorphone;
            private String orderid;
            private String ordernum;
            private String start_time;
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

            public String getOrderid() {
                return orderid;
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

            public void setChecktype(String checktype) {
                this.checktype = checktype;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setCustorphone(String custorphone) {
                this.custorphone = custorphone;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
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
        }
    }
}
