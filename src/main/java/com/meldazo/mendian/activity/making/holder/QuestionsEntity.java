/*
 * Mutable data holder for one chat row. The fragments fill it and QuestionsAdapter reads it to
 * choose a layout, text, avatar and extra content.
 */
package com.meldazo.mendian.activity.making.holder;

import java.util.List;

public class QuestionsEntity {

    private String message_type;
    /**
     * Chooses the adapter branch: 1 gives two text options, 2 gives one prompt, and any other
     * value, including the default 0, renders data as HTML.
     */
    private int reply_type;
    private String question;
    private String msg;
    /**
     * Avatar URL shown by left-hand rows.
     */
    private String img;
    /**
     * Stored as a string but parsed as an int by the adapter: "0" gives the right layout and any
     * other integer the left. It must not be null or non-numeric.
     */
    private String is_self;
    /**
     * Avatar URL shown by right-hand rows.
     */
    private String imgr;
    private String nick_img;
    private String user_head;

    /**
     * Read only when reply_type is neither 1 nor 2. If null, no content is added.
     */
    private List<DataEntity> data;

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    public int getReply_type() {
        return reply_type;
    }

    public void setReply_type(int reply_type) {
        this.reply_type = reply_type;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getNick_img() {
        return nick_img;
    }

    public void setNick_img(String nick_img) {
        this.nick_img = nick_img;
    }

    public String getMessage_type() {

        return message_type;
    }

    public String getIs_self() {
        return is_self;
    }

    public void setIs_self(String is_self) {
        this.is_self = is_self;
    }

    public String getImgr() {
        return imgr;
    }

    public void setImgr(String imgr) {
        this.imgr = imgr;
    }

    public String getUser_head() {
        return user_head;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    /**
     * One HTML fragment. Its content goes into its own WebView after image sizes are set to auto.
     */
    public static class DataEntity {
        private String id;
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
