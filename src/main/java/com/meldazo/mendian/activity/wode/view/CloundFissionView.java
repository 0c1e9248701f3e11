package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;

/**
 * The cloud fission list screen, as its presenter drives it: progress while a page loads, then the
 * page or the failure.
 */
public interface CloundFissionView {
    void showProgress();

    void hideProgress();

    void success(CloundFissionBean.ResultBean result);

    void failure();
}
