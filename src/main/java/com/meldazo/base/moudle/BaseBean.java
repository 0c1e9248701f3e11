/*
 * Common reply bean: a numeric status plus a nested result carrying the server message, with
 * getters only, so parsing fills the fields.
 */
package com.meldazo.base.moudle;

public class BaseBean extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
