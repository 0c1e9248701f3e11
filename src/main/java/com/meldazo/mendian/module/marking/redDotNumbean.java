/*
 * Holds an int status and a result with a success code, a message and two counts kept as strings.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * Reply of /device/DevMark/redDotNum: the follow-up and fission badge counts sit in result.
 */
public class redDotNumbean extends BaseModel {

    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private int success;
        private String msg;
        /**
         * Both counts are Strings; Integer.parseInt on them throws NumberFormatException when a
         * value is null, empty or non-numeric, while "3" gives 3.
         */
        private String track_num;
        private String fission_num;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public String getTrack_num() {
            return track_num;
        }

        public String getFission_num() {
            return fission_num;
        }
    }
}
