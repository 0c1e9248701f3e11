/*
 * Holds a two-level reply: an outer status code and a result with msg and a success code, all
 * returned exactly as last set.
 */
package com.meldazo.mendian.module.order;

public class ReturnCheckPassResponseBean {

    /**
     * result : {"msg":"新增成功","success":1}
     * status : 1
     */

    private ResultBean result;
    /**
     * The sample has status and success both 1; they are separate fields, and each must be read on
     * its own.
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
        /**
         * msg : 新增成功
         * success : 1
         */

        private String msg;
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
