/*
 * Declares a paged request for the no-transaction report, with an int page number, that returns a
 * list of data items or a failure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;

import java.util.List;

public interface ReportNoTranscationInteractor {
    interface RequestNoTranscationFinishedListener {
        void onSuccess(List<ReportNoTranscationBean.ResultBean.DataBean> dataBean);
        void onFailure();
    }

    void ReportNoTranscation(int page,RequestNoTranscationFinishedListener listener);
}
