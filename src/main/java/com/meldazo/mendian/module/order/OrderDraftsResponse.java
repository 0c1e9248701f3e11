/*
 * Models a response whose result carries a list of draft rows rather than a single data object: a
 * status code, then a ResultBean with a message, a success code and a List of DataBean rows. Each
 * row holds six Strings with direct accessors. Nothing is validated or copied. An unset list is
 * null, so callers looping over getData() must check for null first, and an empty list simply
 * yields no rows.
 */
package com.meldazo.mendian.module.order;

import java.util.List;

public class OrderDraftsResponse {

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
        private int success;
        /**
         * Unlike the new order, order change and order detail models, data here is a list, and
         * getData returns the stored list itself, so changes made through it affect this object.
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

        public static class DataBean {

            private String custorname;
            private String custorphone;
            private String orderid;
            private String ordernum;
            private String ordertype;
            /**
             * The time is kept as text and nothing here parses it, so sorting rows by it compares
             * strings unless a caller converts them first.
             */
            private String systemtime;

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

            public String getOrdertype() {
                return ordertype;
            }

            public String getSystemtime() {
                return systemtime;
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

            public void setOrdertype(String ordertype) {
                this.ordertype = ordertype;
            }

            public void setSystemtime(String systemtime) {
                this.systemtime = systemtime;
            }
        }
    }
}
