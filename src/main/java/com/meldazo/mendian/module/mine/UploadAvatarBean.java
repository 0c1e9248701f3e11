/*
 * Models the image-upload reply: result has an int success code, a message and user_head, the
 * string returned for the uploaded head image; none of them can be set.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevClient/UploadImg.
 */
public class UploadAvatarBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private String user_head;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getUser_head() {
            return user_head;
        }
    }
}
