/*
 * Holds a reply whose result is only a list of per-user rows, each six strings covering enroll and
 * fission values, order number and money, a head image and a name.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevAssemble/assembleStatistical, /device/DevTool/BargaiStatistical, /device/DevTool/fansStatistical.
 */
public class GroupStatisticalBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null when absent.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Each row's values are fixed once loaded, as there are no setters.
             */
            private String enroll;
            private String fission;
            /**
             * Money and counts are text; sum only after parsing, since "5" + "7" as strings gives
             * "57".
             */
            private String order_money;
            private String order_num;
            private String user_head;
            private String user_name;

            public String getEnroll() {
                return enroll;
            }

            public String getFission() {
                return fission;
            }

            public String getOrder_money() {
                return order_money;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
