/*
 * Holds two strings, gongjuname and isshouquan, in a BaseModel bean. isshouquan is text rather
 * than a boolean, so callers compare its string value.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

public class TuoGuanBean extends BaseModel{
    private String gongjuname;
    private String isshouquan;

    public String getGongjuname() {
        return gongjuname;
    }

    public String getIsshouquan() {
        return isshouquan;
    }

    public void setGongjuname(String gongjuname) {
        this.gongjuname = gongjuname;
    }

    public void setIsshouquan(String isshouquan) {
        this.isshouquan = isshouquan;
    }
}
