/*
 * Wraps a reply whose result lists entries of four strings each: activity type, distribution name,
 * time and title. The types are named ResultDTO and DataDTO, so they do not clash with the
 * package's ResultBean.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevMark/CustomerActivity.
 */
public class CustomerBean extends BaseModel {

    private ResultDTO result;

    public ResultDTO getResult() {
        return result;
    }

    public static class ResultDTO {

        /**
         * Boxed Integer, unlike the int used in the sibling replies: it is null when unset, and
         * unboxing it into an int then throws NullPointerException.
         */
        private Integer success;
        private String msg;
        private List<DataDTO> data;

        public Integer getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public List<DataDTO> getData() {
            return data;
        }

        public static class DataDTO {

            private String activity_type;
            private String distribution_name;
            /**
             * Time is a plain String; no format is applied here.
             */
            private String time;
            private String title;

            public String getActivity_type() {
                return activity_type;
            }

            public String getDistribution_name() {
                return distribution_name;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
