/*
 * Models the pcwechatList reply: result holds an int success code, a message, a settype string and
 * a list of task entries. Each entry is eleven strings. Queue and send_friends are the only fields
 * with setters, so callers may replace those two after parsing, while all the others stay as
 * received.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevTool/pcwechatList.
 */
public class PcwechatListBaen extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Sits beside data at result level, so it belongs to the whole reply rather than to one
         * entry.
         */
        private String settype;
        /**
         * Null when never filled.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getSettype() {
            return settype;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String authorized;
            private String create_time;
            /**
             * Times are kept as raw strings, so any countdown or comparison must parse them first.
             */
            private String djs_time;
            private String estimated_time;
            private String if_qrcode;
            private String message_type;
            private String pcid;
            /**
             * Queue has a setter, so its value may differ from the reply once a caller updates it.
             */
            private String queue;
            private String send_friends;
            private String task_id;
            private String title;

            public String getAuthorized() {
                return authorized;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getDjs_time() {
                return djs_time;
            }

            public String getEstimated_time() {
                return estimated_time;
            }

            public String getIf_qrcode() {
                return if_qrcode;
            }

            public String getMessage_type() {
                return message_type;
            }

            public String getPcid() {
                return pcid;
            }

            public String getQueue() {
                return queue;
            }

            public void setQueue(String queue) {
                this.queue = queue;
            }

            public String getSend_friends() {
                return send_friends;
            }

            public void setSend_friends(String send_friends) {
                this.send_friends = send_friends;
            }

            public String getTask_id() {
                return task_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
