/*
 * Serializable holder for one bonus record's seven string fields, each starting as an empty string
 * so an unset field reads as "" rather than null. Every setter returns this, so a record can be
 * filled in one chained expression.
 */
package com.meldazo.ccdemo.net.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so serialization computes one from the class's members, and
 * that ID changes whenever fields or methods are added, removed or retyped.
 */
public class BonusNode implements Serializable {
    /**
     * =更具业务需要添加类属性
     */
    private String bonus_sn = "";
    private String bonus_id = "";
    private String bonus_type = "";
    private String bonus_name = "";
    private String use_start_date = "";
    private String use_end_date = "";
    private String bonus_type_money = "";

    public String getBonus_sn() {
        return bonus_sn;
    }

    /**
     * The accessors for id, name, type and type money use the "Bounds" spelling while the fields
     * use "bonus". Mapping by field name therefore sees bonus_id, but mapping by JavaBeans
     * accessor name sees bounds_id.
     */
    public String getBounds_id() {
        return bonus_id;
    }

    public String getBounds_name() {
        return bonus_name;
    }

    public String getBounds_type() {
        return bonus_type;
    }

    public String getBounds_type_money() {
        return bonus_type_money;
    }

    public String getUse_end_date() {
        return use_end_date;
    }

    public String getUse_start_date() {
        return use_start_date;
    }

    public BonusNode setBonus_sn(String bonus_sn) {
        this.bonus_sn = bonus_sn;
        return this;
    }

    public BonusNode setBounds_id(String bonus_id) {
        this.bonus_id = bonus_id;
        return this;
    }

    public BonusNode setBounds_name(String bonus_name) {
        this.bonus_name = bonus_name;
        return this;
    }

    public BonusNode setBounds_type(String bonus_type) {
        this.bonus_type = bonus_type;
        return this;
    }

    public BonusNode setBounds_type_money(String bonus_type_money) {
        this.bonus_type_money = bonus_type_money;
        return this;
    }

    public BonusNode setUse_end_date(String use_end_date) {
        this.use_end_date = use_end_date;
        return this;
    }

    public BonusNode setUse_start_date(String use_start_date) {
        this.use_start_date = use_start_date;
        return this;
    }

}
