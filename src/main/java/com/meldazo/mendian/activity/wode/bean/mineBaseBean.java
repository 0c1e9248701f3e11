/*
 * Holds a plain reply: an int status at the top level and a result carrying a single msg text,
 * with no setters.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

public class mineBaseBean extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String msg;

        public String getMsg() {
            return msg;
        }
    }
}
