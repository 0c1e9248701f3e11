/*
 * Groups a result type and its row type under one name; the outer class has no fields and does not
 * extend BaseModel. The result has a success code and a list of rows of twelve strings each.
 */
package com.meldazo.mendian.module.marking;

import java.util.List;

public class markingYiliushi {


    /**
     * Static nested, so it can be created without an instance of markingYiliushi; it also hides
     * the package-level ResultBean within this class.
     */
    public static class ResultBean {

        private int success;
        /**
         * Null when absent; the getter returns this list itself, not a copy.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String fistname;
            /**
             * loss is a String; nothing here limits its values.
             */
            private String loss;
            private String name;
            private String phone;
            private String record_id;
            private String record_time;
            private String store_id;
            private String store_name;
            private String user_name;
            private String uuid;
            private String visitor_head_img;
            private String visitor_id;

            public String getFistname() {
                return fistname;
            }

            public String getLoss() {
                return loss;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getStore_name() {
                return store_name;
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

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
