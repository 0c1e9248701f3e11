/*
 * Holds one brand entry as four strings, brand_id, brand_img, brand_name and disabled, in a
 * mutable BaseModel bean.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * 选中的对象
 */

public class SelectedItemBeantwo extends BaseModel{

    /**
     * disabled is a String, not a boolean. Checks on it compare text, and it starts as null.
     */
    String disabled;
    String brand_id;
    String brand_img;
    String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_img() {
        return brand_img;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getDisabled() {
        return disabled;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_img(String brand_img) {
        this.brand_img = brand_img;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setDisabled(String disabled) {
        this.disabled = disabled;
    }

    /**
     * Prints all four fields in the order id, img, name, disabled. For example, brand_id "3" and
     * brand_name "A" with the rest unset give SelectedItemBeantwo{brand_id='3', brand_img='null',
     * brand_name='A', disabled='null'}.
     */
    @Override
    public String toString() {
        return "SelectedItemBeantwo{" +
                "brand_id='" + brand_id + '\'' +
                ", brand_img='" + brand_img + '\'' +
                ", brand_name='" + brand_name + '\'' +
                ", disabled='" + disabled + '\'' +
                '}';
    }
}
