/*
 * Mutable holder of three independent text values, checkNumber, number and tag. Each setter stores
 * what it is given, null included, with no checks.
 */
package com.meldazo.mendian.activity.wode.model;

public class TaskNeedRefresh {

    private String checkNumber;
    private String number;
    private String tag;

    public String getCheckNumber() {
        return checkNumber;
    }

    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
