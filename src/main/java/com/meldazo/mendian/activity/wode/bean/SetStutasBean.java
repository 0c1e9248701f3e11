/*
 * Stores four text values, fans, fission, assemble and bargain, with plain accessors and no
 * checks, on top of the BaseModel from the base.moudle package.
 */
package com.meldazo.mendian.activity.wode.bean;

import com.meldazo.base.moudle.BaseModel;

/**
 * The same four names appear in the DataBean of ToolSetBean, but nothing here converts between the
 * two types.
 */
public class SetStutasBean extends BaseModel {

    private String fans;
    private String fission;
    private String assemble;
    private String bargain;

    public String getFans() {
        return fans;
    }

    public String getFission() {
        return fission;
    }

    public String getAssemble() {
        return assemble;
    }

    public String getBargain() {
        return bargain;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFission(String fission) {
        this.fission = fission;
    }

    public void setAssemble(String assemble) {
        this.assemble = assemble;
    }

    public void setBargain(String bargain) {
        this.bargain = bargain;
    }
}
