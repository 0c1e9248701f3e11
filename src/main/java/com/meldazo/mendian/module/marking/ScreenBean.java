/*
 * Pairs a Customertext string with a Customerstatus string. There is no no-arg constructor, so
 * both values are supplied whenever an instance is created.
 */
package com.meldazo.mendian.module.marking;

public class ScreenBean {
    private String Customertext;
    private String Customerstatus;

    /**
     * Takes the text first and the status second. The two assignments are independent, so the
     * order they run in has no effect.
     */
    public ScreenBean(String customertext, String customerstatus) {
        Customerstatus= customerstatus;
        Customertext  = customertext;
    }


    public String getCustomerstatus() {
        return Customerstatus;
    }

    public String getCustomertext() {
        return Customertext;
    }

    public void setCustomerstatus(String customerstatus) {
        Customerstatus = customerstatus;
    }

    public void setCustomertext(String customertext) {
        Customertext = customertext;
    }
}
