/*
 * Models one reply shape reused by several endpoints: result holds an int success code and a
 * message plus an image URL, share text, a share title and a link URL. A field that a given
 * endpoint leaves out stays null, so callers should check each one they use.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevTool/getShareImg, /device/DevTool/designerLink, /device/DevTool/yiyeLink.
 */
public class ShareBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private String img_url;
        private String share_msg;
        private String share_title;
        private String wechat_url;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getShare_msg() {
            return share_msg;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getWechat_url() {
            return wechat_url;
        }
    }
}
