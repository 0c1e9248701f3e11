/*
 * Holds a reply carrying only an integer success code under result, with no message or data;
 * success stays 0 when absent.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevVR/worksDesign.
 */
public class CommitDesignModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;

        public int getSuccess() {
            return success;
        }
    }
}
