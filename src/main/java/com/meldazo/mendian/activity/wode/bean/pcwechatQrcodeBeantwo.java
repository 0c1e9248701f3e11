/*
 * Holds a reply whose result carries an int success code, a message and one data object, not a
 * list. That object holds three text values: djs_time, pcid and task_id. There are no setters, so
 * fields stay null or 0 unless filled reflectively.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

public class pcwechatQrcodeBeantwo extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * A single object; null when the reply has no data, so check it before reading pcid or
         * task_id.
         */
        private DataBean data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private String djs_time;
            private String pcid;
            private String task_id;

            public String getDjs_time() {
                return djs_time;
            }

            public String getPcid() {
                return pcid;
            }

            public String getTask_id() {
                return task_id;
            }
        }
    }
}
