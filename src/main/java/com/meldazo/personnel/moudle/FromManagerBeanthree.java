/*
 * Reply model of the store clerk request: a status number plus a result holding a message, a list
 * of groups and a list of people. There are no setters, so values arrive only through reflection,
 * such as a JSON mapper filling the fields by name. A field absent from the reply stays null, and
 * status stays 0.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

import java.util.List;

/**
 * Reply of /device/DevPerManager/storeClerk.
 */
public class FromManagerBeanthree extends BaseModeltwo {

    private int status;
    /**
     * Null when the reply carries no result, so callers must check it before reading the lists.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;
        /**
         * Either list is null, not empty, when the reply leaves it out.
         */
        private List<GroupBean> group;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public List<GroupBean> getGroup() {
            return group;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One person in the reply; every field is a String that may be null.
         */
        public static class DataBean {

            private String phone_number;
            private String position;
            private String type;
            private String user_head;
            private String user_name;
            private String uuid;

            public String getPhone_number() {
                return phone_number;
            }

            public String getPosition() {
                return position;
            }

            public String getType() {
                return type;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getUuid() {
                return uuid;
            }
        }

        /**
         * One group in the reply; besides its id and name, it also carries user_name and
         * user_head.
         */
        public static class GroupBean {

            private String group_id;
            private String group_name;
            /**
             * Kept as a String, so it must be parsed before any arithmetic, and it is null when
             * absent.
             */
            private String num;
            private String type;
            private String user_head;
            private String user_name;

            public String getGroup_id() {
                return group_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public String getNum() {
                return num;
            }

            public String getType() {
                return type;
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
