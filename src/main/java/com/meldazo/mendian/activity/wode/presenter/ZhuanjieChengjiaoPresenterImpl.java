/*
 * Connects the list of referral deals sent to me to its data source. The screen calls
 * ZhuanjieChengjiao, the interactor does the work and reports back through onSuccess or onFailure,
 * and the presenter passes the outcome on to the view.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanjieChengjiaoInteractor;
import com.meldazo.mendian.activity.wode.view.ZhuanjieChengjiaoView;

import java.util.List;

/**
 * Presenter that forwards the request with itself as the listener and hands the page or the
 * failure to the view.
 */
public class ZhuanjieChengjiaoPresenterImpl implements ZhuanjieChengjiaoPresenter, ZhuanjieChengjiaoInteractor.ZhuanjieChengjiaoFinishedListener {
    /**
     * Both references are fixed at construction; the view is checked for null on each callback,
     * the interactor is not.
     */
    private ZhuanjieChengjiaoView mZhuanjieChengjiaoView;
    private ZhuanjieChengjiaoInteractor mZhuanjieChengjiaoInteractor;
    public ZhuanjieChengjiaoPresenterImpl(ZhuanjieChengjiaoView zhuanjieChengjiaoView, ZhuanjieChengjiaoInteractor zhuanjieChengjiaoInteractor) {
        mZhuanjieChengjiaoView=zhuanjieChengjiaoView;
        mZhuanjieChengjiaoInteractor=zhuanjieChengjiaoInteractor;
    }
    @Override
    public void ZhuanjieChengjiao(String uid, int cur_page, String project_id) {
        // Passes itself as the listener, so the page comes back through onSuccess or onFailure
        // below.
        mZhuanjieChengjiaoInteractor.ZhuanjieChengjiao(uid,cur_page,project_id, this);
    }

    @Override
    public void onFailure() {
        // With a null view the failure is dropped silently.
        if (mZhuanjieChengjiaoView!=null) {
            mZhuanjieChengjiaoView.failure();
        }
    }

    @Override
    public void onSuccess(List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list) {
        // The list goes to the view as received, null or empty included; this presenter does no
        // paging.
        if (mZhuanjieChengjiaoView!=null) {
            mZhuanjieChengjiaoView.success(list);
        }
    }
}
