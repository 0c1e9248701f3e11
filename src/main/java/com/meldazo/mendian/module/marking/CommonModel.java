/*
 * Holds a top-level int status beside a result with its own success code and message; the two are
 * separate fields and both default to 0.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevMark/AddPrice and ChangePrice (RequestCenter methods that nothing calls).
 */
public class CommonModel extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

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
