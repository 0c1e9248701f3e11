/*
 * Holds the text fields of a single design record, with no nesting. Every field starts as an empty
 * string, so a freshly created object returns "" from each getter instead of null.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.mendian.activity.making.bean.BaseModel;

/**
 * Extends the BaseModel from the making.bean package, not the one the Cloud beans import.
 */
public class DesignActivityOne extends BaseModel {

    /**
     * Because of the "" initial value, isEmpty() checks are enough on a new object, but a setter
     * called with null stores null, so callers that accept input from elsewhere still need null
     * checks.
     */
    private String project_id="";
    private String photoeimg="";
    private String house_img="";
    /**
     * Stored as text, so comparing two ids needs equals; == compares references and can be false
     * for equal text.
     */
    private String uid="";
    private String workid="";
    private String vr_choosestyle="";
    private String vr_choosestylename="";
    /**
     * Returned exactly as set; nothing here checks its format.
     */
    private String vr_link="";
    private String video_link="";
    private String vr_title="";
    private String photoeditor="";

    public String getProject_id() {
        return project_id;
    }

    public String getPhotoeimg() {
        return photoeimg;
    }

    public String getHouse_img() {
        return house_img;
    }

    public String getUid() {
        return uid;
    }

    public String getWorkid() {
        return workid;
    }

    public String getVr_choosestyle() {
        return vr_choosestyle;
    }

    public String getVr_choosestylename() {
        return vr_choosestylename;
    }

    public String getVr_link() {
        return vr_link;
    }

    public String getVideo_link() {
        return video_link;
    }

    public String getVr_title() {
        return vr_title;
    }

    public String getPhotoeditor() {
        return photoeditor;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public void setPhotoeimg(String photoeimg) {
        this.photoeimg = photoeimg;
    }

    public void setHouse_img(String house_img) {
        this.house_img = house_img;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWorkid(String workid) {
        this.workid = workid;
    }

    public void setVr_choosestyle(String vr_choosestyle) {
        this.vr_choosestyle = vr_choosestyle;
    }

    public void setVr_choosestylename(String vr_choosestylename) {
        this.vr_choosestylename = vr_choosestylename;
    }

    public void setVr_link(String vr_link) {
        this.vr_link = vr_link;
    }

    public void setVideo_link(String video_link) {
        this.video_link = video_link;
    }

    public void setVr_title(String vr_title) {
        this.vr_title = vr_title;
    }

    public void setPhotoeditor(String photoeditor) {
        this.photoeditor = photoeditor;
    }
}
