/*
 * Describes the paged list of referral deals as the server returns it: a result holding a success
 * code, a message text and a list of rows, one per deal. No field has a setter, so each value
 * stays null or 0 unless something fills the private fields reflectively. The presenter and view
 * of this list pass the rows on as this DataBean type.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevRefer/get_riv_list.
 */
public class ZhuanjieChengjiaoBean extends BaseModel {

    /**
     * Null when the reply has no result object; every caller reaching the rows must check this
     * before getData.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * May be null or empty; the getter hands back the list it holds, not a copy, so changes by
         * a caller are seen here too.
         */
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

        /**
         * One deal row; every field is a String, so each getter returns the raw text, or null when
         * its key was absent.
         */
        public static class DataBean {

            private String check_type;
            private String comm_num;
            private String comm_rate;
            private String name;
            private String order_id;
            private String ordertype;
            private String record_fist_name;
            private String record_img;
            private String recudesum;
            private String refer_uid;
            private String satrt_time;
            private String user_name;

            public String getCheck_type() {
                return check_type;
            }

            public String getComm_num() {
                return comm_num;
            }

            public String getComm_rate() {
                return comm_rate;
            }

            public String getName() {
                return name;
            }

            public String getOrder_id() {
                return order_id;
            }

            public String getOrdertype() {
                return ordertype;
            }

            public String getRecord_fist_name() {
                return record_fist_name;
            }

            public String getRecord_img() {
                return record_img;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getRefer_uid() {
                return refer_uid;
            }

            public String getSatrt_time() {
                return satrt_time;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
