/*
 * Holds a reply with a success code, a message and a list of entries of six strings each, with two
 * separate name keys, u_name and user_name.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevTool/ldxList.
 */
public class LdxListBaen extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Stays 0 when missing.
         */
        private int success;
        private String msg;
        /**
         * Null when absent.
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

            private String create_time;
            /**
             * Kept as text rather than a boolean, so callers test its string value, which is null
             * when absent.
             */
            private String is_old;
            private String u_headimg;
            /**
             * u_name and user_name are distinct keys, read independently; neither falls back to
             * the other.
             */
            private String u_name;
            private String u_phone;
            private String user_name;

            public String getCreate_time() {
                return create_time;
            }

            public String getIs_old() {
                return is_old;
            }

            public String getU_headimg() {
                return u_headimg;
            }

            public String getU_name() {
                return u_name;
            }

            public String getU_phone() {
                return u_phone;
            }

            public String getUser_name() {
                return user_name;
            }
        }
    }
}
