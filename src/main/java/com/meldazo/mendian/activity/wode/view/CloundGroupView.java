package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;

/**
 * The cloud group-buy list screen, as its presenter drives it: progress while a page loads, then
 * the page or the failure.
 */
public interface CloundGroupView {
    void showProgress();

    void hideProgress();

    void success(CloundGroupBean.ResultBean result);

    void failure();
}
