/*
 * Plain holder of three strings, hand_uid, trans_storeid and trans_usertype, each with a getter
 * and setter. Unlike the other beans in this package, it has no result/status wrapper.
 */
package com.meldazo.personnel.moudle;

import com.meldazo.base.BaseModeltwo;

/**
 * 店员调店的Bean
 */
public class updClerkStoreBean extends BaseModeltwo {

    private String hand_uid;
    private String trans_storeid;
    private String trans_usertype;

    public String getHand_uid() {
        return hand_uid;
    }

    public String getTrans_storeid() {
        return trans_storeid;
    }

    public String getTrans_usertype() {
        return trans_usertype;
    }

    public void setHand_uid(String hand_uid) {
        this.hand_uid = hand_uid;
    }

    public void setTrans_storeid(String trans_storeid) {
        this.trans_storeid = trans_storeid;
    }

    public void setTrans_usertype(String trans_usertype) {
        this.trans_usertype = trans_usertype;
    }
}
