/*
 * Holds a reply with a top-level integer status and a result carrying a success code, a message
 * and a list of entries that hold only a user name.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevMark/screenfVisitor: the store's clerks.
 */
public class DianYuanBean extends BaseModel {

    /**
     * status and success are separate integers, each 0 when its own key is missing.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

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

            private String user_name;

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
