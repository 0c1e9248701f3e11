/*
 * Models the style-list reply: result has an int success code and a list of styles, each with an
 * id, an image and a name plus a check flag. Unlike the other fields, check has a setter, so
 * callers can flip it after parsing.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevVR/style.
 */
public class NewdemindModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Defaults to false when never filled; setCheck changes only this in-memory copy.
             */
            private boolean check;
            private String styleid;
            private String styleimg;
            private String stylename;

            public boolean isCheck() {
                return check;
            }

            public void setCheck(boolean check) {
                this.check = check;
            }

            public String getStyleid() {
                return styleid;
            }

            public String getStyleimg() {
                return styleimg;
            }

            public String getStylename() {
                return stylename;
            }
        }
    }
}
