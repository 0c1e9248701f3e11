/*
 * Holds four strings for one chosen entry, relationid, identity, visitor_id and jccf_type, in a
 * mutable BaseModel bean with a getter and setter for each.
 */
package com.meldazo.mendian.module.marking;

import com.meldazo.base.moudle.BaseModel;

/**
 * 选中的对象
 */

public class SelectedItemBean extends BaseModel{


    String relationid;
    String identity;


    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    String visitor_id;


    String jccf_type;

    public String getVisitor_id() {
        return visitor_id;
    }

    public void setVisitor_id(String visitor_id) {
        this.visitor_id = visitor_id;
    }

    public String getRelationid() {
        return relationid;
    }

    public void setRelationid(String relationid) {
        this.relationid = relationid;
    }

    /**
     * Only relationid and visitor_id are printed; identity and jccf_type are left out. A null
     * field prints as null, so relationid "5" with visitor_id unset gives
     * SelectedItemBean{relationid='5', visitor_id='null'}.
     */
    @Override
    public String toString() {
        return "SelectedItemBean{" +
                "relationid='" + relationid + '\'' +
                ", visitor_id='" + visitor_id + '\'' +
                '}';
    }

    public String getJccf_type() {
        return jccf_type;
    }

    public void setJccf_type(String jccf_type) {
        this.jccf_type = jccf_type;
    }
}
