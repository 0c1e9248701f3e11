/*
 * Holds eight ticket-related strings with getters only and no constructor or setters, so the
 * fields can be filled only reflectively and stay null otherwise. Unlike the reply classes, it has
 * no BaseModel parent or result wrapper.
 */
package com.meldazo.mendian.module.order;

public class CaptureBean {

    private String amount;
    private String explains;
    private String id;
    private String name;
    private String phone;
    private String ticketname;
    private String tictype;
    private String type;

    public String getAmount() {
        return amount;
    }

    public String getExplains() {
        return explains;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getTicketname() {
        return ticketname;
    }

    public String getTictype() {
        return tictype;
    }

    public String getType() {
        return type;
    }
}
