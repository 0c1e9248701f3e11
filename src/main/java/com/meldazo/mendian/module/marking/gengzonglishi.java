/*
 * Mirrors a reply with a message, a success flag and a list of records directly at the top level,
 * with no outer status wrapper. Each record has text fields and a list of image entries, and each
 * image entry has its own id plus a list of strings. Accessors only read or replace one field each
 * and return stored references, so the lists they return are live.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class gengzonglishi extends BaseModel {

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
     * All scalar fields are Strings, so time-like values such as firsttime or plantime compare as
     * text and need parsing before use as dates.
     */
    public static class DataBean {

        private String firsttime;
        private String historyid;
        private List<ImgBean> img;
        private String plantime;
        private String secondtime;
        private String track_results;
        private String track_status;

        public String getFirsttime() {
            return firsttime;
        }

        public String getHistoryid() {
            return historyid;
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

        public List<ImgBean> getImg() {
            return img;
        }

        public void setFirsttime(String firsttime) {
            this.firsttime = firsttime;
        }

        public void setHistoryid(String historyid) {
            this.historyid = historyid;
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

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        /**
         * Its historyid is a separate field from the enclosing record's historyid, and nothing
         * here keeps the two equal. A caller matching images to records must compare them itself.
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
             * Stores the list reference as given, so a null argument leaves getPaymentpaper
             * returning null.
             */
            public void setPaymentpaper(List<String> paymentpaper) {
                this.paymentpaper = paymentpaper;
            }
        }
    }
}
