/*
 * Maps a tab_robcustomer row: a string primary key, a customer id, and begin_time kept as an int.
 */
package com.meldazo.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 抢夺倒计时
 *
 */

@DatabaseTable(tableName = "tab_robcustomer")
public class RobCustomerData extends DbBean implements Serializable {
    @DatabaseField(columnName = "Id",id = true)
    private String id;
    @DatabaseField(columnName = "customer_id")
    private String customer_id;//客户id
    /**
     * Primitive int, so an object whose value was never set stores 0, not null.
     */
    @DatabaseField(columnName = "begin_time")
    private int   begin_time;//开始时间


    public int getBegin_time() {
        return begin_time;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getId() {
        return id;
    }

    public void setBegin_time(int begin_time) {
        this.begin_time = begin_time;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
