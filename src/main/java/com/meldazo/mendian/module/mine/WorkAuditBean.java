/*
 * Carries the reply to the audit request: an outer int status and a ResultBean that holds only msg
 * and an int success, with no data object.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * 请求审核
 */
public class WorkAuditBean extends BaseModel {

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
         * Read separately from status. If left unset it reads 0, the same as an explicit 0.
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
