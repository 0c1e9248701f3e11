/*
 * Serializable record pairing a department number string with content text under an xUtils @Id
 * integer key. Both strings start empty, the id starts at 0, and every setter returns nothing.
 */
package com.meldazo.ccdemo.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

public class NodeDataHC implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private int id = 0;
    private String dept_current_no = "";
    private String back_content = "";

    public String getBack_content() {
        return back_content;
    }

    public String getDept_current_no() {
        return dept_current_no;
    }

    public int getId() {
        return id;
    }

    public void setBack_content(String back_content) {
        this.back_content = back_content;
    }

    public void setDept_current_no(String dept_current_no) {
        this.dept_current_no = dept_current_no;
    }

    public void setId(int id) {
        this.id = id;
    }
}
