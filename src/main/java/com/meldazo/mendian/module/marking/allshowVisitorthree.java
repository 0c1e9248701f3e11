/*
 * Models a list response of visitor records. It holds an int status and a ResultBean with msg,
 * success and an ArrayList of DataBean rows, and each row carries String values and reports a
 * layout type to a multi-item list adapter. Data enters and leaves only through setters and
 * getters. The one exception is getItemType, which derives CLICK_ITEM_VIEW or
 * CLICK_ITEM_CHILD_VIEW from last_store_name. Most row fields start as "", while key_user,
 * this_user_name and addtype start null, so a new row returns empty text for most fields but null
 * for those three.
 */
package com.meldazo.mendian.module.marking;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.meldazo.base.moudle.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 渠道的拜访记录
 *
 */

public class allshowVisitorthree extends BaseModel {

    /**
     * Null until setResult is called, so getResult().getData() needs both levels checked before
     * rows are read.
     */
    private ResultBean result;
    /**
     * 0 when never set, which reads the same as a stored 0.
     */
    private int           status;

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
     * Serializable, as are its DataBean rows, and an ArrayList holds them, so the filled result
     * can go through Java serialization in one piece.
     */
    public static class ResultBean implements Serializable {

        private String                 msg;
        /**
         * Kept apart from the outer status; nothing here reads either one to decide anything.
         */
        private int                    success;
        /**
         * An ArrayList, not a List, so setData takes only an ArrayList instance.
         */
        private ArrayList<DataBean>    data;

        /**
         * Returns the stored list itself, so rows a caller adds or removes change this bean.
         */
        public ArrayList<DataBean> getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        public int getSuccess() {
            return success;
        }

