/*
 * Models the worksUplodehead reply, whose result carries only a message and, unlike its sibling
 * replies, no success code.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevVR/worksUplodehead.
 */
public class VrUploadHeadBean extends BaseModel {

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
