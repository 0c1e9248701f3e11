/*
 * Holds a reply with an int status and a ResultBean whose success flag and message wrap one
 * DataBean describing a shared activity. The outer and ResultBean fields have no initializers.
 * Every DataBean field starts as an empty string, so its getters return text rather than null
 * until a setter stores null. Only plain accessors are present.
 */
package com.meldazo.mendian.activity.making.bean;

public class ShareActivityBean extends BaseModel{

    /**
     * status : 1
     * result : {"success":1,"msg":"","data":{"start_time":"","id":"","title":"","type":"","add_source":""}}
     */

    private int             status;
    /**
     * Null until setResult runs; the empty-string defaults only help once a DataBean exists.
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
         * data : {"start_time":"","id":"","title":"","type":"","add_source":""}
         */

        private int          success;
        private String       msg;
        /**
         * Null until set, even though its own fields default to empty strings.
         */
        private DataBean data;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {
            /**
             * start_time :
             * id :
             * title :
             * type :
             * add_source :
             */

            private String start_time ="";
            private String id ="";
            private String title = "";
            private String type  = "";
            private String add_source  = "";
            /**
             * Also defaults to empty, though the sample reply in the comment above has no
             * cover_img key.
             */
            private String cover_img = "";//活动图片

            public String getAdd_source() {
                return add_source;
            }

            public String getCover_img() {
                return cover_img;
            }

            /**
             * The id is text, so compare ids with equals, not ==; two separately built "12"
             * strings can differ under ==.
             */
            public String getId() {
                return id;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            /**
             * Each setter stores its argument directly, so setting null undoes the empty-string
             * default.
             */
            public void setAdd_source(String add_source) {
                this.add_source = add_source;
            }

            public void setCover_img(String cover_img) {
                this.cover_img = cover_img;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
