/*
 * Collects five strings through setters; only markidsec can be read back through a getter, so the
 * rest are written for code that reads the fields directly.
 */
package com.meldazo.mendian.module.marking;

public class questionsublable {

    private String addstyle;
    private String markid;
    /**
     * markidsec is the one field with both a setter and a getter.
     */
    private String markidsec;
    private String markname;
    private String marknamesec;

    public void setAddstyle(String addstyle) {
        this.addstyle = addstyle;
    }

    public void setMarkid(String markid) {
        this.markid = markid;
    }

    public String getMarkidsec() {
        return markidsec;
    }

    public void setMarkidsec(String markidsec) {
        this.markidsec = markidsec;
    }

    public void setMarkname(String markname) {
        this.markname = markname;
    }

    public void setMarknamesec(String marknamesec) {
        this.marknamesec = marknamesec;
    }
}
