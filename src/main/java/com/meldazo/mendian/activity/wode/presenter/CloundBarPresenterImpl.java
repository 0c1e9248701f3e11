/*
 * Calls that notify the view are guarded by null checks. The interactor is not checked, so it must
 * be set. A request shows progress and delegates to the interactor. The reply then arrives in
 * onFailure or onSuccess, which notify the view first and hide progress last.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.activity.wode.interactor.CloundBarInteractor;
import com.meldazo.mendian.activity.wode.view.CloundBarView;

/**
 * Shows progress, hands the paged bargain load to the interactor and receives the result as its
 * listener.
 */
public class CloundBarPresenterImpl implements CloundBarPresenter, CloundBarInteractor.GroupListFinishedListener {
    private CloundBarView mCloundBarView;
    private CloundBarInteractor mCloundBarInteractor;

    public CloundBarPresenterImpl(CloundBarView cloundBarView, CloundBarInteractor cloundBarInteractor) {
        this.mCloundBarView = cloundBarView;
        this.mCloundBarInteractor = cloundBarInteractor;
    }

    @Override
    public void BargainList(String pageNum, String pageSize) {
        if (mCloundBarView != null) {
            mCloundBarView.showProgress();
        }

        // This presenter is passed as the listener, so the interactor's completion lands in
        // onFailure or onSuccess below.
        mCloundBarInteractor.BargainList(pageNum, pageSize, this);
    }

    @Override
    public void onFailure() {
        if (mCloundBarView != null) {
            mCloundBarView.failure();
        }
        mCloundBarView.hideProgress();
    }

    /**
     * The result comes in as the group bean's ResultBean, matching the interactor's listener
     * signature.
     */
    @Override
    public void onSuccess(CloundGroupBean.ResultBean cloundGroupBean) {
        if (mCloundBarView != null) {
            mCloundBarView.success(cloundGroupBean);
        }
        mCloundBarView.hideProgress();
    }


}
