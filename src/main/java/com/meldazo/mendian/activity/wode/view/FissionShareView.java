package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.FissionShareBean;

/**
 * The fission share page, as its presenter drives it: the share link and page of an activity, or
 * the failure.
 */
public interface FissionShareView {
    void success(FissionShareBean.ResultBean result);

    void failure();
}
