/*
 * Holds a reply listing cameras: result gives a success code and a list of entries, each with a
 * code, id, position, status and image value, all as text. Only the status can be changed after
 * the reply is read.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevLogin/checkCamera.
 */
public class CameraBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        /**
         * Null when the key is absent.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String camera_code;
            private String camera_id;
            private String camera_position;
            private String camera_status;
            private String wechat_img;

            public String getCamera_code() {
                return camera_code;
            }

            public String getCamera_id() {
                return camera_id;
            }

            public String getCamera_position() {
                return camera_position;
            }

            public String getCamera_status() {
                return camera_status;
            }

            /**
             * Overwrites the status on this object only; nothing here sends the change anywhere,
             * so the new value lasts only as long as the instance.
             */
            public void setCamera_status(String camera_status) {
                this.camera_status = camera_status;
            }

            public String getWechat_img() {
                return wechat_img;
            }
        }
    }
}
