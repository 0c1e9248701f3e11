/*
 * Holds a reply with a success code, a message, an open value and a list of entries of seven
 * strings each; nothing here can change them once loaded.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevFission/WxCloudInfo.
 */
public class CloundRecommendListBaen extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stays 0 when the reply lacks the key.
         */
        private int success;
        private String msg;
        /**
         * A String, not a boolean or int, so callers compare its text; null when the key is
         * absent.
         */
        private String open;
        /**
         * Null when absent; check before looping.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getOpen() {
            return open;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String customer_id;
            private String head_img;
            private String name;
            private String phone;
            private String source_name;
            /**
             * Kept as raw text; any date handling is left to callers.
             */
            private String time;
            private String title;

            public String getCustomer_id() {
                return customer_id;
            }

            public String getHead_img() {
                return head_img;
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

            public String getTitle() {
                return title;
            }
        }
    }
}
