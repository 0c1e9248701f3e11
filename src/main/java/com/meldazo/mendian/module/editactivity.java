/*
 * Holds a status code and a result with a message and an integer success flag, the same shape as
 * appBaseModel. Extending BaseModel lets it go wherever that type is expected.
 */
package com.meldazo.mendian.module;

import com.meldazo.base.moudle.BaseModel;

public class editactivity extends BaseModel{
    /**
     * status : 1
     * result : {"msg":"成功","success":1}
     */

    private int status;
    /**
     * Null until setResult runs. status and success are primitive ints, so a value never set reads
     * 0, which cannot be told apart from a real 0.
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
