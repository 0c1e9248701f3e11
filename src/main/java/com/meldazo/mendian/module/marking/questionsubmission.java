/*
 * Collects five strings through setters; only detailid has a getter, so the other four are filled
 * here to be read by code that reads the fields directly.
 */
package com.meldazo.mendian.module.marking;

public class questionsubmission {

    /**
     * Unset fields stay null.
     */
    private String detailid;
    private String markid;
    private String markname;
    private String marknamesec;
    private String marktype;

    public String getDetailid() {
        return detailid;
    }

    public void setDetailid(String detailid) {
        this.detailid = detailid;
    }

    public void setMarkid(String markid) {
        this.markid = markid;
    }

    public void setMarkname(String markname) {
        this.markname = markname;
    }

    public void setMarknamesec(String marknamesec) {
        this.marknamesec = marknamesec;
    }

    public void setMarktype(String marktype) {
        this.marktype = marktype;
    }
}
