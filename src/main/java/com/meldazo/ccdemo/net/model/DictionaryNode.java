/*
 * Serializable row type for dictionary entries that pairs a label type, a display label, a key
 * value and a sort value with an integer id. Plain getters and void setters read and write the
 * fields directly. String fields start empty and the id starts at 0.
 */
package com.meldazo.ccdemo.net.model;

import com.lidroid.xutils.db.annotation.Id;

import java.io.Serializable;

/**
 * 房宝典数据表
 */
public class DictionaryNode implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    private int id = 0;
    private String dict_label_type = "";//": "other_rights" ,//类别标签
    private String dict_label = "";//": "绿化"
    private String dict_value = "";//": "GREEN_SPACE",//key值
    /**
     * Sort order is held as text, so comparing it with String ordering puts "270" before "30". A
     * numeric order needs the value parsed first.
     */
    private String dict_sort = "";//": "270"

    public String getDict_label() {
        return dict_label;
    }

    public String getDict_label_type() {
        return dict_label_type;
    }

    public String getDict_sort() {
        return dict_sort;
    }

    public String getDict_value() {
        return dict_value;
    }

    public int getId() {
        return id;
    }

    public void setDict_label(String dict_label) {
        this.dict_label = dict_label;
    }

    public void setDict_label_type(String dict_label_type) {
        this.dict_label_type = dict_label_type;
    }

    public void setDict_sort(String dict_sort) {
        this.dict_sort = dict_sort;
    }

    public void setDict_value(String dict_value) {
        this.dict_value = dict_value;
    }

    public void setId(int id) {
        this.id = id;
    }


}
