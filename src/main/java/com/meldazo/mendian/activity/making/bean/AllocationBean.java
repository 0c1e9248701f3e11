/*
 * Holds a nested reply: an int status and a ResultBean, which carries a success flag, a message
 * and a list of DataBean records, each made of five string fields. Data moves only through plain
 * getters and setters, so every field reads back exactly as last set. No field has an initializer,
 * so before a setter runs the ints read 0 and the references read null.
 */
package com.meldazo.mendian.activity.making.bean;

import java.util.List;

/**
 * Extends the BaseModel of com.meldazo.base.moudle, not the one in this package. The full name is
 * required because the plain name would resolve to the same-package class.
 */
public class AllocationBean extends com.meldazo.base.moudle.BaseModel {

    private int    status;
    /**
     * Null until setResult runs, so a chain such as getResult().getData() needs a null check
     * first.
     */
    private ResultBean result;
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }
    public ResultBean getResult() {
        return result;
    }
    public void setResult(ResultBean result) {
        this.result = result;
    }
    public static class ResultBean {
        private int    success;
        private String msg;
        /**
         * The setter stores the caller's list itself and the getter hands that same list back, so
         * changes made through either side show up in this bean.
         */
        private List<DataBean> data;
        public int getSuccess() {
            return success;
        }
        public void setSuccess(int success) {
            this.success = success;
        }
        public String getMsg() {
            return msg;
        }
        public void setMsg(String msg) {
            this.msg = msg;
        }
        public List<DataBean> getData() {
            return data;
        }
        public void setData(List<DataBean> data) {
            this.data = data;
        }
        /**
         * Static nested class, so instances exist without any ResultBean; record_id and
         * record_time stay strings and are not parsed here.
         */
        public static class DataBean  {
            private String if_diaobo;
            private String record_id;
            private String record_time;
            private String visitor_head_img;//设置头像
            private String visitor_head_img_cloud;//客户头像(七牛)
            public String getIf_diaobo() {
                return if_diaobo;
            }
            public void setIf_diaobo(String if_diaobo) {
                this.if_diaobo = if_diaobo;
            }
            public String getRecord_id() {
                return record_id;
            }
            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }
            public String getRecord_time() {
                return record_time;
            }
            public void setRecord_time(String record_time) {
                this.record_time = record_time;
            }
            public String getVisitor_head_img() {
                return visitor_head_img;
            }
            public void setVisitor_head_img(String visitor_head_img) {
                this.visitor_head_img = visitor_head_img;
            }
            public String getVisitor_head_img_cloud() {
                return visitor_head_img_cloud;
            }
            public void setVisitor_head_img_cloud(String visitor_head_img_cloud) {
                this.visitor_head_img_cloud = visitor_head_img_cloud;
            }

        }
    }
}
