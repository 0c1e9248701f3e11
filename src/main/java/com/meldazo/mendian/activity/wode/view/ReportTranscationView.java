package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;

import java.util.List;

/**
 * Screen contract of the deal report list: progress, one loaded page, a failed load.
 */
public interface ReportTranscationView {

    void showProgress();

    void hideProgress();

    void success(List<ReportTranscationBean.ResultBean.DataBean> list);

    void failure();
}
