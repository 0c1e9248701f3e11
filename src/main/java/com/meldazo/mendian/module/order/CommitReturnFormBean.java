/*
 * Holds a return-audit reply whose result carries only an int success flag and a message. Unlike
 * the order submit reply, it has no type field.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevStock/submitReturnAudit.
 */
public class CommitReturnFormBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }
    }
}
