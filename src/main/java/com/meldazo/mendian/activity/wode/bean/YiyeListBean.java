/*
 * Used for both endpoints named in its javadoc. result holds a success code, a msg and data as one
 * plain string rather than a structured object, so any further reading of data happens outside
 * this class.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevTool/yiyeList, /device/DevTool/shoppingList.
 */
public class YiyeListBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private String data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getData() {
            return data;
        }
    }
}
