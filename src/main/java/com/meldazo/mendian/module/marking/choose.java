/*
 * Holds thirteen text values, each starting as "0" and changed only through its own setter.
 * Nothing here reads one field to set another, and unlike its neighbours in this package the class
 * extends no base model.
 */
package com.meldazo.mendian.module.marking;

public class choose {
    /**
     * Every field, this one included, starts as "0" rather than null, so a fresh instance returns
     * "0" from each getter. A setter given null stores null, and after that the matching getter
     * returns null.
     */
    private String A = "0";
    private String B = "0";
    private String C = "0";
    private String D = "0";
    private String order_user = "0";
    private String repeat_user = "0";
    private String sec_user = "0";
    private String room_user = "0";
    private String design_user = "0";
    private String offer_user = "0";
    private String clerk_recommend = "0";
    private String design_recommend = "0";

    /**
     * Declared apart from the others but follows the same rule: it defaults to "0" and is replaced
     * only by its setter.
     */
    private String property_user = "0";

    public String getA() {
        return A;
    }

    public String getB() {
        return B;
    }


    public String getC() {
        return C;
    }

    public String getClerk_recommend() {
        return clerk_recommend;
    }

    public String getD() {
        return D;
    }

    public String getDesign_recommend() {
        return design_recommend;
    }

    public String getDesign_user() {
        return design_user;
    }

    public String getOffer_user() {
        return offer_user;
    }

    public String getOrder_user() {
        return order_user;
    }

    public String getProperty_user() {
        return property_user;
    }

    public String getRepeat_user() {
        return repeat_user;
    }

    public String getRoom_user() {
        return room_user;
    }

    public String getSec_user() {
        return sec_user;
    }

    /**
     * Setters store the argument as given, with no trimming, validation or null check. Since the
     * values are Strings, a caller comparing one to "0" needs equals, not ==, once a setter has
     * replaced the default.
     */
    public void setA(String a) {
        A = a;
    }

    public void setB(String b) {
        B = b;
    }

    public void setC(String c) {
        C = c;
    }

    public void setClerk_recommend(String clerk_recommend) {
        this.clerk_recommend = clerk_recommend;
    }

    public void setD(String d) {
        D = d;
    }

    public void setDesign_recommend(String design_recommend) {
        this.design_recommend = design_recommend;
    }

    public void setDesign_user(String design_user) {
        this.design_user = design_user;
    }

    public void setOffer_user(String offer_user) {
        this.offer_user = offer_user;
    }

    public void setOrder_user(String order_user) {
        this.order_user = order_user;
    }


    public void setProperty_user(String property_user) {
        this.property_user = property_user;
    }

    public void setRepeat_user(String repeat_user) {
        this.repeat_user = repeat_user;
    }

    public void setRoom_user(String room_user) {
        this.room_user = room_user;
    }

    public void setSec_user(String sec_user) {
        this.sec_user = sec_user;
    }
}
