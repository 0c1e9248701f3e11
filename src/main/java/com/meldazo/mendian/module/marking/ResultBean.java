/*
 * Top-level ResultBean of the package: a success code plus one DataBean of string fields. The
 * nested ResultBean classes in sibling types hide this one inside their own bodies, so it is
 * reached by simple name only where no nested one is in scope; if one of those nested classes were
 * removed, its field would silently resolve to this type instead.
 */
package com.meldazo.mendian.module.marking;

/**
 * The result of {@link BillingInformationBeann}: the buyer's details of an order.
 */
public class ResultBean {

    private int success;
    private DataBean data;

    public int getSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A single object, not a list, unlike the DataBean lists in several sibling replies.
     */
    public static class DataBean {

        private String build_info;
        private String fistname;
        private String name;
        private String phone;
        private String start_time;
        private String store_name;
        private String visitor_head_img;
        private String wechat;

        public String getBuild_info() {
            return build_info;
        }

        public String getFistname() {
            return fistname;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStore_name() {
            return store_name;
        }

        public String getVisitor_head_img() {
            return visitor_head_img;
        }

        public String getWechat() {
            return wechat;
        }
    }
}
