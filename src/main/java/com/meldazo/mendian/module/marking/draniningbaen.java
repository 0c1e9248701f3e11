/*
 * Mirrors a three-level reply: an outer status code wraps a result holding a message, a success
 * flag, a list of text entries and a list of records, and each record is made of thirteen text
 * fields. Every getter returns the stored reference and every setter replaces it. Lists handed out
 * are therefore the same objects the bean keeps, and changes to them show through. Nothing is
 * computed or validated, and fields not set stay null, or 0 for the two ints.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class draniningbaen extends BaseModel {

    private ResultBean result;
    /**
     * Kept apart from the nested success flag. Both are ints defaulting to 0, so a caller must
     * read each one on its own.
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

    /**
     * Groups the payload. data and tool stay null until set, so a caller iterating them must check
     * for null first; an unset list is told apart from an empty reply only by null versus an empty
     * list.
     */
    public static class ResultBean {

        private List<DataBean> data;
        private String msg;
        private int success;
        /**
         * Holds plain strings, unlike data, whose entries are structured records.
         */
        private List<String> tool;

        public List<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public List<String> getTool() {
            return tool;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setTool(List<String> tool) {
            this.tool = tool;
        }

        /**
         * One record. Every field is a String, including customer_id, time and phone, so nothing
         * is parsed. Comparing or sorting goes by text, e.g. "10" sorts before "9".
         */
        public static class DataBean {

            private String activity_type;
            private String customer_id;
            private String distribution_name;
            private String head_img;
            private String head_time;
            private String head_title;
            private String name;
            private String order;
            private String phone;
            private String source_name;
            private String time;
            private String title;
            private String type;

            /**
             * Accessors come in name order, getters first and then setters, not in field order.
             * Each is a direct read or write of one field.
             */
            public String getActivity_type() {
                return activity_type;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getDistribution_name() {
                return distribution_name;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getHead_time() {
                return head_time;
            }

            public String getHead_title() {
                return head_title;
            }

            public String getName() {
                return name;
            }

            public String getOrder() {
                return order;
            }

            public String getPhone() {
                return phone;
            }

            public String getSource_name() {
                return source_name;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setDistribution_name(String distribution_name) {
                this.distribution_name = distribution_name;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public void setHead_time(String head_time) {
                this.head_time = head_time;
            }

            public void setHead_title(String head_title) {
                this.head_title = head_title;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSource_name(String source_name) {
                this.source_name = source_name;
            }

            public void setTime(String time) {
                this.time = time;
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
