/*
 * Forwards the user and project ids to the interactor with itself as listener and relays the
 * resulting list or failure to the view. No progress indicator is shown or hidden here, so the
 * view handles any loading state itself.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.WoZhuanNochengjiaoInteractor;
import com.meldazo.mendian.activity.wode.view.WoZhuanNochengjiaoView;

import java.util.List;

public class WoZhuanNoChengjiaoPresenterImpl implements WoZhuanNoChengjiaoPresenter, WoZhuanNochengjiaoInteractor.WoZhuanNochengjiaoFinishedListener {
    private WoZhuanNochengjiaoView mWoZhuanNochengjiaoView;
    private WoZhuanNochengjiaoInteractor mWoZhuanNochengjiaoInteractor;
    public WoZhuanNoChengjiaoPresenterImpl(WoZhuanNochengjiaoView woZhuanNochengjiaoView, WoZhuanNochengjiaoInteractor woZhuanNochengjiaoInteractor) {
        mWoZhuanNochengjiaoView=woZhuanNochengjiaoView;
        mWoZhuanNochengjiaoInteractor=woZhuanNochengjiaoInteractor;
    }
    @Override
    public void WoZhuanNoChengjiao(String uid, String project_id) {
        // The interactor calls back on this presenter once the request ends, through one of the
        // two methods below.
        mWoZhuanNochengjiaoInteractor.WoZhuanNoChengjiao(uid,project_id, this);
    }

    @Override
    public void onFailure() {
        if (mWoZhuanNochengjiaoView!=null) {
            mWoZhuanNochengjiaoView.failure();
        }
    }

    @Override
    public void onSuccess(List<WoZhuanNochengjiaoBean.ResultBean.DataBean> dataBeanList) {
        // The list goes to the view as received, including when it is empty.
        if (mWoZhuanNochengjiaoView!=null) {
            mWoZhuanNochengjiaoView.success(dataBeanList);
        }
    }
}
