/*
 * Carries a single refresh string, set and read through its two accessors.
 */
package com.meldazo.mendian.module.jindian;

public class BilSucNot {

    private String refresh;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
