/*
 * Models the my-works reply: result holds an int success code, a message and a list of works, and
 * each work is ten string fields read through getters. The entry matches TaskCheckModel's entry
 * except that it has no design_name. Nothing here sets fields, so values arrive only by reflective
 * filling such as JSON mapping.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevVR/myWorks.
 */
public class MyWorksModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null if never filled, so check it before iterating.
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

        public static class DataBean {

            private String checktype;
            private String custorname;
            private String custorphone;
            private String house_img;
            /**
             * Held as text, not a number, so any arithmetic on the area needs parsing first, e.g.
             * "85.5" to 85.5.
             */
            private String housearea;
            private String housename;
            private String project_id;
            private String start_time;
            private String stylename;
            /**
             * Workid is a String identifier, so compare it with equals, not ==.
             */
            private String workid;

            public String getChecktype() {
                return checktype;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getCustorphone() {
                return custorphone;
            }

            public String getHouse_img() {
                return house_img;
            }

            public String getHousearea() {
                return housearea;
            }

            public String getHousename() {
                return housename;
            }

            public String getProject_id() {
                return project_id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getStylename() {
                return stylename;
            }

            public String getWorkid() {
                return workid;
            }
        }
    }
}
