/*
 * Models the reply of the endpoint named in its javadoc as nested types with getters only. The
 * BaseModel top level holds result, whose success code and msg describe the outcome and whose data
 * is a list of DataBean rows. Each row carries strings: the record_ store name and time, the
 * refer_ description, image, name, time, uid and uname, and the store and visitor ids.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevRefer/get_rovn_list.
 */
public class WoZhuanNochengjiaoBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * data is a list, unlike the single object in ZhuanInfoBean; it stays null when the reply
     * carries none, so check it before iterating.
     */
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

        /**
         * Every value is kept as a string, times included, so any formatting or parsing is left to
         * whoever reads the row.
         */
        public static class DataBean {

            private String record_store_name;
            private String record_time;
            private String refer_desc;
            private String refer_img;
            private String refer_name;
            private String refer_time;
            private String refer_uid;
            private String refer_uname;
            private String store_id;
            private String visitor_id;

            public String getRecord_store_name() {
                return record_store_name;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getRefer_desc() {
                return refer_desc;
            }

            public String getRefer_img() {
                return refer_img;
            }

            public String getRefer_name() {
                return refer_name;
            }

            public String getRefer_time() {
                return refer_time;
            }

            public String getRefer_uid() {
                return refer_uid;
            }

            public String getRefer_uname() {
                return refer_uname;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
