/*
 * Maps one row of tab_groupall for GroupAllDao: a string primary key plus the group name, group id
 * and selectstuta columns, all kept as strings.
 */
package com.meldazo.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 汇总分组表
 *
 */

@DatabaseTable(tableName = "tab_groupall")
public class GroupAllBeanData extends DbBean implements Serializable {
    /**
     * Primary key that update and delete match on. group_id is an ordinary column beside it, so
     * the two values are set separately.
     */
    @DatabaseField(columnName = "Id",id = true)
    private String id;
    @DatabaseField(columnName = "group_name")
    private String group_name;//分组名称
    @DatabaseField(columnName = "group_id")
    private String group_id;//分组id
    /**
     * New objects start at "0". A row loaded from the table replaces it with the stored value.
     */
    @DatabaseField(columnName = "selectstuta")
    private String selectstuta = "0";

    public String getGroup_id() {
        return group_id;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getId() {
        return id;
    }

    public String getSelectstuta() {
        return selectstuta;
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

    public void setSelectstuta(String selectstuta) {
        this.selectstuta = selectstuta;
    }
}
