/*
 * Holds four visitor strings that are written only through setters; with no getters, the fields
 * can be read back only by reflection, and each stays null until it is set.
 */
package com.meldazo.mendian.module.mine;

public class VisitorsBean {

    private String vbuild;
    private String vid;
    private String vname;
    private String vphone;

    public void setVbuild(String vbuild) {
        this.vbuild = vbuild;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setVphone(String vphone) {
        this.vphone = vphone;
    }
}
