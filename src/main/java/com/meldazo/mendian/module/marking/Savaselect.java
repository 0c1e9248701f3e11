/*
 * Keeps two strings, serchuid and user_name. Both start as "", so their getters return null only
 * after null has been set explicitly.
 */
package com.meldazo.mendian.module.marking;

public class Savaselect {
    private String serchuid="";

    private String user_name="";
    public String getSerchuid() {
        return serchuid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setSerchuid(String serchuid) {
        this.serchuid = serchuid;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }
}
