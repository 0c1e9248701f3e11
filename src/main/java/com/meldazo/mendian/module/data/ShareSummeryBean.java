/*
 * Holds a response whose result carries a success flag, a message and a list of rows, and each row
 * keeps all six of its values as text, including number-like ones. Readers go from getResult() to
 * getData() and then through the rows one by one. Unlike appBaseModel, getOperatIndices and
 * editactivity, it does not extend BaseModel, so it cannot be passed where that type is required.
 */
package com.meldazo.mendian.module.data;

import java.util.List;

public class ShareSummeryBean {
    /**
     * status : 1
     * result : {"data":[{"leave_phone":"","user_name":"","order":"1","mark":"10","track":"0","sales":"0"}],"success":1,"msg":"成功"}
     */

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * data : [{"leave_phone":"","user_name":"","order":"1","mark":"10","track":"0","sales":"0"}]
         * success : 1
         * msg : 成功
         */

        private int success;
        private String msg;
        /**
         * Null until setData runs, and possibly empty, so check for null and for size before
         * reading index 0. getData hands back the stored list itself, so changes made through it
         * change this bean.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * One row of the list. order, mark, track and sales are strings such as "1" and "10", so
         * sorting them as text puts "10" before "9". Convert them with Integer.parseInt first,
         * which throws NumberFormatException on an empty string.
         */
        public static class DataBean {
            /**
             * leave_phone
             * user_name
             * order : 1
             * mark : 10
             * track : 0
             * sales : 0
             */

            private String leave_phone;
            /**
             * In the sample, leave_phone and user_name arrive as empty strings, so a blank check
             * must treat both "" and null as missing.
             */
            private String user_name;
            private String order;
            private String mark;
            private String track;
            private String sales;

            public String getLeave_phone() {
                return leave_phone;
            }

            public void setLeave_phone(String leave_phone) {
                this.leave_phone = leave_phone;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getOrder() {
                return order;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getTrack() {
                return track;
            }

            public void setTrack(String track) {
                this.track = track;
            }

            public String getSales() {
                return sales;
            }

            public void setSales(String sales) {
                this.sales = sales;
            }
        }
    }
}
