/*
 * Holds a reply whose result is a list, not a single object, each element carrying its own success
 * code and message.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevLogin/bindCamera.
 */
public class BindCameraBean extends BaseModel {

    private List<ResultBean> result;

    /**
     * Null if the result key is absent.
     */
    public List<ResultBean> getResult() {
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
