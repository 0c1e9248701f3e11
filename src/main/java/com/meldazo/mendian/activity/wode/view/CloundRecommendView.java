package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;

/**
 * The cloud recommend screen, as its presenter drives it: progress while the link loads, then the
 * link or the failure.
 */
public interface CloundRecommendView {
    void showProgress();

    void hideProgress();

    void success(CloundRecommendBean.ResultBean result);

    void failure();
}
