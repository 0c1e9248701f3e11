/*
 * Forwards a page request to the interactor with itself as listener. It relays the returned list,
 * or the failure, to the view and hides progress after either result.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;
import com.meldazo.mendian.activity.wode.interactor.ReportNoTranscationInteractor;
import com.meldazo.mendian.activity.wode.view.ReportNoTranscationView;

import java.util.List;

public class ReportNoTranscationPresenterImpl implements ReportNoTranscationPresenter, ReportNoTranscationInteractor.RequestNoTranscationFinishedListener {
    private ReportNoTranscationView mReportNoTranscationView;
    private ReportNoTranscationInteractor mReportNoTranscationInteractor;
    public ReportNoTranscationPresenterImpl(ReportNoTranscationView reportNoTranscationView, ReportNoTranscationInteractor reportNoTranscationInteractor) {
        mReportNoTranscationView=reportNoTranscationView;
        mReportNoTranscationInteractor=reportNoTranscationInteractor;
    }
    @Override
    public void ReportNoTranscation(int cur_page) {
        // No showProgress call happens before this request, yet both callbacks below still call
        // hideProgress.
        mReportNoTranscationInteractor.ReportNoTranscation(cur_page, this);
    }

    @Override
    public void onFailure() {
        if (mReportNoTranscationView!=null) {
            mReportNoTranscationView.failure();
        }
        mReportNoTranscationView.hideProgress();
    }

    @Override
    public void onSuccess(List<ReportNoTranscationBean.ResultBean.DataBean> dataBeanList) {
        if (mReportNoTranscationView!=null) {
            mReportNoTranscationView.success(dataBeanList);
        }
        mReportNoTranscationView.hideProgress();
    }
}
