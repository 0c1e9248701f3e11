/*
 * Wraps a reply: an int status, then a ResultBean with success, msg and a list of DataBean
 * entries, each holding record_id, type and visitor_id as strings. No field has an initializer, so
 * ints read 0 and references read null until set. The accessors pass values through unchanged.
 */
package com.meldazo.mendian.activity.making.bean;

import java.util.List;

public class UpdateHeadImgBean extends BaseModel {


    /**
     * status : 1
     * result : {"success":1,"msg":"","data":[{"record_id":"","type":"","visitor_id":""}]}
     */

    private int status;
    /**
     * Null until setResult runs.
     */
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * success : 1
         * msg :
         * data : [{"record_id":"","type":"","visitor_id":""}]
         */

        private int    success;
        private String msg;
        /**
         * The list is stored and returned by reference, so an empty list and a null one are
         * different states a caller must both handle.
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

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Each entry's three strings are independent; nothing ties a record_id to its visitor_id
         * beyond sharing one object.
         */
        public static class DataBean {
            /**
             * record_id :
             * type :
             * visitor_id :
             */

            private String record_id;
            /**
             * Raw text; no code here restricts it to fixed values.
             */
            private String type;
            private String visitor_id;

            public String getRecord_id() {
                return record_id;
            }

            public String getType() {
                return type;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setVisitor_id(String visitor_id) {
                this.visitor_id = visitor_id;
            }
        }
    }
}
