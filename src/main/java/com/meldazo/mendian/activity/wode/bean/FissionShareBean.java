/*
 * Holds an int status and a ResultBean of share text values (fission, fissionApp, fissionMsg,
 * fissionImg) next to a success code and a message. No class here checks or converts anything, so
 * every String is null until set.
 */
package com.meldazo.mendian.activity.wode.bean;

public class FissionShareBean {

    /**
     * Null until setResult runs, so a caller reading the share fields checks it first.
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

        /**
         * Returned as stored; a null image value reaches the caller as null.
         */
        private String fissionImg;
        /**
         * Defaults to 0 and is separate from the outer status.
         */
        private int success;
        private String fission;
        private String fissionApp;
        private String fissionMsg;
        private String msg;

        public String getFissionImg() {
            return fissionImg;
        }

        public int getSuccess() {
            return success;
        }

        public String getFission() {
            return fission;
        }

        public String getFissionApp() {
            return fissionApp;
        }

        public String getFissionMsg() {
            return fissionMsg;
        }

        public String getMsg() {
            return msg;
        }

        public void setFissionImg(String fissionImg) {
            this.fissionImg = fissionImg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setFission(String fission) {
            this.fission = fission;
        }

        public void setFissionApp(String fissionApp) {
            this.fissionApp = fissionApp;
        }

        public void setFissionMsg(String fissionMsg) {
            this.fissionMsg = fissionMsg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
