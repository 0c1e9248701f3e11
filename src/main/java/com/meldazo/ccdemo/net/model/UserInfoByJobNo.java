/*
 * Serializable record holding a job string and content text under an xUtils @Id integer primary
 * key. It has empty-string and zero defaults and void setters that assign fields directly.
 */
package com.meldazo.ccdemo.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class UserInfoByJobNo implements Serializable {


    private static final long serialVersionUID = 1L;
    /**
     * =更具业务需要添加类属性
     */
    @Id
    private int id = 0;
    private String get_job = "";
    private String back_content = "";

    public String getBack_content() {
        return back_content;
    }

    public String getGet_job() {
        return get_job;
    }

    public int getId() {
        return id;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

    public void setGet_job(String get_job) {
        this.get_job = get_job;
    }

    public void setId(int id) {
        this.id = id;
    }
}
