package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.SolutionListBean;
import com.meldazo.mendian.activity.wode.interactor.SolutionListInteractor;
import com.meldazo.mendian.activity.wode.view.SolutionListView;

/**
 * Presenter for the solution list. Progress is shown before the request starts and is hidden
 * in onSuccess and onFailure.
 */
public class SolutionListPresenterImpl implements SolutionListPresenter,
        SolutionListInteractor.SolutionListFinishedListener {
    private SolutionListView mSolutionListView;
    private SolutionListInteractor mSolutionListInteractor;

    public SolutionListPresenterImpl(SolutionListView SolutionListView,
                                     SolutionListInteractor solutionListInteractor) {
        mSolutionListView = SolutionListView;
        mSolutionListInteractor = solutionListInteractor;
    }

    @Override
    public void SolutionList(String uid) {
        if (mSolutionListView != null) {
            mSolutionListView.showProgress();
        }
        mSolutionListInteractor.SolutionList(uid, this);
    }

    /**
     * Like onSuccess, this calls hideProgress. It also tells the view about the failure.
     */
    @Override
    public void onFailure() {
        if (mSolutionListView != null) {
            mSolutionListView.failure();
            mSolutionListView.hideProgress();
        }
    }

    @Override
    public void onSuccess(SolutionListBean.DBean dataBean) {
        // The data goes to the view before the progress indicator is hidden.
        if (mSolutionListView != null) {
            mSolutionListView.success(dataBean);
        }
        mSolutionListView.hideProgress();
    }
}
