/*
 * Mirrors a reply whose outer status code wraps a result with a message, a success flag and one
 * data object. That object carries two text values and three lists that all hold DealInfoBean
 * entries. Accessors only read or replace fields, and nothing is computed. It extends the
 * BaseModel from com.meldazo.mendian.activity.making.bean, not the com.meldazo.base.moudle one
 * most files in this package use.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class enteyrecord extends BaseModel {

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

        /**
         * A single object, not a list as in several sibling replies. A caller reaches the lists
         * through getData() and must handle it being null when unset.
         */
        private DataBean data;
        private String msg;
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public static class DataBean {

            /**
             * dealInfo, orderInfo and robInfo share one element type, so a change to DealInfoBean
             * reshapes all three.
             */
            private List<DealInfoBean> dealInfo;
            /**
             * number and total are Strings, so any arithmetic on them needs parsing first.
             */
            private String number;
            private List<DealInfoBean> orderInfo;
            private List<DealInfoBean> robInfo;
            private String total;

            public List<DealInfoBean> getDealInfo() {
                return dealInfo;
            }

            public String getNumber() {
                return number;
            }

            public List<DealInfoBean> getOrderInfo() {
                return orderInfo;
            }

            public List<DealInfoBean> getRobInfo() {
                return robInfo;
            }

            public String getTotal() {
                return total;
            }

            public void setDealInfo(List<DealInfoBean> dealInfo) {
                this.dealInfo = dealInfo;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setOrderInfo(List<DealInfoBean> orderInfo) {
                this.orderInfo = orderInfo;
            }

            public void setRobInfo(List<DealInfoBean> robInfo) {
                this.robInfo = robInfo;
            }

            public void setTotal(String total) {
                this.total = total;
            }
        }
    }
}
