/*
 * Holds a reply whose result gives a success code and six strings, including two link values and a
 * title, with no list or nested entries.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevVR/getHLink.
 */
public class GetHLinkBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stays 0 when the key is missing.
         */
        private int success;
        private String checktype;
        private String custorphone;
        /**
         * hlink and hlinkWechat are distinct keys; either can be null independently when absent.
         */
        private String hlink;
        private String hlinkWechat;
        private String img;
        private String vr_title;

        public int getSuccess() {
            return success;
        }

        public String getChecktype() {
            return checktype;
        }

        public String getCustorphone() {
            return custorphone;
        }

        public String getHlink() {
            return hlink;
        }

        public String getHlinkWechat() {
            return hlinkWechat;
        }

        public String getImg() {
            return img;
        }

        public String getVr_title() {
            return vr_title;
        }
    }
}
