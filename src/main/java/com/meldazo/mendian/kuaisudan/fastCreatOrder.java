/*
 * Response model for saving a fast order: an outer status plus a result holding a success code, a
 * message and a data object with the new order number and a user name. The nested static classes
 * follow the nesting of the JSON sample, one class for each object level, and plain getters and
 * setters carry the values. In the sample, success 0 comes with a message saying the save
 * succeeded.
 */
package com.meldazo.mendian.kuaisudan;

import com.meldazo.mendian.activity.making.bean.BaseModel;

public class fastCreatOrder extends BaseModel {

    /**
     * status : 1
     * result : {"success":0,"msg":"保存成功","data":{"ordernum":"20191016160122","user_name":null}}
     */

    private int status;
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

    /**
     * Middle level of the response; the sample pairs success 0 with a save-succeeded message and a
     * data object.
     */
    public static class ResultBean {
        /**
         * success : 0
         * msg : 保存成功
         * data : {"ordernum":"20191016160122","user_name":null}
         */

        private int success;
        private String msg;
        private DataBean data;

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

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Innermost level; ordernum is kept as a String so every digit of the order number is kept
         * as sent, and user_name may be null as in the sample.
         */
        public static class DataBean {
            /**
             * ordernum : 20191016160122
             * user_name : null
             */

            private String ordernum;
            private String user_name;

            public String getOrdernum() {
                return ordernum;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }
        }
    }
}
