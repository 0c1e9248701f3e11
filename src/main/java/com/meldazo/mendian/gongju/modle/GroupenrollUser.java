/*
 * Parsed shape of an enrollment-user reply. getResult gives an int success code and a list of
 * rows, and each row describes one enrolled user in plain strings.
 */
package com.meldazo.mendian.gongju.modle;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevAssemble/assembleEnrollUser, /device/DevTool/BargaiEnrollUser, /device/DevTool/fansEnrollUser.
 */
public class GroupenrollUser extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The nested types are static, so each one can be created without an outer instance.
     */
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
             * if_order, money and time arrive as strings. Nothing here parses or formats them, so
             * callers must convert them before doing arithmetic or comparisons.
             */
            private String head_img;
            private String if_order;
            private String money;
            private String name;
            private String phone;
            private String source_name;
            private String time;

            public String getHead_img() {
                return head_img;
            }

            public String getIf_order() {
                return if_order;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
