/*
 * Holds the scan reply. Unlike its sibling replies, it has no result wrapper: status, the activity
 * id and name, money, and the name, phone and type all sit directly on the object, and all are
 * read-only strings.
 */
package com.meldazo.mendian.module.order;

import com.meldazo.base.moudle.BaseModel;

public class ScanRes extends BaseModel {

    /**
     * The status is a String rather than the int flag the other replies use, so compare it as
     * text.
     */
    private String status;
    private String activity_id;
    private String activity_name;
    private String money;
    private String name;
    private String phone;
    private String type;

    public String getStatus() {
        return status;
    }

    public String getActivity_id() {
        return activity_id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getType() {
        return type;
    }
}
