/*
 * Holds a reply whose ResultBean carries a single xike string and a list of DataBean rows beside
 * msg and success; each row has a time, an xike_num and an xike_remark, all strings. Rows stay in
 * the order passed to setData. Nothing here sorts them, sums them or checks them against xike.
 */
package com.meldazo.mendian.module.mine;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * 惜客信息
 */
public class XikeInfoBean extends BaseModel {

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

    public static class ResultBean {

        private String msg;
        /**
         * An int that reads 0 when unset, kept separately from the outer status.
         */
        private int success;
        /**
         * A single String that stands apart from the rows; nothing in this class derives it from
         * the xike_num values.
         */
        private String xike;
        /**
         * Null until setData is called, so callers iterating it must handle null as well as an
         * empty list.
         */
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public String getXike() {
            return xike;
        }

        /**
         * Returns the stored list, not a copy; changing it changes this ResultBean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setXike(String xike) {
            this.xike = xike;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String time;
            /**
             * Kept as text, so totalling rows means parsing each value and handling any that are
             * not numeric.
             */
            private String xike_num;
            private String xike_remark;

            public String getTime() {
                return time;
            }

            public String getXike_num() {
                return xike_num;
            }

            public String getXike_remark() {
                return xike_remark;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setXike_num(String xike_num) {
                this.xike_num = xike_num;
            }

            public void setXike_remark(String xike_remark) {
                this.xike_remark = xike_remark;
            }
        }
    }
}
