/*
 * Holds a user-info reply whose data part carries a nickname and a union id as strings, exposed
 * only through getters.
 */
package com.meldazo.mendian.module;

public class douyinUserInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String nickname;
        private String union_id;

        public String getNickname() {
            return nickname;
        }

        public String getUnion_id() {
            return union_id;
        }
    }
}
