/*
 * Holds an int status and a ResultBean whose data is a single DataBean, not a list, of record text
 * fields. No method validates, trims or converts anything, so each field comes back exactly as
 * set, or null if never set, and the ints read 0 until set.
 */
package com.meldazo.mendian.activity.wode.bean;

public class ReportDetailBean {

    /**
     * Null until setResult is called, so getResult().getData() needs a null check on both steps.
     */
    private ResultBean result;
    /**
     * Zero when never set, the same value a real zero status would show.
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

    public static class ResultBean {

        /**
         * One object rather than a list; it may be null while msg and success are filled.
         */
        private DataBean data;
        private String msg;
        /**
         * Separate from the outer status; a caller testing only one of them does not see the
         * other.
         */
        private int success;

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Every field is a String and none has a default, so a new DataBean returns null from each
         * getter until its setter runs.
         */
        public static class DataBean {

            private String baobei_head_img;
            private String address;
            private String area;
            private String province;
            /**
             * Separate from province and area; each setter writes only its own field, so nothing
             * keeps the three consistent.
             */
            private String city;
            private String custorwechat;
            /**
             * Kept apart from phone further down; the two setters are independent, so they can
             * hold different numbers or one can be null.
             */
            private String custorphone;
            private String relation_head_img;
            private String name;
            /**
             * Independent of name; setting one does not change the other.
             */
            private String custorname;
            private String return_notes;
            /**
             * Separate from custorwechat above, with its own setter.
             */
            private String wechat;
            /**
             * Held as text, so comparing ids needs equals; == compares references and can be false
             * for equal text.
             */
            private String visitor_id;
            private String phone;
            /**
             * Like the other id fields, kept as a String, so numeric ordering needs parsing: as
             * text "12" sorts before "9".
             */
            private String store_id;
            private String build_info;
            private String fistname;
            /**
             * Text, not a number, so any arithmetic needs the caller to parse it, and a blank
             * value fails there.
             */
            private String recudesum;
            /**
             * Each of the three head image fields is set on its own, so any of them can be null
             * while the others hold values.
             */
            private String order_head_img;
            /**
             * Separate from address; setAddressdetail leaves address unchanged.
             */
            private String addressdetail;
            /**
             * Returned exactly as stored, with no format check.
             */
            private String record_id;

            public String getBaobei_head_img() {
                return baobei_head_img;
            }

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getCustorwechat() {
                return custorwechat;
            }

            public String getCustorphone() {
                return custorphone;
            }

            public String getRelation_head_img() {
                return relation_head_img;
            }

            public String getName() {
                return name;
            }

            public String getCustorname() {
                return custorname;
            }

            public String getReturn_notes() {
                return return_notes;
            }

            public String getWechat() {
                return wechat;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public String getPhone() {
                return phone;
            }

            public String getStore_id() {
                return store_id;
            }

            public String getBuild_info() {
                return build_info;
            }

            public String getFistname() {
                return fistname;
            }

            public String getRecudesum() {
                return recudesum;
            }

            public String getOrder_head_img() {
                return order_head_img;
            }

            public String getAddressdetail() {
                return addressdetail;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setBaobei_head_img(String baobei_head_img) {
                this.baobei_head_img = baobei_head_img;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setCustorwechat(String custorwechat) {
                this.custorwechat = custorwechat;
            }

            public void setCustorphone(String custorphone) {
                this.custorphone = custorphone;
            }

            public void setRelation_head_img(String relation_head_img) {
                this.relation_head_img = relation_head_img;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCustorname(String custorname) {
                this.custorname = custorname;
            }

            public void setReturn_notes(String return_notes) {
                this.return_notes = return_notes;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setVisitor_id(String visitor_id) {
                this.visitor_id = visitor_id;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            public void setBuild_info(String build_info) {
                this.build_info = build_info;
            }

            public void setFistname(String fistname) {
                this.fistname = fistname;
            }

            public void setRecudesum(String recudesum) {
                this.recudesum = recudesum;
            }

            public void setOrder_head_img(String order_head_img) {
                this.order_head_img = order_head_img;
            }

            public void setAddressdetail(String addressdetail) {
                this.addressdetail = addressdetail;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }
        }
    }
}
