/*
 * Declares a paged transaction-report request taking a search flag, page number and type, answered
 * through the nested listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;

import java.util.List;

public interface ReportTranscationInteractor {
    interface RequestTranscationFinishedListener {
        void onSuccess(List<ReportTranscationBean.ResultBean.DataBean> dataBean);
        void onFailure();
    }

    void ReportTranscation(boolean seach,int page, String type,RequestTranscationFinishedListener listener);
}
