/*
 * Holds a reply whose data part carries an access token and an open id as strings, exposed only
 * through getters.
 */
package com.meldazo.mendian.module;

public class douyinBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String access_token;
        private String open_id;

        public String getAccess_token() {
            return access_token;
        }

        public String getOpen_id() {
            return open_id;
        }
    }
}
