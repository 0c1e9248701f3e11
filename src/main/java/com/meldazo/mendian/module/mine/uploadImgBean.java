/*
 * Holds the reply to an image upload: an outer int status and a ResultBean with msg, an int
 * success and one img string.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * 上传图片
 */
public class uploadImgBean extends BaseModel {

    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public static class ResultBean {

        /**
         * Null until set, so any caller that builds on this string must handle null.
         */
        private String img;
        private String msg;
        /**
         * Reads 0 when never set, the same as the outer status, so an unset value looks like a 0
         * reply.
         */
        private int success;

        public String getImg() {
            return img;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }
    }
}
