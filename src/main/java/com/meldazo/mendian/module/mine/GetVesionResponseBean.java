/*
 * Holds a reply with a success code, a message, and two strings, content and version, under
 * result.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevLogin/NowVersion.
 */
public class GetVesionResponseBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private String content;
        /**
         * Text; comparing versions as strings misorders them, since "1.10" sorts before "1.9".
         */
        private String version;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getContent() {
            return content;
        }

        public String getVersion() {
            return version;
        }
    }
}
