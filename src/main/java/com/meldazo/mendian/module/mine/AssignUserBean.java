/*
 * Models a three-level reply: the outer bean wraps a result object, which holds a success code, a
 * message and a list of per-user entries.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevClient/assignUser.
 */
public class AssignUserBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Primitive, so a reply without this key leaves it 0 rather than null; callers can't tell
         * a missing code from a zero one.
         */
        private int success;
        private String msg;
        /**
         * Null when the reply omits the key, so iterate only after a null check.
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

            private String assign_uid;
            private String user_head;
            private String user_name;
            private String visitor_number;

            public String getAssign_uid() {
                return assign_uid;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getUser_name() {
                return user_name;
            }

            public String getVisitor_number() {
                return visitor_number;
            }
        }
    }
}
