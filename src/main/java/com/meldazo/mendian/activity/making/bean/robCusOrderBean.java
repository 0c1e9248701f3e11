/*
 * Holds a reply: an int status and a ResultBean with success, msg, two extra string values rate
 * and total, and a list of DataBean rows made of type, city, custorname and time. No field has an
 * initializer, and the accessors copy nothing, so unset values read 0 or null.
 */
package com.meldazo.mendian.activity.making.bean;

import java.util.List;

public class robCusOrderBean extends BaseModel {

    private int             status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int                  success;
        private String          msg;
        private String          rate;
        /**
         * Stays text along with rate. For example, Integer.parseInt("12") gives 12, while null or
         * non-numeric text throws NumberFormatException.
         */
        private String          total;
        /**
         * Set and returned by reference, so a caller's edits to the list show up here.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getRate() {
            return rate;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * Raw text, not checked against any set of values.
             */
            private String type;
            private String city;
            private String custorname;
            /**
             * A plain string; no date parsing happens here, so its format is whatever was set.
             */
            private String time;

            public String getCity() {
                return city;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getTime() {
                return time;
            }

            public String getType() {
                return type;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
