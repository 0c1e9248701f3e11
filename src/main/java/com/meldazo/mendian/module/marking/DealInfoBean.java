/*
 * Holds one deal record as twenty-two String fields, each with a getter and none with a setter, so
 * only code that writes the fields directly can fill it. Unlike the reply classes beside it, it
 * does not extend BaseModel.
 */
package com.meldazo.mendian.module.marking;

public class DealInfoBean {

    /**
     * Every field is a String, including ids, times and flags, so callers must parse or compare
     * them as text; a missing field reads null.
     */
    private String baobei;
    private String customer_id;
    private String cz_type;
    private String db_set;
    private String info_type;
    private String mark_baobei;
    private String only_unique;
    private String ordernum;
    private String phone_type;
    /**
     * record_id and self_record_id are separate fields; nothing here ties one to the other.
     */
    private String record_id;
    private String record_time;
    /**
     * recudesum is text too; turning it into a number is up to the caller and fails on null or
     * empty input.
     */
    private String recudesum;
    private String relation_type;
    private String rob_time;
    private String self_record_id;
    private String store_id;
    private String store_name;
    private String tag_type;
    private String type_name;
    private String uid;
    private String user_name;
    private String wechat_type;

    public String getBaobei() {
        return baobei;
    }

    public String getCustomer_id() {
        return customer_id;
    }

    public String getCz_type() {
        return cz_type;
    }

    public String getDb_set() {
        return db_set;
    }

    public String getInfo_type() {
        return info_type;
    }

    public String getMark_baobei() {
        return mark_baobei;
    }

    public String getOnly_unique() {
        return only_unique;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public String getPhone_type() {
        return phone_type;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getRecord_time() {
        return record_time;
    }

    public String getRecudesum() {
        return recudesum;
    }

    public String getRelation_type() {
        return relation_type;
    }

    public String getRob_time() {
        return rob_time;
    }

    public String getSelf_record_id() {
        return self_record_id;
    }

    public String getStore_id() {
        return store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getTag_type() {
        return tag_type;
    }

    public String getType_name() {
        return type_name;
    }

    public String getUid() {
        return uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getWechat_type() {
        return wechat_type;
    }
}
