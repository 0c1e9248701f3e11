/*
 * Declares one share request taking user id, fission id and type.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface FissionSharePresenter {

    void FissionShare(String userId, String fissionId, String type);
}
