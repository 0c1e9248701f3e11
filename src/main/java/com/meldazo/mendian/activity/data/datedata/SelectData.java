/*
 * A mutable pair of strings, time and type, with plain getters and setters. Both stay null until
 * set.
 */
package com.meldazo.mendian.activity.data.datedata;

public class SelectData {

    private String time;
    private String type;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
