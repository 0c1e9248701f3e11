/*
 * Declares one request that loads recommendation data for a user id.
 */
package com.meldazo.mendian.activity.wode.presenter;

public interface CloundRecommendPresenter {

    void CloundRecommend(String userid);
}
