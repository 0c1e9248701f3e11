/*
 * Holds an int status and a ResultBean with a success code, a message and assemble, assembleApp
 * and assembleMsg text. It stores and returns values only, so nulls and zeros pass through
 * unchanged.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * Extends the BaseModel from base.moudle, while GroupShareBean, which has nearly the same fields,
 * extends nothing.
 */
public class PowderShareBean extends BaseModel {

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

        private String assembleMsg;
        /**
         * Defaults to 0 and is independent of the outer status.
         */
        private int success;
        private String assemble;
        private String assembleApp;
        private String msg;

        public String getAssembleMsg() {
            return assembleMsg;
        }

        public int getSuccess() {
            return success;
        }

        public String getAssemble() {
            return assemble;
        }

        public String getAssembleApp() {
            return assembleApp;
        }

        public String getMsg() {
            return msg;
        }

        public void setAssembleMsg(String assembleMsg) {
            this.assembleMsg = assembleMsg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setAssemble(String assemble) {
            this.assemble = assemble;
        }

        public void setAssembleApp(String assembleApp) {
            this.assembleApp = assembleApp;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
