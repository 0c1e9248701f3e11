/*
 * Holds a reply whose result has a success code, a message and a list of detail entries, each
 * holding eight strings, from an amount to two type values.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevLogin/paymentDetail.
 */
public class DetialDiscraptionBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            /**
             * Each entry's status is text, unlike the integer success in ResultBean above.
             */
            private String status;
            /**
             * The amount is a String, so arithmetic needs parsing by the caller, and a missing key
             * gives null rather than 0.
             */
            private String change_amount;
            private String fission_title;
            private String id;
            private String reward_type;
            private String system_time;
            /**
             * type and type2 are separate keys read independently; neither is derived from the
             * other here.
             */
            private String type;
            private String type2;

            public String getStatus() {
                return status;
            }

            public String getChange_amount() {
                return change_amount;
            }

            public String getFission_title() {
                return fission_title;
            }

            public String getId() {
                return id;
            }

            public String getReward_type() {
                return reward_type;
            }

            public String getSystem_time() {
                return system_time;
            }

            public String getType() {
                return type;
            }

            public String getType2() {
                return type2;
            }
        }
    }
}
