/*
 * Runs one paged fission-list load. FissionList shows progress and hands the page to the
 * interactor, with itself as listener, and the reply comes back through onFailure or onSuccess.
 * Both callbacks report to the view before hiding progress, so progress is shown for the whole
 * request.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.activity.wode.interactor.CloundFissionInteractor;
import com.meldazo.mendian.activity.wode.view.CloundFissionView;

public class CloundFissionPresenterImpl implements CloundFissionPresenter, CloundFissionInteractor.FissionListFinishedListener {
    private CloundFissionView mCloundFissionView;
    private CloundFissionInteractor mCloundFissionInteractor;

    public CloundFissionPresenterImpl(CloundFissionView cloundFissionView, CloundFissionInteractor cloundFissionInteractor) {
        this.mCloundFissionView = cloundFissionView;
        this.mCloundFissionInteractor = cloundFissionInteractor;
    }

    @Override
    public void FissionList(String pageNum, String pageSize) {
        if (mCloundFissionView != null) {
            mCloundFissionView.showProgress();
        }

        // Page number and size pass through unchanged as strings, with no parsing or range check
        // here.
        mCloundFissionInteractor.FissionList(pageNum, pageSize, this);
    }

    @Override
    public void onFailure() {
        if (mCloundFissionView != null) {
            mCloundFissionView.failure();
        }
        mCloundFissionView.hideProgress();
    }

    @Override
    public void onSuccess(CloundFissionBean.ResultBean cloundFissionBean) {
        if (mCloundFissionView != null) {
            mCloundFissionView.success(cloundFissionBean);
        }
        mCloundFissionView.hideProgress();
    }


}
