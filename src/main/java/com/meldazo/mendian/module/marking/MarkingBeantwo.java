/*
 * Holds an int status next to a result with a success code and a message; it has the same shape as
 * CommonModel but is a distinct type.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevMark/getMarkProblem (RequestCenter.getMarkingData, which nothing calls).
 */
public class MarkingBeantwo extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    /**
     * Nested here, so it hides the package-level ResultBean within this class.
     */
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
