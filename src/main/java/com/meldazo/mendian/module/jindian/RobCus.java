/*
 * Mutable pair of a customer id and an info string. Both start null and change only through the
 * setters.
 */
package com.meldazo.mendian.module.jindian;

public class RobCus {

    private String customer_id;
    private String info;

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }
}
