/*
 * Carries an industry-list response in the same shape as the other envelope beans. An int status
 * sits beside a ResultBean holding msg, success and a list of DataBean entries, and each entry
 * pairs an industry name with its industry_id string.
 */
package com.meldazo.mendian.adpter.data;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.util.List;

public class IndustryBean extends BaseModel {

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
        private int success;
        private List<DataBean> data;

        /**
         * Returns the stored list itself rather than a copy. It is null until setData is called,
         * so check it before iterating.
         */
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
         * Both values are Strings, so industry_id is compared as text, and a missing value reads
         * as null, not 0.
         */
        public static class DataBean {

            private String industry;
            private String industry_id;

            public String getIndustry() {
                return industry;
            }

            public String getIndustry_id() {
                return industry_id;
            }

            public void setIndustry(String industry) {
                this.industry = industry;
            }

            public void setIndustry_id(String industry_id) {
                this.industry_id = industry_id;
            }
        }
    }
}
