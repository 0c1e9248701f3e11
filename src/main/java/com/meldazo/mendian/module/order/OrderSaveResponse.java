/*
 * Holds the reply to an order save: an outer status code and a result with msg and a success code,
 * each returned exactly as last set.
 */
package com.meldazo.mendian.module.order;

public class OrderSaveResponse {


    /**
     * result : {"msg":"数据错误","success":0}
     * status : 1
     */

    private ResultBean result;
    /**
     * The sample pairs status 1 with success 0, so status alone does not show that the save went
     * through.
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
         * msg : 数据错误
         * success : 0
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
