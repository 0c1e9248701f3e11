/*
 * Gathers one follow-up entry as twelve string fields, each preset to an empty string, with only
 * getters and setters. Because of those defaults, a fresh instance returns "" rather than null
 * from every getter until a setter is given null. Nothing here checks that related fields agree,
 * such as requiring track_results in the case the note beside it calls mandatory.
 */
package com.meldazo.mendian.activity.making.bean;

/**
 * 填写跟进时间bean
 */

public class Updatetimeone extends BaseModel {

    private String record_id  = "";//记录id
    private String uid  = "";//客户id
    private String tracktype = "";//跟进类型
    private String plantime  = "";//下次跟进时间
    private String beizhu   = "";//备注
    private String format1   = "";//跟进前计算期
    private String format2   = "";//跟进前档位
    private String loss  = "";//丢失原因
    /**
     * Image names go into one comma-joined string, e.g. "a.jpg,b.jpg" for two; the empty default
     * holds no names.
     */
    private String track_results   = "";//跟进结果 出两套方案需上传图片的时候必填（图片按英文逗号分隔）
    /**
     * Empty by default like the rest; it has no note, and nothing in this class reads it.
     */
    private String paymentpaper   = "";
    private String track_status  = "";//跟进状态
    private String ordernum  = "";//首包编号

    public String getBeizhu() {
        return beizhu;
    }

    public String getFormat1() {
        return format1;
    }

    public String getFormat2() {
        return format2;
    }

    public String getLoss() {
        return loss;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPaymentpaper() {
        return paymentpaper;
    }

    public String getPlantime() {
        return plantime;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getTrack_results() {
        return track_results;
    }

    public String getTrack_status() {
        return track_status;
    }

    public String getTracktype() {
        return tracktype;
    }

    public String getUid() {
        return uid;
    }

    /**
     * Setters store their argument as is, so null or untrimmed text reaches the getter unchanged.
     */
    public void setBeizhu(String beizhu) {
        this.beizhu = beizhu;
    }

    public void setFormat1(String format1) {
        this.format1 = format1;
    }

    public void setFormat2(String format2) {
        this.format2 = format2;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public void setOrdernum(String ordernum) {
        this.ordernum = ordernum;
    }

    public void setPaymentpaper(String paymentpaper) {
        this.paymentpaper = paymentpaper;
    }

    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setTrack_results(String track_results) {
        this.track_results = track_results;
    }

    public void setTrack_status(String track_status) {
        this.track_status = track_status;
    }

    public void setTracktype(String tracktype) {
        this.tracktype = tracktype;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
