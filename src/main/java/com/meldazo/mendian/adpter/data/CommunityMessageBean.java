/*
 * Groups community messages into three lists, checkMsg, inviteMsg and systemMsg, which all share
 * the single MsgBean shape, so one item type describes every category. Unlike the other response
 * beans here, it has no BaseModel parent and no status or result envelope: the lists are the top
 * level. Each list is null until set, and the getters hand back the stored list rather than a
 * copy, so edits through a getter change this bean.
 */
package com.meldazo.mendian.adpter.data;

import java.util.List;

public class CommunityMessageBean {

    /**
     * Each category defaults to null, not an empty list, so code iterating one must check for null
     * first. Setting one list leaves the other two unchanged.
     */
    private List<MsgBean> checkMsg;
    private List<MsgBean> inviteMsg;
    private List<MsgBean> systemMsg;

    public List<MsgBean> getCheckMsg() {
        return checkMsg;
    }

    public List<MsgBean> getInviteMsg() {
        return inviteMsg;
    }

    public List<MsgBean> getSystemMsg() {
        return systemMsg;
    }

    public void setCheckMsg(List<MsgBean> checkMsg) {
        this.checkMsg = checkMsg;
    }

    public void setInviteMsg(List<MsgBean> inviteMsg) {
        this.inviteMsg = inviteMsg;
    }

    public void setSystemMsg(List<MsgBean> systemMsg) {
        this.systemMsg = systemMsg;
    }

    /**
     * One message of any category. msg_type, squad_id and user_id are ints and default to 0 when
     * missing, while the String ids such as rcd_id, key_id, group_id and im_group_id default to
     * null.
     */
    public static class MsgBean {

        private String rcd_id;
        private String add_time;
        private String im_group_id;
        private String key_id;
        /**
         * Because msg_type is a primitive int, an absent value reads as 0 and cannot be told apart
         * from a real 0.
         */
        private int msg_type;
        private String title;
        private String content;
        private String img;
        private String group_id;
        private String status;
        private String group_name;
        private String nick_name;
        private String user_identify;
        /**
         * squad_id is an int while squad_im_group_id and squad_name are Strings, so squad values
         * arrive in mixed types and need different empty checks: 0 for the id, null for the
         * others.
         */
        private int squad_id;
        private String squad_im_group_id;
        private String squad_name;
        private int user_id;

        public String getRcd_id() {
            return rcd_id;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getKey_id() {
            return key_id;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getImg() {
            return img;
        }

        public String getGroup_id() {
            return group_id;
        }

        public String getStatus() {
            return status;
        }

        public String getGroup_name() {
            return group_name;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getUser_identify() {
            return user_identify;
        }

        public int getSquad_id() {
            return squad_id;
        }

        public String getSquad_im_group_id() {
            return squad_im_group_id;
        }

        public String getSquad_name() {
            return squad_name;
        }

        public int getUser_id() {
            return user_id;
        }

        /**
         * These accessors sit apart from the other im_group_id code but still read and write that
         * same field.
         */
        public String getIm_group_id() {
            return im_group_id;
        }

        public void setRcd_id(String rcd_id) {
            this.rcd_id = rcd_id;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public void setKey_id(String key_id) {
            this.key_id = key_id;
        }

        public void setMsg_type(int msg_type) {
            this.msg_type = msg_type;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setGroup_id(String group_id) {
            this.group_id = group_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public void setUser_identify(String user_identify) {
            this.user_identify = user_identify;
        }

        public void setSquad_id(int squad_id) {
            this.squad_id = squad_id;
        }

        public void setSquad_im_group_id(String squad_im_group_id) {
            this.squad_im_group_id = squad_im_group_id;
        }

        public void setSquad_name(String squad_name) {
            this.squad_name = squad_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setIm_group_id(String im_group_id) {
            this.im_group_id = im_group_id;
        }
    }
}
