/*
 * Loads recommendation data for one user id. The request shows progress and goes to the interactor
 * with this object as listener. On success the view gets the ResultBean and progress is hidden. On
 * failure only failure() is called.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;
import com.meldazo.mendian.activity.wode.interactor.CloundRecommendInteractor;
import com.meldazo.mendian.activity.wode.view.CloundRecommendView;

public class CloundRecommendPresenterImpl implements CloundRecommendPresenter, CloundRecommendInteractor.CloundRecommendFinishedListener {
    private CloundRecommendView mCloundRecommendView;
    private CloundRecommendInteractor mCloundRecommendInteractor;

    public CloundRecommendPresenterImpl(CloundRecommendView cloundRecommendView, CloundRecommendInteractor cloundRecommendInteractor) {
        this.mCloundRecommendView = cloundRecommendView;
        this.mCloundRecommendInteractor = cloundRecommendInteractor;
    }

    @Override
    public void CloundRecommend(String userid) {
        if (mCloundRecommendView != null) {
            mCloundRecommendView.showProgress();
        }

        // The user id is passed on unchanged, with no empty or null check here.
        mCloundRecommendInteractor.CloundRecommend(userid, this);
    }

    @Override
    public void onFailure() {
        if (mCloundRecommendView != null) {
            mCloundRecommendView.failure();
        }

    }

    @Override
    public void onSuccess(CloundRecommendBean.ResultBean cloundRecommendBean) {
        if (mCloundRecommendView != null) {
            mCloundRecommendView.success(cloundRecommendBean);
        }
        mCloundRecommendView.hideProgress();
    }


}
