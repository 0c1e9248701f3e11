/*
 * Plain data holder pairing a task id and a pcid as Strings, with getters and setters and no
 * validation.
 */
package com.meldazo.mendian.activity.wode.model;

public class WxCodeBean {
    private String task_id1;
    private String pcid;

    public String getPcid() {
        return pcid;
    }

    public String getTask_id1() {
        return task_id1;
    }

    public void setPcid(String pcid) {
        this.pcid = pcid;
    }

    public void setTask_id1(String task_id1) {
        this.task_id1 = task_id1;
    }
}
