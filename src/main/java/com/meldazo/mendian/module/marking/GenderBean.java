package com.meldazo.mendian.module.marking;

/**
 * One gender choice of the custom filter: its text and status ("1" = selected).
 */
public class GenderBean {

    private String gendetext;
    private String gendestatus;

    public GenderBean(String gendetext, String gendestatus) {
        this.gendetext = gendetext;
        this.gendestatus = gendestatus;
    }

    public String getGendestatus() {
        return gendestatus;
    }

    public void setGendestatus(String gendestatus) {
        this.gendestatus = gendestatus;
    }

    public String getGendetext() {
        return gendetext;
    }
}
