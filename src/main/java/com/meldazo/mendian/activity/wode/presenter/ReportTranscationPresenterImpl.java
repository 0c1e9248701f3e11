/*
 * Forwards a paged request to the interactor with itself as listener. It relays the resulting
 * list, or a failure, to the view and hides progress after either outcome.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;
import com.meldazo.mendian.activity.wode.interactor.ReportTranscationInteractor;
import com.meldazo.mendian.activity.wode.view.ReportTranscationView;

import java.util.List;

public class ReportTranscationPresenterImpl implements ReportTranscationPresenter, ReportTranscationInteractor.RequestTranscationFinishedListener {
    private ReportTranscationView mReportTranscationView;
    private ReportTranscationInteractor mReportTranscationInteractor;
    public ReportTranscationPresenterImpl(ReportTranscationView reportTranscationView, ReportTranscationInteractor reportTranscationInteractor) {
        mReportTranscationView=reportTranscationView;
        mReportTranscationInteractor=reportTranscationInteractor;
    }
    @Override
    public void ReportTranscation(boolean isOne, int cur_page, String project_id) {
        // isOne, cur_page and project_id pass through unchanged; what isOne selects is decided
        // inside the interactor.
        mReportTranscationInteractor.ReportTranscation(isOne,cur_page,project_id, this);
    }

    @Override
    public void onFailure() {
        if (mReportTranscationView!=null) {
            mReportTranscationView.failure();
        }
        mReportTranscationView.hideProgress();
    }

    @Override
    public void onSuccess(List<ReportTranscationBean.ResultBean.DataBean> dataBeanList) {
        if (mReportTranscationView!=null) {
            mReportTranscationView.success(dataBeanList);
        }
        mReportTranscationView.hideProgress();
    }
}
