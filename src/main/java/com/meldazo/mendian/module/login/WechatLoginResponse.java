/*
 * Parsed shape of a login reply: a top-level status next to a nested result that holds its own
 * success code and message. Both levels are exposed only through getters.
 */
package com.meldazo.mendian.module.login;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevLogin/wechatLogin (RequestCenter.weChatLogin, which nothing calls).
 */
public class WechatLoginResponse extends BaseModel {

    /**
     * status sits beside result, so a caller sees two separate codes and must decide which one to
     * check.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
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
