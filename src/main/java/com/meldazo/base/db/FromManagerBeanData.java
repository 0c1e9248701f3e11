/*
 * Maps one ORMLite row of table tab_frommanager: a customer waiting to be allocated, with name,
 * phone, head image, appointment time and a selection flag. Every column is text, and the getters
 * and setters only read and write the fields that ORMLite fills and saves by column name.
 */
package com.meldazo.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 待分配客户表
 *
 */

@DatabaseTable(tableName = "tab_frommanager")
public class FromManagerBeanData extends DbBean implements Serializable {
    /**
     * With id = true ORMLite uses this string as the primary key, so lookups, updates and deletes
     * by id go through it, and two beans with the same id stand for one row.
     */
    @DatabaseField(columnName = "Id", id = true)
    private String id;
    /**
     * Kept apart from the row key, so nothing in this table forces it to be unique.
     */
    @DatabaseField(columnName = "visitor_id")
    private String visitor_id;//客户id
    @DatabaseField(columnName = "name")
    private String name;//姓名
    @DatabaseField(columnName = "phone")
    private String phone;//电话
    @DatabaseField(columnName = "customer_img")
    private String customer_img;//头像
    @DatabaseField(columnName = "plantime")
    private String plantime;//预约时间
    /**
     * "1" when the row is ticked for allocation, "0" otherwise.
     */
    @DatabaseField(columnName = "selectstuta")
    private String selectstuta;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitor_id() {
        return visitor_id;
    }

    public void setVisitor_id(String visitor_id) {
        this.visitor_id = visitor_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCustomer_img() {
        return customer_img;
    }

    public void setCustomer_img(String customer_img) {
        this.customer_img = customer_img;
    }

    public String getPlantime() {
        return plantime;
    }

    public void setPlantime(String plantime) {
        this.plantime = plantime;
    }

    public String getSelectstuta() {
        return selectstuta;
    }

    public void setSelectstuta(String selectstuta) {
        this.selectstuta = selectstuta;
    }
}
