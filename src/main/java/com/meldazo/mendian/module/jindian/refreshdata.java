package com.meldazo.mendian.module.jindian;

/**
 * EventBus event asking the visitor lists to reload for a day.
 */
public class refreshdata {

    private String searchTime;

    public String getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(String searchTime) {
        this.searchTime = searchTime;
    }
}
