/*
 * Models a response made of a status code and a result holding only a message and a success code,
 * with no data payload, where ints are 0 and strings null until set.
 */
package com.meldazo.mendian.module.order;

public class OrderPassResponse {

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
        /**
         * An int, so an unset value reads as 0.
         */
        private int success;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
