/*
 * Contract for a request taking a user id and project id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface WoZhuanNoChengjiaoPresenter {
    void WoZhuanNoChengjiao(String uid, String project_id);
}
