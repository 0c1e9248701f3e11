/*
 * Holds a list of records shaped as a status plus a ResultBean with msg, success and a list of
 * DataBean entries. It extends the BaseModel from the making.bean package, not the base.moudle one
 * that SetStutasBean and ToolSetBean extend. Only the DataBean level declares Serializable, so a
 * single entry can be written to a stream by itself. Each DataBean mixes twenty-six String fields
 * with three long fields and has a toString that prints all twenty-nine values.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.mendian.activity.making.bean.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Adds only the result and status fields to what it inherits; with no constructor declared, new
 * instances start with status 0 and result null.
 */
public class RobCustomerBean extends BaseModel {

    private ResultBean result;
    private int status;

    /**
     * Returns the stored ResultBean reference, null until setResult is called with a value.
     */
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
     * Static nested, so it can be built independently; unlike its DataBean, it does not declare
     * Serializable.
     */
    public static class ResultBean {

        private String msg;
        private int success;
        private List<DataBean> data;

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        /**
         * Returns the live list held by this ResultBean, not a copy; removing entries through it
         * removes them from the bean.
         */
        public List<DataBean> getData() {
            return data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Keeps the caller's list object as it is; null is accepted and later returned by getData.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Serializable with no serialVersionUID field, so the JVM derives the stream version from
         * the class's shape. Adding, removing or retyping a field makes entries written earlier
         * fail to deserialize with an InvalidClassException.
         */
        public static class DataBean implements Serializable{

            private String source;
            private String rob_uid;
            private String rob_storeid;
            private String rob_time;
            private String address;
            private String headimg;
            private String rob_name;
            private String wechat;
            private String order;
            private String end_time;
            private String sys_time;
            private String xike;
            private String ordernum;
            private String style_name;
            private String rob_type;
            private String record_id;
            private String decoration_name;
            private String time;
            private String style;
            private String activity_type;
            private String phone;
            private String perfect_infro;
            private String customer_id;
            private String name;
            private String budget;
            /**
             * startTime, endTime and countDownTime are primitive longs, so they default to 0
             * rather than null and are set independently. Nothing here computes one of them from
             * the others or from the String time fields.
             */
            private long startTime;
            private long endTime;
            private long countDownTime;
            /**
             * order_name is the last field declared and, like the others, has both accessors and a
             * place in toString; a new field needs all three added by hand.
             */
            private String order_name;

            public String getSource() {
                return source;
            }

            public String getRob_uid() {
                return rob_uid;
            }

            public String getRob_storeid() {
                return rob_storeid;
            }

            public String getRob_time() {
                return rob_time;
            }

            public String getAddress() {
                return address;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getRob_name() {
                return rob_name;
            }

            public String getWechat() {
                return wechat;
            }

            public String getOrder() {
                return order;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getSys_time() {
                return sys_time;
            }

            public String getXike() {
                return xike;
            }

            public String getOrdernum() {
                return ordernum;
            }

            public String getStyle_name() {
                return style_name;
            }

            public String getRob_type() {
                return rob_type;
            }

            public String getRecord_id() {
                return record_id;
            }

            public String getDecoration_name() {
                return decoration_name;
            }

            public String getTime() {
                return time;
            }

            public String getStyle() {
                return style;
            }

            public String getActivity_type() {
                return activity_type;
            }

            public String getPhone() {
                return phone;
            }

            public String getPerfect_infro() {
                return perfect_infro;
            }

            public String getCustomer_id() {
                return customer_id;
            }

            public String getName() {
                return name;
            }

            public String getBudget() {
                return budget;
            }

            /**
             * Returns 0 when the value was never set, and callers cannot tell that apart from a
             * stored value of 0.
             */
            public long getStartTime() {
                return startTime;
            }

            public long getEndTime() {
                return endTime;
            }

            /**
             * Plain read of the stored value; the class never counts it down itself, so it changes
             * only through setCountDownTime.
             */
            public long getCountDownTime() {
                return countDownTime;
            }

            public String getOrder_name() {
                return order_name;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setRob_uid(String rob_uid) {
                this.rob_uid = rob_uid;
            }

            public void setRob_storeid(String rob_storeid) {
                this.rob_storeid = rob_storeid;
            }

            public void setRob_time(String rob_time) {
                this.rob_time = rob_time;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setRob_name(String rob_name) {
                this.rob_name = rob_name;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setSys_time(String sys_time) {
                this.sys_time = sys_time;
            }

            public void setXike(String xike) {
                this.xike = xike;
            }

            public void setOrdernum(String ordernum) {
                this.ordernum = ordernum;
            }

            public void setStyle_name(String style_name) {
                this.style_name = style_name;
            }

            public void setRob_type(String rob_type) {
                this.rob_type = rob_type;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public void setDecoration_name(String decoration_name) {
                this.decoration_name = decoration_name;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setStyle(String style) {
                this.style = style;
            }

            public void setActivity_type(String activity_type) {
                this.activity_type = activity_type;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setPerfect_infro(String perfect_infro) {
                this.perfect_infro = perfect_infro;
            }

            public void setCustomer_id(String customer_id) {
                this.customer_id = customer_id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }

            /**
             * Stores the value as given; no check keeps startTime below endTime.
             */
            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setCountDownTime(long countDownTime) {
                this.countDownTime = countDownTime;
            }

            public void setOrder_name(String order_name) {
                this.order_name = order_name;
            }

            /**
             * Lists all twenty-nine fields in an order different from the declarations, starting
             * with endTime and countDownTime. Each String value is wrapped in single quotes and
             * each long is printed bare.
             */
            @Override
            public String toString() {
                // String concatenation turns a null field into the text null. An entry with only
                // endTime set to 5000 prints as DataBean{endTime=5000, countDownTime=0,
                // order_name='null', startTime=0, ... perfect_infro='null'}, and a stored text of
                // "null" prints the same way.
                return "DataBean{" +
                        "endTime=" + endTime +
                        ", countDownTime=" + countDownTime +
                        ", order_name='" + order_name + '\'' +
                        ", startTime=" + startTime +
                        ", rob_storeid='" + rob_storeid + '\'' +
                        ", rob_time='" + rob_time + '\'' +
                        ", address='" + address + '\'' +
                        ", headimg='" + headimg + '\'' +
                        ", rob_name='" + rob_name + '\'' +
                        ", wechat='" + wechat + '\'' +
                        ", end_time='" + end_time + '\'' +
                        ", sys_time='" + sys_time + '\'' +
                        ", ordernum='" + ordernum + '\'' +
                        ", source='" + source + '\'' +
                        ", style_name='" + style_name + '\'' +
                        ", rob_type='" + rob_type + '\'' +
                        ", record_id='" + record_id + '\'' +
                        ", decoration_name='" + decoration_name + '\'' +
                        ", xike='" + xike + '\'' +
                        ", rob_uid='" + rob_uid + '\'' +
                        ", phone='" + phone + '\'' +
                        ", activity_type='" + activity_type + '\'' +
                        ", name='" + name + '\'' +
                        ", style='" + style + '\'' +
                        ", time='" + time + '\'' +
                        ", customer_id='" + customer_id + '\'' +
                        ", budget='" + budget + '\'' +
                        ", order='" + order + '\'' +
                        ", perfect_infro='" + perfect_infro + '\'' +
                        '}';
            }
        }
    }
}
