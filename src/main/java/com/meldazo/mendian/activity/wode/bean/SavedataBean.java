/*
 * An id and state pair with setters only; nothing here reads the values back.
 */
package com.meldazo.mendian.activity.wode.bean;

public class SavedataBean {

    private String id;
    private String state;

    public void setId(String id) {
        this.id = id;
    }

    public void setState(String state) {
        this.state = state;
    }
}
