/*
 * Holds an int status and a ResultBean with a success code, a message and a list of
 * ActivityListBean rows, but no info object, unlike the fission and group beans. Each class only
 * stores and returns its fields, so null strings, a null list and zero ints pass through untouched
 * for callers to handle.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class CloundPowderBean extends BaseModel {

    /**
     * Null until setResult is called; reading the list through it needs a null check.
     */
    private ResultBean result;
    /**
     * Zero when never set.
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

    public static class ResultBean {

        /**
         * Defaults to 0 and is set apart from the outer status, so both can be checked separately.
         */
        private int success;
        private String msg;
        /**
         * The getter returns this reference as it is; null and empty are both possible and are
         * different cases.
         */
        private List<ActivityListBean> activity_list;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<ActivityListBean> getActivity_list() {
            return activity_list;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setActivity_list(List<ActivityListBean> activity_list) {
            this.activity_list = activity_list;
        }

        /**
         * Not Serializable, and its fields differ from the other activity rows: it has time but no
         * bond, scope or cover image.
         */
        public static class ActivityListBean {

            private String add_source;
            /**
             * Text, so summing or sorting it requires parsing; as strings "9" sorts after "10".
             */
            private String browse;
            private String small_img;
            private String fission;
            /**
             * Held as an unparsed String; no method here reads or formats it.
             */
            private String time;
            private String title;
            private String id;
            private String enroll;
            private String status;
            private String share;

            public String getAdd_source() {
                return add_source;
            }

            public String getBrowse() {
                return browse;
            }

            public String getSmall_img() {
                return small_img;
            }

            public String getFission() {
                return fission;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }

            public String getEnroll() {
                return enroll;
            }

            public String getStatus() {
                return status;
            }

            public String getShare() {
                return share;
            }

            public void setAdd_source(String add_source) {
                this.add_source = add_source;
            }

            public void setBrowse(String browse) {
                this.browse = browse;
            }

            public void setSmall_img(String small_img) {
                this.small_img = small_img;
            }

            public void setFission(String fission) {
                this.fission = fission;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnroll(String enroll) {
                this.enroll = enroll;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setShare(String share) {
                this.share = share;
            }
        }
    }
}
