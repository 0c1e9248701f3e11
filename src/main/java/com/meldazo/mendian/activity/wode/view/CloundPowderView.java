package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;

/**
 * The cloud fans list screen, as its presenter drives it: progress while a page loads, then the
 * page or the failure.
 */
public interface CloundPowderView {
    void showProgress();

    void hideProgress();

    void success(CloundPowderBean.ResultBean result);

    void failure();
}
