/*
 * Holds a reply as the sample JSON above the fields shows: an outer status code and a nested
 * result with a message and a success flag. Each accessor only reads or stores one field, with no
 * checks.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

public class blacklist extends BaseModel {

    /**
     * result : {"msg":"移除成功","success":1}
     * status : 200
     */

    private ResultBean result;
    /**
     * A primitive int, so an absent value reads as 0 and can't be told apart from a real 0.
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
         * msg : 移除成功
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
