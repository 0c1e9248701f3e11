/*
 * Pages the group list through CloundGroupInteractor. The presenter shows progress and delegates
 * with itself as the finished-listener. On either outcome it notifies the view and then hides
 * progress.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.activity.wode.interactor.CloundGroupInteractor;
import com.meldazo.mendian.activity.wode.view.CloundGroupView;

public class CloundGroupPresenterImpl implements CloundGroupPresenter, CloundGroupInteractor.GroupListFinishedListener {
    /**
     * Both collaborators come from the constructor and are never reassigned.
     */
    private CloundGroupView mCloundGroupView;
    private CloundGroupInteractor mCloundGroupInteractor;

    public CloundGroupPresenterImpl(CloundGroupView cloundGroupView, CloundGroupInteractor cloundGroupInteractor) {
        this.mCloundGroupView = cloundGroupView;
        this.mCloundGroupInteractor = cloundGroupInteractor;
    }

    @Override
    public void GroupList(String pageNum, String pageSize) {
        if (mCloundGroupView != null) {
            mCloundGroupView.showProgress();
        }

        // The view check above does not gate the request, which is sent even with no view
        // attached.
        mCloundGroupInteractor.GroupList(pageNum, pageSize, this);
    }

    @Override
    public void onFailure() {
        if (mCloundGroupView != null) {
            mCloundGroupView.failure();
        }
        mCloundGroupView.hideProgress();
    }

    @Override
    public void onSuccess(CloundGroupBean.ResultBean cloundGroupBean) {
        if (mCloundGroupView != null) {
            mCloundGroupView.success(cloundGroupBean);
        }
        mCloundGroupView.hideProgress();
    }


}
