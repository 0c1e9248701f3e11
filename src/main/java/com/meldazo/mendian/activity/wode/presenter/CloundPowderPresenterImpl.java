package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.activity.wode.interactor.CloundPowderInteractor;
import com.meldazo.mendian.activity.wode.view.CloundPowderView;

/**
 * Shows progress, hands the paged powder load to the interactor and receives the result as its
 * listener.
 */
public class CloundPowderPresenterImpl implements CloundPowderPresenter, CloundPowderInteractor.PowderListFinishedListener {
    private CloundPowderView mCloundGroupView;
    private CloundPowderInteractor mCloundGroupInteractor;

    public CloundPowderPresenterImpl(CloundPowderView levelListView, CloundPowderInteractor cloundPowderInteractor) {
        this.mCloundGroupView = levelListView;
        this.mCloundGroupInteractor = cloundPowderInteractor;
    }

    @Override
    public void GroupList(String pageNum, String pageSize) {
        if (mCloundGroupView != null) {
            mCloundGroupView.showProgress();
        }

        // Passing this makes the presenter receive the interactor's onSuccess or onFailure.
        mCloundGroupInteractor.GroupList(pageNum, pageSize, this);
    }

    @Override
    public void onFailure() {
        if (mCloundGroupView != null) {
            mCloundGroupView.failure();
        }
        // Progress is hidden only after the view has been told the outcome.
        mCloundGroupView.hideProgress();
    }

    @Override
    public void onSuccess(CloundPowderBean.ResultBean cloundPowderBean) {
        if (mCloundGroupView != null) {
            mCloundGroupView.success(cloundPowderBean);
        }
        mCloundGroupView.hideProgress();
    }


}
