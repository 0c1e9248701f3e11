package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;

import java.util.List;

/**
 * Screen contract of the no-deal report list: progress, one loaded page, a failed load.
 */
public interface ReportNoTranscationView {

    void showProgress();

    void hideProgress();

    void success(List<ReportNoTranscationBean.ResultBean.DataBean> list);

    void failure();
}
