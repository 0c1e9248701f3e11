/*
 * Gson maps one server reply onto this tree of plain holders. An outer status and a ResultBean sit
 * at the top, and the ResultBean carries success, msg, one DataBean of customer fields and four
 * lists of ChatBean, DouyinBean, GoodBean and CaseBean entries. Each Java field name is the JSON
 * key it is filled from, except caseX, so renaming a field means it is no longer filled. No method
 * here does more than read or write one field, and almost every value is a String, so any parsing,
 * comparing or formatting falls to the caller. Among the nested types only ChatBean implements
 * Serializable.
 */
package com.meldazo.mendian.activity.making.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills result and status by reflection, writing the fields directly, so code placed in a
 * setter does not run while a reply is parsed.
 */
public class robCustomerInfoBean extends BaseModel{

    /**
     * Null when the reply has no result key; every other value is reached through it, so check it
     * first.
     */
    private ResultBean result;
    /**
     * Stays 0 when the reply has no status key, because Gson leaves an absent primitive at its
     * Java default.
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
     * Kept as a static nested class so Gson can build it through its implicit no-argument
     * constructor without needing an enclosing robCustomerInfoBean instance.
     */
    public static class ResultBean {
        /**
         * Six distinct codes, 0 through 5; a new kind must take an unused value such as 6, because
         * a switch over these needs every case label to differ. Being static, they are neither
         * read nor written by Gson.
         */
        public static final int ITEM_TYPE_BEIZHU = 4;
        public static final int ITEM_TYPE_BOTTOM = 2;
        public static final int ITEM_TYPE_CALENDAR = 3;
        public static final int ITEM_TYPE_CONTENT = 1;
        public static final int ITEM_TYPE_HEADER = 0;
        public static final int ITEM_TYPE_MULTIPLE = 5;

        /**
         * Left at 0 when the key is absent, so a 0 here cannot be told apart from a missing
         * success key.
         */
        private int success;
        private String msg;
        /**
         * A single object, not a list: Gson expects a JSON object under data and fails the whole
         * parse if it finds an array there.
         */
        private DataBean data;
        /**
         * Null rather than empty when the key is absent, so check before iterating; the same holds
         * for douyin, good and caseX.
         */
        private List<ChatBean> chat;
        private List<DouyinBean> douyin;
        private List<GoodBean> good;
        /**
         * case is a Java keyword, so the field is named caseX and this annotation binds it to the
         * JSON key case; without it Gson would look for a key named caseX.
         */
        @SerializedName("case")
        private List<CaseBean> caseX;

