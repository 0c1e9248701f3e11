/*
 * Maps one row of tab_record, which DbRecordDao reads and writes through ORMLite. Each field is
 * stored in the column named in its annotation, and every value, the record time included, is kept
 * as a string. Rows are matched on id for update and delete. Serializable lets a whole record be
 * passed as one object.
 */
package com.meldazo.base.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 录单记录表
 *
 */

@DatabaseTable(tableName = "tab_record")
public class DbRecordBeanData extends DbBean implements Serializable {
    /**
     * id = true makes this String the primary key that update and delete match on. ORMLite does
     * not generate it, so the caller must set it before create.
     */
    @DatabaseField(columnName = "Id",id = true)
    private String id;
    @DatabaseField(columnName = "record_id")
    private String record_id;//录单id
    @DatabaseField(columnName = "record_time")
    private String record_time;//录单时间
    /**
     * Kept as a string like the other columns, so whatever text the caller sets is stored
     * unchanged.
     */
    @DatabaseField(columnName = "if_diaobo")
    private String if_diaobo;
    @DatabaseField(columnName = "visitor_head_img")
    private String visitor_head_img;//快照
    @DatabaseField(columnName = "visitor_head_img_cloud")
    private String visitor_head_img_cloud;//客户头像
    /**
     * Starts as "0" on newly built objects. When a row is loaded, ORMLite replaces it with the
     * stored column value.
     */
    @DatabaseField(columnName = "selectstuta")
    private String selectstuta = "0";

    public String getId() {
        return id;
    }

    public String getIf_diaobo() {
        return if_diaobo;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getSelectstuta() {
        return selectstuta;
    }

    public String getVisitor_head_img() {
        return visitor_head_img;
    }

    public String getVisitor_head_img_cloud() {
        return visitor_head_img_cloud;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIf_diaobo(String if_diaobo) {
        this.if_diaobo = if_diaobo;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setRecord_time(String record_time) {
        this.record_time = record_time;
    }

    public void setSelectstuta(String selectstuta) {
        this.selectstuta = selectstuta;
    }

    public void setVisitor_head_img(String visitor_head_img) {
        this.visitor_head_img = visitor_head_img;
    }

    public void setVisitor_head_img_cloud(String visitor_head_img_cloud) {
        this.visitor_head_img_cloud = visitor_head_img_cloud;
    }
}
