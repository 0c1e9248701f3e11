/*
 * Mirrors a reply in which an outer status code wraps a result of a message, a success flag and a
 * list of records. Each record holds text fields plus a list of image entries, and each entry has
 * its own id and a list of strings. The record type repeats every field of the top-level record in
 * gengzonglishi and adds end_time, loss, only_unique and type. The two classes share no code, so a
 * change to one is not picked up by the other. Accessors only read or replace one field and hand
 * out the stored references.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class gengzonglishitwo extends BaseModel {

    private ResultBean result;
    /**
     * An int defaulting to 0, so a reply without it reads as 0.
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
     * data stays null until set, so a caller looping over it must check for null first.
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
         * Every scalar field here is a String, including loss and end_time. Any numeric or date
         * use needs parsing, and sorting goes by text: "2" sorts after "10".
         */
        public static class DataBean {

            private String end_time;
            private String firsttime;
            private String historyid;
            /**
             * Typed with this class's own nested ImgBean, which is a distinct type from
             * gengzonglishi.DataBean.ImgBean even though the fields match. A list of one can't be
             * assigned to the other.
             */
            private List<ImgBean> img;
            private String loss;
            private String only_unique;
            private String plantime;
            private String secondtime;
            private String track_results;
            private String track_status;
            private String type;


            public String getEnd_time() {
                return end_time;
            }

            public String getFirsttime() {
                return firsttime;
            }

            public String getHistoryid() {
                return historyid;
            }

            public List<ImgBean> getImg() {
                return img;
            }

            public String getLoss() {
                return loss;
            }

            public String getOnly_unique() {
                return only_unique;
            }

            public String getPlantime() {
                return plantime;
            }

            public String getSecondtime() {
                return secondtime;
            }

            public String getTrack_results() {
                return track_results;
            }

            public String getTrack_status() {
                return track_status;
            }

            public String getType() {
                return type;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setFirsttime(String firsttime) {
                this.firsttime = firsttime;
            }

            public void setHistoryid(String historyid) {
                this.historyid = historyid;
            }

            public void setImg(List<ImgBean> img) {
                this.img = img;
            }

            public void setLoss(String loss) {
                this.loss = loss;
            }

            public void setOnly_unique(String only_unique) {
                this.only_unique = only_unique;
            }

            public void setPlantime(String plantime) {
                this.plantime = plantime;
            }

            public void setSecondtime(String secondtime) {
                this.secondtime = secondtime;
            }

            public void setTrack_results(String track_results) {
                this.track_results = track_results;
            }

            public void setTrack_status(String track_status) {
                this.track_status = track_status;
            }

            public void setType(String type) {
                this.type = type;
            }

            /**
             * historyid here is independent of the enclosing record's historyid, and nothing here
             * checks that they agree.
             */
            public static class ImgBean {
                private String historyid;
                private List<String> paymentpaper;

                public String getHistoryid() {
                    return historyid;
                }

                public List<String> getPaymentpaper() {
                    return paymentpaper;
                }

                public void setHistoryid(String historyid) {
                    this.historyid = historyid;
                }

                /**
                 * Keeps the caller's list itself, so later changes to that list show through
                 * getPaymentpaper.
                 */
                public void setPaymentpaper(List<String> paymentpaper) {
                    this.paymentpaper = paymentpaper;
                }
            }
        }
    }
}
