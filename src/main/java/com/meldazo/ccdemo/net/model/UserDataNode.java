/*
 * Serializable account record that carries res and msg strings, identity and contact strings, an
 * access token with its lifetime, balance and profile strings, two integer counters and a list of
 * BonusNode entries. Strings default to "", numbers to 0 and the bonus list to null. Some setters
 * return this for chaining and others return void, so a chained expression can only use the
 * returning ones.
 */
package com.meldazo.ccdemo.net.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserDataNode implements Serializable {
    /**
     * Fixed at 1L, so adding or removing fields does not change the ID checked on deserialization.
     * Fields missing from older bytes then come back as Java defaults, which means null for
     * strings rather than "", because field initializers do not run during deserialization.
     */
    private static final long serialVersionUID = 1L;
    private String res = "";//参数错误 accessToken已失效
    private String msg = "";
    private String uid = "";
    private String groupid = "";//3",
    private String username = "";
    private String password = "";
    private String email = "";
    private String address = "";
    private String phonenum = "";
    private String salt = "";
    private String access_token = "";
    /**
     * A long starting at 0. The class stores no issue time, so an expiry moment cannot be worked
     * out from this object alone.
     */
    private long expires_in = 0;//7200 单位s
    private String nickname = "";
    private String openid = "";
    private String user_money = "";
    private String headimgurl = "";
    private String birthday = "";
    /**
     * vip and score are primitives, so a missing value reads as 0 and cannot be told apart from a
     * real zero.
     */
    private int vip;
    private int score;
    /**
     * Starts null rather than empty, so callers must null-check getBonus before iterating.
     * setBonus stores the caller's list reference directly.
     */
    private ArrayList<BonusNode> bonus = null;

    public String getAccess_token() {
        return access_token;
    }

    public String getAddress() {
        return address;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this
     * object.
     */
    public ArrayList<BonusNode> getBonus() {
        return bonus;
    }

    public String getEmail() {
        return email;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public String getGroupid() {
        return groupid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getMsg() {
        return msg;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getPassword() {
        return password;
    }

    public String getPhonenum() {
        return phonenum;
    }

    public String getRes() {
        return res;
    }

    public String getSalt() {
        return salt;
    }

    public int getScore() {
        return score;
    }

    /**
     * Static, so it is called on the class. It exposes the constant that serialization compares
     * when reading a stored instance back.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_money() {
        return user_money;
    }

    public String getUsername() {
        return username;
    }

    public int getVip() {
        return vip;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public UserDataNode setBonus(ArrayList<BonusNode> bonus) {
        this.bonus = bonus;
        return this;
    }

    public UserDataNode setEmail(String email) {
        this.email = email;
        return this;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public UserDataNode setGroupid(String groupid) {
        this.groupid = groupid;
        return this;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public UserDataNode setMsg(String msg) {
        this.msg = msg;
        return this;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public UserDataNode setPassword(String password) {
        this.password = password;
        return this;
    }

    public UserDataNode setPhonenum(String phonenum) {
        this.phonenum = phonenum;
        return this;
    }

    public UserDataNode setRes(String res) {
        this.res = res;
        return this;
    }

    public UserDataNode setSalt(String salt) {
        this.salt = salt;
        return this;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public UserDataNode setUid(String uid) {
        this.uid = uid;
        return this;
    }

    public void setUser_money(String user_money) {
        this.user_money = user_money;
    }

    public UserDataNode setUsername(String username) {
        this.username = username;
        return this;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

}
