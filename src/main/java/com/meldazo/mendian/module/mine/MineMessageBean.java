/*
 * Models the message-notice reply as three nested levels: the outer object exposes result, and
 * result carries an int success code, a message and a list of notices. Each notice holds only
 * string fields. No field has a setter, so the values can only be filled reflectively, for
 * instance by a JSON mapper working on field names.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevClient/MessageNotice.
 */
public class MineMessageBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Null when the reply never set it, so callers must handle both a null and an empty list.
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

            private String status;
            private String content;
            private String id;
            private String jump;
            private String record_id;
            private String store_id;
            /**
             * Kept as a String like every other field here, so callers parse or format it
             * themselves.
             */
            private String time;
            private String title;
            private String visitor_id;

            public String getStatus() {
                return status;
            }

            public String getContent() {
                return content;
            }

            public String getId() {
                return id;
            }

            public String getJump() {
                return jump;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getVisitor_id() {
                return visitor_id;
            }
        }
    }
}
