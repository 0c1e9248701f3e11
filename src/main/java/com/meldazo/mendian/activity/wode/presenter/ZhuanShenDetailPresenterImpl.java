/*
 * Forwards the user and project ids to the interactor with itself as listener and passes the
 * returned data bean, or the failure, to the view. No progress indicator is shown or hidden here.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanShenDetailInteractor;
import com.meldazo.mendian.activity.wode.view.ZhuanShenDetailView;

public class ZhuanShenDetailPresenterImpl implements ZhuanShenDetailPresenter, ZhuanShenDetailInteractor.ZhuanShenDetailFinishedListener {
    private ZhuanShenDetailView mZhuanShenDetailView;
    private ZhuanShenDetailInteractor mZhuanShenDetailInteractor;
    public ZhuanShenDetailPresenterImpl(ZhuanShenDetailView zhuanShenDetailView, ZhuanShenDetailInteractor zhuanShenDetailInteractor) {
        mZhuanShenDetailView=zhuanShenDetailView;
        mZhuanShenDetailInteractor=zhuanShenDetailInteractor;
    }
    @Override
    public void ZhuanShenDetail(String uid, String project_id) {
        // The result returns later through onSuccess or onFailure on this same presenter.
        mZhuanShenDetailInteractor.ZhuanShenDetail(uid,project_id, this);
    }

    @Override
    public void onFailure() {
        if (mZhuanShenDetailView!=null) {
            mZhuanShenDetailView.failure();
        }
    }

    @Override
    public void onSuccess(ZhuanShenDetailBean.ResultBean.DataBean dataBean) {
        // A single data bean, not a list, is handed to the view when one is attached.
        if (mZhuanShenDetailView!=null) {
            mZhuanShenDetailView.success(dataBean);
        }
    }
}
