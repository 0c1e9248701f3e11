/*
 * Mutable holder for a single design number kept as text, with a plain getter and setter.
 */
package com.meldazo.mendian.activity.wode.model;

public class TaskCheckRefresh {
    private String designNumber;

    public String getDesignNumber() {
        return designNumber;
    }

    public void setDesignNumber(String designNumber) {
        this.designNumber = designNumber;
    }
}
