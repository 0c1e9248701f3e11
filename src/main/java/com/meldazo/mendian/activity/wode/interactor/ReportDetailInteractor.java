/*
 * Declares one report-detail request taking page, type, user id and search text, whose outcome
 * comes back through the nested listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;

public interface ReportDetailInteractor {
    interface RequestReportDetailFinishedListener {
        void onSuccess(ReportDetailBean.ResultBean.DataBean dataBean);
        void onFailure();
    }

    void ReportReportDetail(String page,String type,String userId,String search, RequestReportDetailFinishedListener listener);
}
