/*
 * Maps one row of tab_zygrouplist for ZyGroupListDao: a string primary key plus a user uuid, name,
 * head image, phone and selectstuta, all stored as strings. ZyGroupListDao's keyword search
 * matches on user_name and phone_number, so those column names must stay as they are.
 */
package com.meldazo.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 专员列表数据库
 *
 */
@DatabaseTable(tableName = "tab_zygrouplist")
public class ZyGroupListBeanData extends DbBean implements Serializable {
    /**
     * Primary key used by update and delete. uuid is a separate column, so the two can differ.
     */
    @DatabaseField(columnName = "Id",id = true)
    private String id;
    @DatabaseField(columnName = "uuid")
    private String uuid;//用户uuid
    @DatabaseField(columnName = "user_name")
    private String user_name;//用户名称
    /**
     * Stored as plain text exactly as set. Nothing here loads or checks it.
     */
    @DatabaseField(columnName = "user_head")
    private String user_head;//头像
    @DatabaseField(columnName = "phone_number")
    private String phone_number;//电话
    /**
     * New objects start with "0". A loaded row replaces it with the stored column value.
     */
    @DatabaseField(columnName = "selectstuta")
    private String selectstuta = "0";

    public String getId() {
        return id;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getSelectstuta() {
        return selectstuta;
    }

    public String getUser_head() {
        return user_head;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUuid() {
        return uuid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setSelectstuta(String selectstuta) {
        this.selectstuta = selectstuta;
    }

    public void setUser_head(String user_head) {
        this.user_head = user_head;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
