/*
 * Holds one share result. An outer int status wraps a ResultBean with title, content, logo, three
 * link strings (dd_href, qy_href and wx_href), msg and an int success. Unlike getPerTarget and
 * getPersonal, shareDataBean does not extend BaseModel, so nothing from BaseModel is inherited
 * here.
 */
package com.meldazo.mendian.module.data;

public class shareDataBean {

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

        private String content;
        private String dd_href;
        private String logo;
        private String msg;
        private String qy_href;
        /**
         * Primitive int, so it reads 0 when never set. The outer status is a separate int, and the
         * two are not compared here.
         */
        private int success;
        private String title;
        /**
         * The three href fields are separate strings, and none is derived from another, so each
         * must be set on its own.
         */
        private String wx_href;

        public String getContent() {
            return content;
        }

        public String getDd_href() {
            return dd_href;
        }

        public String getLogo() {
            return logo;
        }

        public String getMsg() {
            return msg;
        }

        public String getQy_href() {
            return qy_href;
        }

        public int getSuccess() {
            return success;
        }

        public String getTitle() {
            return title;
        }

        public String getWx_href() {
            return wx_href;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDd_href(String dd_href) {
            this.dd_href = dd_href;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setQy_href(String qy_href) {
            this.qy_href = qy_href;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWx_href(String wx_href) {
            this.wx_href = wx_href;
        }
    }
}