        /**
         * Stores the reference given, null included; a later getData returns that same object.
         */
        public void setData(ArrayList<DataBean> data) {
            this.data = data;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        /**
         * Implements MultiItemEntity from BaseRecyclerViewAdapterHelper; its multi-type adapter
         * asks each row for getItemType and uses the layout registered under that int.
         */
        public static class DataBean implements MultiItemEntity, Serializable {
            /**
             * getItemType returns one of these two for each row, so an adapter showing these rows
             * needs a layout for both 0 and 1.
             */
            public static final int CLICK_ITEM_VIEW       = 0;
            public static final int CLICK_ITEM_CHILD_VIEW = 1;

            /**
             * Fields start as "", so a getter on a row built with new gives "" until its setter is
             * called.
             */
            private String marknamesec   = "";
            private String user_name     = "";
            private String fistname      = "";
            private String identity      = "";
            private String name          = "";
            private String num           = "";
            private String last_record_time    = "";
            private String repeat_user   = "";
            private String sec_user      = "";
            /**
             * key_user has no start value and returns null until setKey_user stores something.
             */
            private String key_user;
            private String type          = "";
            private String record_time   = "";
            private String store_id      = "";
            private String store_name    = "";
            private String visitor_id    = "";
            private String wechat_user   = "";
            private String order_user    = "";
            private String design_user   = "";
            private String room_user     = "";
            private String property_user = "";
            private String offer_user    = "";
            private String totalnum      = "";
            /**
             * The only field getItemType tests. With its "" start, a new row uses
             * CLICK_ITEM_CHILD_VIEW.
             */
            private String last_store_name     = "";
            private String phone         = "";
            private String phone_user    = "";
            private String record_id     = "";
            /**
             * Starts null, unlike the "" fields around it.
             */
            private String this_user_name;
            private String visitor_head_img = "";
            private String visitor_sex      = "";
            /**
             * Also starts null, so getAddtype returns null on a new row.
             */
            private String addtype;

            /**
             * These and the fields below follow the same "" start.
             */
            private String camera_position = "";
            private String accept_time     = "";

            private String wechat          = "";
            private String mark_time       = "";

            private String type_name = "";
            private String type_detail_name = "";
            private String mark_type = "";
            private String clerk_recommend = "";
            private String design_recommend = "";

            public String getClerk_recommend() {
                return clerk_recommend;
            }

            public void setClerk_recommend(String clerk_recommend) {
                this.clerk_recommend = clerk_recommend;
            }

            public String getDesign_recommend() {
                return design_recommend;
            }

            public void setDesign_recommend(String design_recommend) {
                this.design_recommend = design_recommend;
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

            public String getMark_type() {
                return mark_type;
            }

            public void setMark_type(String mark_type) {
                this.mark_type = mark_type;
            }

            public String getMark_time() {
                return mark_time;
            }

            public void setMark_time(String mark_time) {
                this.mark_time = mark_time;
            }

            public String getWechat() {
                return wechat;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public String getCamera_position() {
                return camera_position;
            }

            public void setCamera_position(String camera_position) {
                this.camera_position = camera_position;
            }

            public String getAccept_time() {
                return accept_time;
            }

            public void setAccept_time(String accept_time) {
                this.accept_time = accept_time;
            }

            public String getMarknamesec() {
                return marknamesec;
            }

            public void setMarknamesec(String marknamesec) {
                this.marknamesec = marknamesec;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getFistname() {
                return fistname;
            }

            public void setFistname(String fistname) {
                this.fistname = fistname;
            }

            public String getIdentity() {
                return identity;
            }

            public void setIdentity(String identity) {
                this.identity = identity;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getLast_record_time() {
                return last_record_time;
            }

            public void setLast_record_time(String last_record_time) {
                this.last_record_time = last_record_time;
            }

            public String getRepeat_user() {
                return repeat_user;
            }

            public void setRepeat_user(String repeat_user) {
                this.repeat_user = repeat_user;
            }

            public String getSec_user() {
                return sec_user;
            }

            public void setSec_user(String sec_user) {
                this.sec_user = sec_user;
            }

            public String getKey_user() {
                return key_user;
            }

            /**
             * Null is accepted and kept; nothing here turns it back into "".
             */
            public void setKey_user(String key_user) {
                this.key_user = key_user;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getRecord_time() {
                return record_time;
            }

            /**
             * record_time, last_record_time, accept_time and mark_time are plain Strings with no
             * format check, and nothing here compares them.
             */
            public void setRecord_time(String record_time) {
                this.record_time = record_time;
            }

            public String getStore_id() {
                return store_id;
            }

            public void setStore_id(String store_id) {
                this.store_id = store_id;
            }

            /**
             * store_name is separate from last_store_name and does not affect the layout.
             */
            public String getStore_name() {
                return store_name;
            }

            public void setStore_name(String store_name) {
                this.store_name = store_name;
            }

            public String getVisitor_id() {
                return visitor_id;
            }

            public void setVisitor_id(String visitor_id) {
                this.visitor_id = visitor_id;
            }

            public String getWechat_user() {
                return wechat_user;
            }

            /**
             * The *_user fields from wechat_user through offer_user are independent Strings.
             * getItemType reads none of them, so changing them leaves the row's layout as it was.
             */
            public void setWechat_user(String wechat_user) {
                this.wechat_user = wechat_user;
            }

            public String getOrder_user() {
                return order_user;
            }

            public void setOrder_user(String order_user) {
                this.order_user = order_user;
            }

            public String getDesign_user() {
                return design_user;
            }

            public void setDesign_user(String design_user) {
                this.design_user = design_user;
            }

            public String getRoom_user() {
                return room_user;
            }

            public void setRoom_user(String room_user) {
                this.room_user = room_user;
            }

            public String getProperty_user() {
                return property_user;
            }

            public void setProperty_user(String property_user) {
                this.property_user = property_user;
            }

            public String getOffer_user() {
                return offer_user;
            }

            public void setOffer_user(String offer_user) {
                this.offer_user = offer_user;
            }

            public String getTotalnum() {
                return totalnum;
            }

            public void setTotalnum(String totalnum) {
                this.totalnum = totalnum;
            }

            public String getLast_store_name() {
                return last_store_name;
            }

            /**
             * Storing non-empty text makes the next getItemType return CLICK_ITEM_VIEW; storing ""
             * makes it return CLICK_ITEM_CHILD_VIEW again.
             */
            public void setLast_store_name(String last_store_name) {
                this.last_store_name = last_store_name;
            }

            public String getPhone() {
                return phone;
            }

            /**
             * phone and phone_user are set independently; updating one leaves the other as it was.
             */
            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getPhone_user() {
                return phone_user;
            }

            public void setPhone_user(String phone_user) {
                this.phone_user = phone_user;
            }

            public String getRecord_id() {
                return record_id;
            }

            public void setRecord_id(String record_id) {
                this.record_id = record_id;
            }

            public String getThis_user_name() {
                return this_user_name;
            }

            /**
             * Accepts null, which a new row already holds for this field.
             */
            public void setThis_user_name(String this_user_name) {
                this.this_user_name = this_user_name;
            }

            public String getVisitor_head_img() {
                return visitor_head_img;
            }

            public void setVisitor_head_img(String visitor_head_img) {
                this.visitor_head_img = visitor_head_img;
            }

            public String getVisitor_sex() {
                return visitor_sex;
            }

            public void setVisitor_sex(String visitor_sex) {
                this.visitor_sex = visitor_sex;
            }

            public String getAddtype() {
                return addtype;
            }

            public void setAddtype(String addtype) {
                this.addtype = addtype;
            }

            /**
             * Returns CLICK_ITEM_VIEW when the row has a last store name and CLICK_ITEM_CHILD_VIEW
             * when it does not. type is parsed as a decimal int, but a type left at its initial
             * empty value, or any other non-integer text, is ignored and does not change the
             * result.
             */
            @Override
            public int getItemType() {
                // type is expected to be numeric
                try {
                    Integer.parseInt(this.getType());
                } catch (NumberFormatException ignored) {
                }
                // Goes through the getter, so a subclass overriding getLast_store_name also
                // changes the layout choice.
                String lastStoreName = this.getLast_store_name();
                // Only an exact "" counts as empty: "  " (two spaces) gives CLICK_ITEM_VIEW. The
                // value is called on directly, so it needs to be non-null here.
                if (lastStoreName.equals("")) {
                    return CLICK_ITEM_CHILD_VIEW;
                } else {
                    return CLICK_ITEM_VIEW;
                }
            }
        }
    }
}
