/*
 * Contract for fetching a user's recommendation data in one request, with no page argument, and
 * reporting it to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;

public interface CloundRecommendInteractor {

    interface CloundRecommendFinishedListener {
        void onSuccess(CloundRecommendBean.ResultBean result);


        void onFailure();
    }

    void CloundRecommend(String uuid, CloundRecommendFinishedListener cloundRecommendFinishedListener);

}
