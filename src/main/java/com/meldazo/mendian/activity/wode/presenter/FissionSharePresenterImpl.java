/*
 * Sends one fission share request by user id, fission id and type through the interactor, with
 * this object as listener. The outcome is relayed to the view when one is set. Unlike the list
 * presenters it shows no progress.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.activity.wode.interactor.FissionShareInteractor;
import com.meldazo.mendian.activity.wode.view.FissionShareView;

public class FissionSharePresenterImpl implements FissionSharePresenter, FissionShareInteractor.FissionShareFinishedListener {
    private FissionShareView mFissionShareView;
    private FissionShareInteractor mFissionShareInteractor;

    public FissionSharePresenterImpl(FissionShareView fissionShareView, FissionShareInteractor fissionShareInteractor) {
        this.mFissionShareView = fissionShareView;
        this.mFissionShareInteractor = fissionShareInteractor;
    }

    @Override
    public void FissionShare(String userId,String fissionId,String type) {



        // The three arguments go to the interactor unchanged and in the same order.
        mFissionShareInteractor.FissionShare(userId, fissionId, type, this);
    }

    @Override
    public void onFailure() {
        if (mFissionShareView != null) {
            mFissionShareView.failure();
        }
    }

    @Override
    public void onSuccess(FissionShareBean.ResultBean fissionShareBean) {
        if (mFissionShareView != null) {
            mFissionShareView.success(fissionShareBean);
        }
    }


}
