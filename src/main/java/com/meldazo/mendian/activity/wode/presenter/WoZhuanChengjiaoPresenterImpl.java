/*
 * Passes the three ids to the interactor with itself as listener and relays the resulting list or
 * failure to the view. It neither shows nor hides a progress indicator, so any loading state is
 * the view's own concern.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.WoZhuanChengjiaoInteractor;
import com.meldazo.mendian.activity.wode.view.WoZhuanChengjiaoView;

import java.util.List;

public class WoZhuanChengjiaoPresenterImpl implements WoZhuanChengjiaoPresenter, WoZhuanChengjiaoInteractor.WoZhuanChengjiaoFinishedListener {
    private WoZhuanChengjiaoView mWoZhuanChengjiaoView;
    private WoZhuanChengjiaoInteractor mWoZhuanChengjiaoInteractor;
    public WoZhuanChengjiaoPresenterImpl(WoZhuanChengjiaoView woZhuanChengjiaoView, WoZhuanChengjiaoInteractor woZhuanChengjiaoInteractor) {
        mWoZhuanChengjiaoView=woZhuanChengjiaoView;
        mWoZhuanChengjiaoInteractor=woZhuanChengjiaoInteractor;
    }
    @Override
    public void WoZhuanChengjiao(String uid, String project_id, String peoduid) {
        // The ids are forwarded unchanged; the outcome arrives later through onSuccess or
        // onFailure.
        mWoZhuanChengjiaoInteractor.WoZhuanChengjiao(uid,project_id,peoduid, this);
    }

    @Override
    public void onFailure() {
        // The view is told of the failure only when one is attached; otherwise the callback does
        // nothing.
        if (mWoZhuanChengjiaoView!=null) {
            mWoZhuanChengjiaoView.failure();
        }
    }

    @Override
    public void onSuccess(List<WoZhuanChengjiaoBean.ResultBean.DataBean> dataBeanList) {
        if (mWoZhuanChengjiaoView!=null) {
            mWoZhuanChengjiaoView.success(dataBeanList);
        }
    }
}
