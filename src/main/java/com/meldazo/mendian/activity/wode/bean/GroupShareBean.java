/*
 * Holds an int status and a ResultBean of assemble text values (assemble, assembleApp,
 * assembleMsg, assembleImg) with a success code and a message. The accessors only store and
 * return, so unset strings are null and unset ints are 0.
 */
package com.meldazo.mendian.activity.wode.bean;

public class GroupShareBean {

    /**
     * Null until set; a chain such as getResult().getAssembleImg() needs a check first.
     */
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
         * Starts at 0 and is set separately from the outer status, so the two can differ.
         */
        private int success;
        /**
         * PowderShareBean has the same fields apart from this one, so code written for this type
         * cannot read an image from that one.
         */
        private String assembleImg;
        private String assemble;
        private String assembleApp;
        private String msg;

        public String getAssembleMsg() {
            return assembleMsg;
        }

        public int getSuccess() {
            return success;
        }

        public String getAssembleImg() {
            return assembleImg;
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

        public void setAssembleImg(String assembleImg) {
            this.assembleImg = assembleImg;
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
