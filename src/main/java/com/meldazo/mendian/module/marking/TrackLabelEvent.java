/*
 * Carries a pagetype and a search string fixed at construction. There are no setters, so both
 * values stay as they were passed, nulls included.
 */
package com.meldazo.mendian.module.marking;

public class TrackLabelEvent{

    private String pagetype;

    private String search;

    public TrackLabelEvent(String pagetype,String search) {
        this.pagetype = pagetype;
        this.search = search;
    }

    public String getPagetype() {
        return pagetype;
    }

    public String getSearch() {
        return search;
    }
}
