/*
 * Holds a reply whose result gives a success code, a message and a list of record entries, each
 * with ids, a time, a store, two type names, a user name and a head image, all strings.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevClient/CustormList.
 */
public class FromManagerBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so a missing key reads as 0.
         */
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
             * record_id and uuid are separate keys; nothing here links one to the other.
             */
            private String record_id;
            /**
             * Raw text; any date handling is the caller's.
             */
            private String record_time;
            private String store_name;
            /**
             * type_name and type_detail_name are read separately, so a caller wanting both levels
             * reads each getter.
             */
            private String type_detail_name;
            private String type_name;
            private String user_name;
            private String uuid;
            private String visitor_head_img;

            public String getRecord_id() {
                return record_id;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getStore_name() {
                return store_name;
            }

            public String getType_detail_name() {
                return type_detail_name;
            }

            public String getType_name() {
                return type_name;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }
        }
    }
}
