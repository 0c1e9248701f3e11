/*
 * Holds a three-level structure: an int status, a result block, and inside it a success value, a
 * message, one InfoBean of string fields and a list of DataBean entries. Every level is a plain
 * mutable bean with private fields and a getter and setter for each. Nothing is computed or
 * checked, so values come back exactly as they were set. The nested objects and the list start as
 * null and stay null until set, so callers must check getResult, then getInfo or getData, before
 * reading further down. Only the outer class extends BaseModel; the nested classes do not.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

import java.util.List;

public class MarkingDetailMsgBean extends BaseModel{

    /**
     * Defaults to 0 when never set, so an unset status cannot be told apart from an explicit 0.
     */
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Declared static, so an instance needs no enclosing MarkingDetailMsgBean and keeps no
     * reference to one.
     */
    public static class ResultBean {

        /**
         * An int rather than a boolean, and it defaults to 0; this class gives no meaning to any
         * particular value.
         */
        private int success;
        private String msg;
        private InfoBean info;
        /**
         * Null until set. getData returns this same list, not a copy, so any element a caller adds
         * or removes through it changes this bean as well.
         */
        private List<DataBean> data;

        public int getSuccess() {
            return success;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public InfoBean getInfo() {
            return info;
        }

        public void setInfo(InfoBean info) {
            this.info = info;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Every field here is a String, even birthday, plantime and turnover. No parsing or format
         * check happens, so any conversion to a date or number is left to the caller, and that
         * conversion can fail on empty or malformed text.
         */
        public static class InfoBean {

            private String name;
            private String phone;
            private String wechat;
            private String fistname;
            private String birthday;
            /**
             * The three head_img fields are separate, and each getter returns only its own field.
             * None falls back to another when its own field is null.
             */
            private String self_head_img;
            private String visitor_head_img;
            private String relation_head_img;
            private String customer_signtype;
            private String plantime;
            /**
             * type_detail, type_name and type_detail_name are independent strings, and nothing
             * here keeps them consistent with each other.
             */
            private String type_detail;
            private String type_name;
            private String type_detail_name;
            private String build_info;
            private String turnover;
            private String design_scheme;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getFistname() {
                return fistname;
            }

            public void setFistname(String fistname) {
                this.fistname = fistname;
            }

            public String getBirthday() {
                return birthday;
            }

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public String getSelf_head_img() {
                return self_head_img;
            }

            public void setSelf_head_img(String self_head_img) {
                this.self_head_img = self_head_img;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public void setVisitor_head_img(String visitor_head_img) {
                this.visitor_head_img = visitor_head_img;
            }

            public String getRelation_head_img() {
                return relation_head_img;
            }

            public void setRelation_head_img(String relation_head_img) {
                this.relation_head_img = relation_head_img;
            }

            public String getCustomer_signtype() {
                return customer_signtype;
            }

            public void setCustomer_signtype(String customer_signtype) {
                this.customer_signtype = customer_signtype;
            }

            public String getPlantime() {
                return plantime;
            }

            public void setPlantime(String plantime) {
                this.plantime = plantime;
            }

            public String getType_detail() {
                return type_detail;
            }

            public void setType_detail(String type_detail) {
                this.type_detail = type_detail;
            }

            public String getType_name() {
                return type_name;
            }

            public void setType_name(String type_name) {
                this.type_name = type_name;
            }

            public String getType_detail_name() {
                return type_detail_name;
            }

            public void setType_detail_name(String type_detail_name) {
                this.type_detail_name = type_detail_name;
            }

            public String getBuild_info() {
                return build_info;
            }

            public void setBuild_info(String build_info) {
                this.build_info = build_info;
            }

            public String getTurnover() {
                return turnover;
            }

            public void setTurnover(String turnover) {
                this.turnover = turnover;
            }

            public String getDesign_scheme() {
                return design_scheme;
            }

            public void setDesign_scheme(String design_scheme) {
                this.design_scheme = design_scheme;
            }
        }

        /**
         * An entry carries only three strings and no id field. Entries can therefore be told apart
         * only by their contents or by their position in the result list.
         */
        public static class DataBean {

            private String markname;
            private String marknamesec;
            private String marktype;
            public String getMarkname() {
                return markname;
            }

            public void setMarkname(String markname) {
                this.markname = markname;
            }

            public String getMarknamesec() {
                return marknamesec;
            }

            public void setMarknamesec(String marknamesec) {
                this.marknamesec = marknamesec;
            }

            public String getMarktype() {
                return marktype;
            }

            public void setMarktype(String marktype) {
                this.marktype = marktype;
            }
        }
    }
}
