/*
 * Holds a submit-audit reply whose result carries an int success flag, a message and a type
 * string. Nothing is set here, so every value comes from whatever fills the object.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevOrder/submitAudit, /device/DevOrder/fastSubmitAudit.
 */
public class CommitExmitResponse extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * The flag is an int rather than a boolean, so callers compare it against a number.
         */
        private int success;
        private String msg;
        private String type;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }
    }
}
