package com.meldazo.ccdemo.net.model;

import com.lidroid.xutils.db.annotation.Id;

/**
 * A saved search word: one row of the local search-history table (columns id, name).
 */
public class HousingSearchHistory {

    @Id
    private int id;
    private String name;

    public String getName() {
        return name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
