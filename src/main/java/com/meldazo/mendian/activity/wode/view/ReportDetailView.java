package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;

/**
 * Screen contract of a report detail: progress, the loaded detail, a failed load.
 */
public interface ReportDetailView {

    void showProgress();

    void hideProgress();

    void success(ReportDetailBean.ResultBean.DataBean dataBean);

    void failure();
}
