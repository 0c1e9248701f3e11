/*
 * Stores a two-level result: a status code on the outer object, and inside ResultBean a success
 * code, a message and a list of DataBean entries. The classes only store and return values and
 * nothing checks or converts them, so callers read status and success themselves and must handle a
 * null result or a null data list.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class CloundDouyinBean extends BaseModel {

    /**
     * Null until setResult is called, so a chain such as getResult().getData() needs a null check
     * on each step.
     */
    private ResultBean result;
    /**
     * Primitive int, so an unset status reads as 0, not null.
     */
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
     * Static nested, so it can be created without an enclosing CloundDouyinBean instance.
     */
    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * getData hands back this same list reference, so changes a caller makes to the list are
         * seen by every later getData call.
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

        public static class DataBean {

            private String dy_description;
            private String cover;
            private String dy_id;
            private String name;
            /**
             * Each new entry starts at "0", so getState returns "0" until setState replaces it;
             * setState(null) stores null and the default is lost.
             */
            private String state="0";
            public String getDy_description() {
                return dy_description;
            }

            public String getCover() {
                return cover;
            }

            public String getDy_id() {
                return dy_id;
            }

            public String getName() {
                return name;
            }

            public void setDy_description(String dy_description) {
                this.dy_description = dy_description;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setDy_id(String dy_id) {
                this.dy_id = dy_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }
        }
    }
}
