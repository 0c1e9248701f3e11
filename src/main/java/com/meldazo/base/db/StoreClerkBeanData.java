/*
 * Maps a tab_storeclerk row and also acts as a list entry through MultiItemEntity. All columns are
 * strings. getItemType turns the type column into the int view type that the list adapter uses.
 * Because the columns cover both group fields and person fields, any one row may leave several of
 * them null.
 */
package com.meldazo.base.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 员工分组管理表
 *
 */

@DatabaseTable(tableName = "tab_storeclerk")
public class StoreClerkBeanData extends DbBean implements Serializable ,MultiItemEntity{
    /**
     * Primary key used to match rows for update and delete. It is set by the caller, not
     * generated.
     */
    @DatabaseField(columnName = "Id",id = true)
    private String id;
    @DatabaseField(columnName = "group_name")
    private String group_name;//分组名称
    @DatabaseField(columnName = "position")
    private String position;//职位
    /**
     * Count held as text, so any numeric use needs parsing by the caller.
     */
    @DatabaseField(columnName = "num")
    private String num;//人数
    /**
     * Defaults to "" instead of null, so a new object stores an empty group id unless one is set.
     */
    @DatabaseField(columnName = "group_id")
    private String group_id ="";//分组id
    @DatabaseField(columnName = "uuid")
    private String uuid;//员工id
    @DatabaseField(columnName = "user_name")
    private String user_name;//用户名称
    @DatabaseField(columnName = "user_head")
    private String user_head;//头像
    @DatabaseField(columnName = "phone_number")
    private String phone_number;//电话
    @DatabaseField(columnName = "store_id")
    private String store_id;//门店id
    /**
     * Must hold a decimal integer string such as "1", because getItemType parses it.
     */
    @DatabaseField(columnName = "type")
    private String type;//列表条目类型

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getId() {
        return id;
    }


    public String getNum() {
        return num;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public void setId(String id) {
        this.id = id;
    }


    public void setNum(String num) {
        this.num = num;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public String getPosition() {
        return position;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getType() {
        return type;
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

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setType(String type) {
        this.type = type;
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

    /**
     * Parses type on each call: "2" gives item type 2. A null or non-numeric type throws
     * NumberFormatException from parseInt.
     */
    @Override
    public int getItemType() {
        return Integer.parseInt(getType());
    }
}
