/*
 * Wraps a reply whose result carries only a message string, with no success code to check.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevMark/dbConfirm.
 */
public class DbConfirmBean extends BaseModel {

    private ResultBean result;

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
