/*
 * Contract for a request taking a user id, project id and a second user id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface WoZhuanChengjiaoPresenter {
    void WoZhuanChengjiao(String uid,String project_id, String peoduid);
}
