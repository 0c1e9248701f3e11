/*
 * Collects the settings of an activity as strings: title, amount and total, a start and end time,
 * images, store, style, a city limit with province and city, capital values, and min/max pairs for
 * fission, forward, browse and enroll. It is a mutable holder extending BaseModel, with a getter
 * and setter for each field and no logic linking fields together. The fields are package-private,
 * so other classes in this package can read and write them directly without going through the
 * setters.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

public class NewActivityData extends BaseModel{
    /**
     * Numeric-looking values such as amount and total are kept as strings. Any arithmetic needs
     * the caller to parse them first, and parsing fails on empty or non-numeric text.
     */
    String amount;
    String title;
    String start_time;
    String end_time;
    /**
     * capital_from, activity_img and cover_img start as the empty string, so on a new object their
     * getters return "" rather than null. amount, title, the times, store_id, total, style and
     * city_limit start as null.
     */
    String capital_from="";
    String activity_img="";
    String cover_img="";
    String store_id;
    String total;
    String style;
    String city_limit;


    /**
     * Each min and max value is stored on its own. Nothing here checks that min is at or below
     * max, so a pair such as fission_min "10" and fission_max "5" is kept as given.
     */
    String activity_capital;
    String fission_min;
    String fission_max;
    String forward_min;
    String forward_max;
    String browse_min;
    String browse_max;
    String enroll_min;
    String enroll_max;
    /**
     * province and city also default to "", while city_limit next to them in meaning still starts
     * as null.
     */
    String province="";
    String city="";

    public String getTitle() {
        return title;
    }

    public String getActivity_capital() {
        return activity_capital;
    }

    public String getFission_min() {
        return fission_min;
    }

    public String getFission_max() {
        return fission_max;
    }

    public String getForward_min() {
        return forward_min;
    }

    public String getForward_max() {
        return forward_max;
    }

    public String getBrowse_min() {
        return browse_min;
    }

    public String getBrowse_max() {
        return browse_max;
    }

    public String getEnroll_min() {
        return enroll_min;
    }

    public String getEnroll_max() {
        return enroll_max;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCity_limit() {
        return city_limit;
    }

    public String getCapital_from() {
        return capital_from;
    }

    public String getActivity_img() {
        return activity_img;
    }

    public String getCover_img() {
        return cover_img;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getTotal() {
        return total;
    }

    public String getStyle() {
        return style;
    }



    /**
     * The setters accept any string, including null. Passing null replaces the "" default on
     * fields that have one.
     */
    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setActivity_capital(String activity_capital) {
        this.activity_capital = activity_capital;
    }

    public void setFission_min(String fission_min) {
        this.fission_min = fission_min;
    }

    public void setFission_max(String fission_max) {
        this.fission_max = fission_max;
    }

    public void setForward_min(String forward_min) {
        this.forward_min = forward_min;
    }

    public void setForward_max(String forward_max) {
        this.forward_max = forward_max;
    }

    public void setBrowse_min(String browse_min) {
        this.browse_min = browse_min;
    }

    public void setBrowse_max(String browse_max) {
        this.browse_max = browse_max;
    }

    public void setEnroll_min(String enroll_min) {
        this.enroll_min = enroll_min;
    }

    public void setEnroll_max(String enroll_max) {
        this.enroll_max = enroll_max;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCity_limit(String city_limit) {
        this.city_limit = city_limit;
    }

    public void setCapital_from(String capital_from) {
        this.capital_from = capital_from;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