        public int getSuccess() {
            return success;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * Returns the list object Gson built, not a copy, so changes made through it are seen by
         * every holder of this ResultBean.
         */
        public List<ChatBean> getChat() {
            return chat;
        }

        public List<DouyinBean> getDouyin() {
            return douyin;
        }

        public List<GoodBean> getGood() {
            return good;
        }

        /**
         * The getter follows the field name, so callers reach the case list through getCaseX.
         */
        public List<CaseBean> getCaseX() {
            return caseX;
        }

        public void setSuccess(int success) {
            this.success = success;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        /**
         * Stores the caller's list itself; later changes to that list show through getChat.
         */
        public void setChat(List<ChatBean> chat) {
            this.chat = chat;
        }

        public void setDouyin(List<DouyinBean> douyin) {
            this.douyin = douyin;
        }

        public void setGood(List<GoodBean> good) {
            this.good = good;
        }

        public void setCaseX(List<CaseBean> caseX) {
            this.caseX = caseX;
        }

        /**
         * Customer record as one flat set of strings; Gson fills only the keys present under data
         * and leaves the rest null.
         */
        public static class DataBean {

            private String name;
            private String phone;
            private String wechat;
            private String address;
            private String time;
            private String rob_name;
            private String rob_type;
            /**
             * total and budget are strings like the rest, so they compare as text, where "10"
             * sorts before "9"; parse them before any arithmetic or ordering.
             */
            private String total;
            private String use_dy_uid;
            private String dy_uid;
            private String house_type_name;
            private String decoration_name;
            private String budget;
            private String expectations_time;
            private String area_name;
            private String style_name;
            private String headimg;
            /**
             * chat_json and douyin_json stay as text, and Gson builds no ChatBean or DouyinBean
             * objects from them; the typed entries are the chat and douyin lists on ResultBean.
             */
            private String chat_json;
            private String douyin_json;

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getWechat() {
                return wechat;
            }

            public String getAddress() {
                return address;
            }

            public String getTime() {
                return time;
            }

            public String getRob_name() {
                return rob_name;
            }

            public String getRob_type() {
                return rob_type;
            }

            public String getTotal() {
                return total;
            }

            public String getUse_dy_uid() {
                return use_dy_uid;
            }

            public String getDy_uid() {
                return dy_uid;
            }

            public String getHouse_type_name() {
                return house_type_name;
            }

            public String getDecoration_name() {
                return decoration_name;
            }

            public String getBudget() {
                return budget;
            }

            public String getExpectations_time() {
                return expectations_time;
            }

            public String getArea_name() {
                return area_name;
            }

            public String getStyle_name() {
                return style_name;
            }

            public String getHeadimg() {
                return headimg;
            }

            public String getChat_json() {
                return chat_json;
            }

            public String getDouyin_json() {
                return douyin_json;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setRob_name(String rob_name) {
                this.rob_name = rob_name;
            }

            public void setRob_type(String rob_type) {
                this.rob_type = rob_type;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public void setUse_dy_uid(String use_dy_uid) {
                this.use_dy_uid = use_dy_uid;
            }

            public void setDy_uid(String dy_uid) {
                this.dy_uid = dy_uid;
            }

            public void setHouse_type_name(String house_type_name) {
                this.house_type_name = house_type_name;
            }

            public void setDecoration_name(String decoration_name) {
                this.decoration_name = decoration_name;
            }

            public void setBudget(String budget) {
                this.budget = budget;
            }

            public void setExpectations_time(String expectations_time) {
                this.expectations_time = expectations_time;
            }

            public void setArea_name(String area_name) {
                this.area_name = area_name;
            }

            public void setStyle_name(String style_name) {
                this.style_name = style_name;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public void setChat_json(String chat_json) {
                this.chat_json = chat_json;
            }

            public void setDouyin_json(String douyin_json) {
                this.douyin_json = douyin_json;
            }
        }

        /**
         * Four strings per entry of the douyin list; its dy_uid key shares a name with the one in
         * DataBean, but nothing in this file links the two.
         */
        public static class DouyinBean {

            private String dy_uid;
            private String dy_head;
            private String dy_name;
            private String dy_type;

            public String getDy_uid() {
                return dy_uid;
            }

            public String getDy_head() {
                return dy_head;
            }

            public String getDy_name() {
                return dy_name;
            }

            public String getDy_type() {
                return dy_type;
            }

            public void setDy_uid(String dy_uid) {
                this.dy_uid = dy_uid;
            }

            public void setDy_head(String dy_head) {
                this.dy_head = dy_head;
            }

            public void setDy_name(String dy_name) {
                this.dy_name = dy_name;
            }

            public void setDy_type(String dy_type) {
                this.dy_type = dy_type;
            }
        }
        /**
         * One entry of the good list, with the same seven keys CaseBean has apart from share_id;
         * the two are separate types, so one cannot be passed where the other is expected.
         */
        public static class GoodBean {
            /**
             * agent_id : string
             * firm_id : string
             * activity_id : string
             * cover_img_tx : string
             * title : string
             * path : string
             */

            private String agent_id;
            private String firm_id;
            private String activity_id;
            private String cover_img_tx;
            private String title;
            private String path;
            private String username;

            public String getAgent_id() {
                return agent_id;
            }

            public String getFirm_id() {
                return firm_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getCover_img_tx() {
                return cover_img_tx;
            }

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            public String getUsername() {
                return username;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public void setFirm_id(String firm_id) {
                this.firm_id = firm_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public void setCover_img_tx(String cover_img_tx) {
                this.cover_img_tx = cover_img_tx;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
        /**
         * Filled from the JSON key case through the caseX list; share_id is the one field GoodBean
         * lacks.
         */
        public static class CaseBean {
            /**
             * agent_id : string
             * firm_id : string
             * activity_id : string
             * cover_img_tx : string
             * title : string
             * path : string
             * share_id : string
             */

            private String agent_id;
            private String firm_id;
            private String activity_id;
            private String cover_img_tx;
            private String title;
            private String path;
            private String share_id;
            private String username;

            public String getAgent_id() {
                return agent_id;
            }

            public String getFirm_id() {
                return firm_id;
            }

            public String getActivity_id() {
                return activity_id;
            }

            public String getCover_img_tx() {
                return cover_img_tx;
            }

            public String getTitle() {
                return title;
            }

            public String getPath() {
                return path;
            }

            public String getShare_id() {
                return share_id;
            }

            public String getUsername() {
                return username;
            }

            public void setAgent_id(String agent_id) {
                this.agent_id = agent_id;
            }

            public void setFirm_id(String firm_id) {
                this.firm_id = firm_id;
            }

            public void setActivity_id(String activity_id) {
                this.activity_id = activity_id;
            }

            public void setCover_img_tx(String cover_img_tx) {
                this.cover_img_tx = cover_img_tx;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setShare_id(String share_id) {
                this.share_id = share_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
        /**
         * Serializable so a message can be put into an Intent or Bundle; every field is a String,
         * which is itself Serializable, and any field added must be Serializable too or writing it
         * fails.
         */
        public static class ChatBean implements Serializable {

            private String time;
            private String from_id;
            private String to_id;
            private String message_type;
            private String content;
            private String user_head;
            /**
             * Kept as text, so any check of this value is a string comparison, not a boolean test.
             */
            private String is_self;
            /**
             * Starts as the empty string: Gson builds ChatBean through its no-argument
             * constructor, so this initializer runs and a reply without nick_img leaves "" here,
             * while an explicit JSON null still overwrites it with null.
             */
            private String nick_img="";

            public String getTime() {
                return time;
            }

            public String getFrom_id() {
                return from_id;
            }

            public String getTo_id() {
                return to_id;
            }

            public String getMessage_type() {
                return message_type;
            }

            public String getContent() {
                return content;
            }

            public String getUser_head() {
                return user_head;
            }

            public String getIs_self() {
                return is_self;
            }

            public String getNick_img() {
                return nick_img;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setFrom_id(String from_id) {
                this.from_id = from_id;
            }

            public void setTo_id(String to_id) {
                this.to_id = to_id;
            }

            public void setMessage_type(String message_type) {
                this.message_type = message_type;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setUser_head(String user_head) {
                this.user_head = user_head;
            }

            public void setIs_self(String is_self) {
                this.is_self = is_self;
            }

            /**
             * Passing null here undoes the empty-string default above.
             */
            public void setNick_img(String nick_img) {
                this.nick_img = nick_img;
            }
        }
    }
}
