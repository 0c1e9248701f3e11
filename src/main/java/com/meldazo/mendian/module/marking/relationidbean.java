/*
 * Collects three strings through setters with no getters, so the values are only read by code that
 * reads the fields directly; unset ones stay null.
 */
package com.meldazo.mendian.module.marking;

public class relationidbean {

    private String identity;
    private String jccf_type;
    private String relation_recordid;

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public void setJccf_type(String jccf_type) {
        this.jccf_type = jccf_type;
    }

    public void setRelation_recordid(String relation_recordid) {
        this.relation_recordid = relation_recordid;
    }
}
