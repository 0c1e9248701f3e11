/*
 * Connects the list of referrals sent to me without a deal to its data source. The screen calls
 * ZhuanjieNoChengjiao, the interactor reports back through the listener methods, and the presenter
 * passes the outcome to the view. It implements no presenter interface, so callers must hold this
 * concrete type.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanjieNoChengjiaoInteractor;
import com.meldazo.mendian.activity.wode.view.ZhuanjieNoChengjiaoView;

import java.util.List;

/**
 * Presenter that forwards the request with itself as the listener and hands the page or the
 * failure to the view.
 */
public class ZhuanjieNoChengjiaoPresenterImpl implements ZhuanjieNoChengjiaoInteractor.ZhuanjieNoChengjiaoFinishedListener {
    private ZhuanjieNoChengjiaoView mZhuanjieNoChengjiaoView;
    private ZhuanjieNoChengjiaoInteractor mZhuanjieNoChengjiaoInteractor;
    public ZhuanjieNoChengjiaoPresenterImpl(ZhuanjieNoChengjiaoView zhuanjieNoChengjiaoView, ZhuanjieNoChengjiaoInteractor zhuanjieNoChengjiaoInteractor) {
        mZhuanjieNoChengjiaoView=zhuanjieNoChengjiaoView;
        mZhuanjieNoChengjiaoInteractor=zhuanjieNoChengjiaoInteractor;
    }

    public void ZhuanjieNoChengjiao(String uid, int cur_page) {
        // Passes itself as the listener, so the result comes back through onSuccess or onFailure.
        mZhuanjieNoChengjiaoInteractor.ZhuanjieNoChengjiao(uid,cur_page, this);
    }

    @Override
    public void onFailure() {
        // A null view makes the callback do nothing.
        if (mZhuanjieNoChengjiaoView!=null) {
            mZhuanjieNoChengjiaoView.failure();
        }
    }

    @Override
    public void onSuccess(List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list) {
        // The list is handed over unchanged, null or empty included.
        if (mZhuanjieNoChengjiaoView!=null) {
            mZhuanjieNoChengjiaoView.success(list);
        }
    }
}
