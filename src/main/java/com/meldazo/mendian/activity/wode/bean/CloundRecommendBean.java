/*
 * Holds an int status and a ResultBean with a success code, a message and one wx_like text value,
 * with no nesting below that.
 */
package com.meldazo.mendian.activity.wode.bean;

public class CloundRecommendBean {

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

        private int success;
        private String msg;
        /**
         * Null until set, and returned exactly as stored without any check.
         */
        private String wx_like;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getWx_like() {
            return wx_like;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setWx_like(String wx_like) {
            this.wx_like = wx_like;
        }
    }
}
