/*
 * Connects a report-detail view to its interactor. ReportDetail shows progress, then passes the
 * user id, project id and time range to the interactor with this object as the listener. The
 * interactor later calls back onSuccess with a single data bean or onFailure, and each callback
 * tells the view and then hides progress.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;
import com.meldazo.mendian.activity.wode.interactor.ReportDetailInteractor;
import com.meldazo.mendian.activity.wode.view.ReportDetailView;

public class ReportDetailPresenterImpl implements ReportDetailPresenter, ReportDetailInteractor.RequestReportDetailFinishedListener {
    private ReportDetailView mReportDetailView;
    private ReportDetailInteractor mReportDetailInteractor;
    public ReportDetailPresenterImpl(ReportDetailView reportDetailView, ReportDetailInteractor reportDetailInteractor) {
        mReportDetailView=reportDetailView;
        mReportDetailInteractor=reportDetailInteractor;
    }
    @Override
    public void ReportDetail(String uid, String project_id,String starttime, String endtime) {
        if (mReportDetailView!=null) {
            mReportDetailView.showProgress();
        }
        // Passing this registers the presenter as the listener, so the result returns through
        // onSuccess or onFailure below.
        mReportDetailInteractor.ReportReportDetail(uid,project_id,starttime,endtime, this);
    }

    @Override
    public void onFailure() {
        if (mReportDetailView!=null) {
            mReportDetailView.failure();
        }
        // Progress is hidden after the view hears the outcome, closing the indicator opened in
        // ReportDetail.
        mReportDetailView.hideProgress();
    }

    @Override
    public void onSuccess(ReportDetailBean.ResultBean.DataBean dataBean) {
        if (mReportDetailView!=null) {
            mReportDetailView.success(dataBean);
        }
        mReportDetailView.hideProgress();
    }
}
