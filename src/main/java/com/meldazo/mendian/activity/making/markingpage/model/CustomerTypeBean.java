/*
 * Gives the typed shape of the customer-type response. A top-level status wraps a result holding a
 * success code, a message and a list of type entries, and each entry carries its own list of
 * labels. The interactor parses a response body into this class and reads result.success, treating
 * 0 as success, before it passes result.data to its callback. The two selection flags start at
 * "0", so they hold that value until a setter or parsed data replaces it.
 */
package com.meldazo.mendian.activity.making.markingpage.model;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class CustomerTypeBean extends BaseModel {

    /**
     * The result block that the interactor inspects. If it is null, reading
     * getResult().getSuccess() there throws.
     */
    private ResultBean result;
    private int status;

    public ResultBean getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Carries the success code, the message and the list of type entries. The caller passes data
     * on only when success is 0.
     */
    public static class ResultBean {

        private List<DataBean> data;
        private String msg;
        private int success;

        public List<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * One customer type, identified by type_id and shown by name, with the labels that belong
         * to it.
         */
        public static class DataBean {

            private List<LabelBean> label;
            private String name;
            private String type_id;
            /**
             * Selection flag stored as a string. It starts at "0" so that a fresh entry never
             * holds null.
             */
            private String if_sel = "0";

            public String getIf_sel() {
                return if_sel;
            }

            public List<LabelBean> getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }

            public String getType_id() {
                return type_id;
            }

            public void setIf_sel(String if_sel) {
                this.if_sel = if_sel;
            }

            public void setLabel(List<LabelBean> label) {
                this.label = label;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setType_id(String type_id) {
                this.type_id = type_id;
            }

            /**
             * One label inside a type. It repeats the parent's type_id and adds its own detail id
             * and display name.
             */
            public static class LabelBean {

                private String type_detail;
                private String type_detail_name;
                private String type_id;
                /**
                 * A second flag that also defaults to "0", so code that compares it as a string
                 * gets a non-null value.
                 */
                private String if_sel_del = "0";

                public String getIf_sel_del() {
                    return if_sel_del;
                }

                public String getType_detail() {
                    return type_detail;
                }

                public String getType_detail_name() {
                    return type_detail_name;
                }

                public String getType_id() {
                    return type_id;
                }

                public void setIf_sel_del(String if_sel_del) {
                    this.if_sel_del = if_sel_del;
                }

                public void setType_detail(String type_detail) {
                    this.type_detail = type_detail;
                }

                public void setType_detail_name(String type_detail_name) {
                    this.type_detail_name = type_detail_name;
                }

                public void setType_id(String type_id) {
                    this.type_id = type_id;
                }
            }
        }
    }
}
