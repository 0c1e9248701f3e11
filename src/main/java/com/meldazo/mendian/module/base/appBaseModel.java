/*
 * Holds a response envelope: a numeric status and a nested result that carries a message text and
 * an integer success flag. Extending BaseModel lets it go wherever that type is expected.
 */
package com.meldazo.mendian.module.base;

import com.meldazo.base.moudle.BaseModel;

public class appBaseModel extends BaseModel {

    /**
     * status : 1
     * result : {"msg":"成功","success":1}
     */

    private int status;
    /**
     * Null until setResult runs, so code reading getResult().getSuccess() must check it first;
     * status and success are primitive ints and read 0 when never set.
     */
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
         * msg : 成功
         * success : 1
         */

        private String msg;
        private int success;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
