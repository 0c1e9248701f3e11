/*
 * Wraps a reply with an int status and a result holding a message and one DataBean. That object
 * pairs a list of RelationBean entries, each a record id, a record time and a head image, with one
 * TimeBean giving a start and end time as strings.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevMark/relationHistory.
 */
public class relationhistory extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * There is no success code here; the outcome must be judged from status, msg or the data
         * itself.
         */
        private String msg;
        private DataBean data;

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {

            private List<RelationBean> relation;
            /**
             * A single TimeBean for the whole list, not one per entry.
             */
            private TimeBean time;

            public List<RelationBean> getRelation() {
                return relation;
            }

            public TimeBean getTime() {
                return time;
            }

            public static class RelationBean {

                private String record_id;
                private String record_time;
                private String visitor_head_img;

                public String getRecord_id() {
                    return record_id;
                }

                public String getRecord_time() {
                    return record_time;
                }

                public String getVisitor_head_img() {
                    return visitor_head_img;
                }
            }

            public static class TimeBean {

                /**
                 * endtime and starttime are raw strings; nothing checks that start comes before
                 * end.
                 */
                private String endtime;
                private String starttime;

                public String getEndtime() {
                    return endtime;
                }

                public String getStarttime() {
                    return starttime;
                }
            }
        }
    }
}
