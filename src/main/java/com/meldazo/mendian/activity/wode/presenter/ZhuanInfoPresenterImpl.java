/*
 * Connects a view to its interactor. ZhuanInfo shows progress and starts the request with this
 * object as listener. The interactor then calls onSuccess with one data bean or onFailure, and
 * each callback updates the view before hiding progress.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanInfoInteractor;
import com.meldazo.mendian.activity.wode.view.ZhuanInfoView;

public class ZhuanInfoPresenterImpl implements ZhuanInfoPresenter, ZhuanInfoInteractor.ZhuanInfoFinishedListener {
    private ZhuanInfoView mZhuanInfoView;
    private ZhuanInfoInteractor mZhuanInfoInteractor;
    public ZhuanInfoPresenterImpl(ZhuanInfoView zhuanInfoView, ZhuanInfoInteractor zhuanInfoInteractor) {
        mZhuanInfoView=zhuanInfoView;
        mZhuanInfoInteractor=zhuanInfoInteractor;
    }
    @Override
    public void ZhuanInfo(String uid, String project_id, String starttime, String endtime) {
        if (mZhuanInfoView!=null) {
            // Progress is shown only while a view is attached, and the request starts either way.
            mZhuanInfoView.showProgress();
        }
        // The call goes to the interactor's ZhuanInfo, with all four arguments unchanged.
        mZhuanInfoInteractor.ZhuanInfo(uid,project_id,starttime,endtime, this);
    }

    @Override
    public void onFailure() {
        if (mZhuanInfoView!=null) {
            mZhuanInfoView.failure();
        }
        mZhuanInfoView.hideProgress();
    }

    @Override
    public void onSuccess(ZhuanInfoBean.ResultBean.DataBean dataBean) {
        if (mZhuanInfoView!=null) {
            mZhuanInfoView.success(dataBean);
        }
        // Hiding progress after success pairs with the showProgress call in ZhuanInfo.
        mZhuanInfoView.hideProgress();
    }
}
