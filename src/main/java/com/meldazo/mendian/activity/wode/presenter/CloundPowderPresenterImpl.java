/*
 * Drives one paged powder-list request. PowderList shows progress and delegates to the interactor
 * with this object as listener. The reply returns through onFailure or onSuccess, which update the
 * view and then hide progress. Nothing is cached, so every call issues a new request.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.activity.wode.interactor.CloundPowderInteractor;
import com.meldazo.mendian.activity.wode.view.CloundPowderView;

public class CloundPowderPresenterImpl implements CloundPowderPresenter, CloundPowderInteractor.PowderListFinishedListener {
    /**
     * Supplied once by the constructor, and every callback reports through this view.
     */
    private CloundPowderView mCloundPowderView;
    private CloundPowderInteractor mCloundPowderInteractor;

    public CloundPowderPresenterImpl(CloundPowderView cloundPowderView, CloundPowderInteractor cloundPowderInteractor) {
        this.mCloundPowderView = cloundPowderView;
        this.mCloundPowderInteractor = cloundPowderInteractor;
    }

    @Override
    public void PowderList(String pageNum, String pageSize) {
        if (mCloundPowderView != null) {
            mCloundPowderView.showProgress();
        }

        mCloundPowderInteractor.PowderList(pageNum, pageSize, this);
    }

    @Override
    public void onFailure() {
        if (mCloundPowderView != null) {
            mCloundPowderView.failure();
        }
        mCloundPowderView.hideProgress();
    }

    @Override
    public void onSuccess(CloundPowderBean.ResultBean cloundPowderBean) {
        if (mCloundPowderView != null) {
            mCloundPowderView.success(cloundPowderBean);
        }
        mCloundPowderView.hideProgress();
    }


}
