/*
 * Models the reply of the endpoint named in its javadoc, with getters only throughout. result
 * carries a success code, a msg and one DataBean. That DataBean holds the refer_ strings (build,
 * description, image, name, phone, store name, time, user name and wx) plus brands and
 * record_time. It also holds an OrderBean for the related order and record_list, a list of
 * RecordListBean entries that each give a store name, a time and a user name.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

/**
 * Reply of /device/DevRefer/get_refer_desc.
 */
public class ZhuanInfoBean extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Here data is a single object, not a list as in WoZhuanNochengjiaoBean, and it stays null
     * when the reply omits it.
     */
    public static class ResultBean {

        private int success;
        private String msg;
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

        public static class DataBean {

            private String brands;
            /**
             * A nested object that stays null when the reply has none, so check it before reading
             * its fields.
             */
            private OrderBean order;
            /**
             * One RecordListBean per entry in the reply; the field stays null when the reply
             * carries no list.
             */
            private List<RecordListBean> record_list;
            private String record_time;
            private String refer_build;
            private String refer_desc;
            private String refer_img;
            private String refer_name;
            private String refer_phone;
            private String refer_store_name;
            private String refer_time;
            private String refer_user_name;
            private String refer_wx;

            public String getBrands() {
                return brands;
            }

            public OrderBean getOrder() {
                return order;
            }

            public List<RecordListBean> getRecord_list() {
                return record_list;
            }

            public String getRecord_time() {
                return record_time;
            }

            public String getRefer_build() {
                return refer_build;
            }

            public String getRefer_desc() {
                return refer_desc;
            }

            public String getRefer_img() {
                return refer_img;
            }

            public String getRefer_name() {
                return refer_name;
            }

            public String getRefer_phone() {
                return refer_phone;
            }

            public String getRefer_store_name() {
                return refer_store_name;
            }

            public String getRefer_time() {
                return refer_time;
            }

            public String getRefer_user_name() {
                return refer_user_name;
            }

            public String getRefer_wx() {
                return refer_wx;
            }

            /**
             * Four read-only strings: recudesum, satrt_time, store_name and user_name.
             */
            public static class OrderBean {

                private String recudesum;
                private String satrt_time;
                private String store_name;
                private String user_name;

                public String getRecudesum() {
                    return recudesum;
                }

                public String getSatrt_time() {
                    return satrt_time;
                }

                public String getStore_name() {
                    return store_name;
                }

                public String getUser_name() {
                    return user_name;
                }
            }

            /**
             * Each entry gives a store name, a time and a user name, all strings.
             */
            public static class RecordListBean {

                private String record_store_name;
                private String record_time;
                private String record_user_name;

                public String getRecord_store_name() {
                    return record_store_name;
                }

                public String getRecord_time() {
                    return record_time;
                }

                public String getRecord_user_name() {
                    return record_user_name;
                }
            }
        }
    }
}
