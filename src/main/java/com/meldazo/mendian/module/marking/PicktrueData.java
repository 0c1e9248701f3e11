/*
 * Holds a single image entry as three strings, img_number, activity_img and img_id, in a plain
 * BaseModel bean.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

public class PicktrueData extends BaseModel{
    String img_number;
    /**
     * Starts as "", so getActivity_img returns empty text rather than null until it is set.
     * img_number and img_id start as null.
     */
    String activity_img="";
    String img_id;

    public String getActivity_img() {
        return activity_img;
    }

    public String getImg_id() {
        return img_id;
    }

    public String getImg_number() {
        return img_number;
    }

    public void setActivity_img(String activity_img) {
        this.activity_img = activity_img;
    }

    public void setImg_id(String img_id) {
        this.img_id = img_id;
    }

    public void setImg_number(String img_number) {
        this.img_number = img_number;
    }
}
