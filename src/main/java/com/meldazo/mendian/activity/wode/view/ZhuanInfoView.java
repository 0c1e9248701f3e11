package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;

/**
 * Screen contract of a referral's info: progress, the loaded info, a failed load.
 */
public interface ZhuanInfoView {

    void showProgress();

    void hideProgress();

    void success(ZhuanInfoBean.ResultBean.DataBean dataBean);

    void failure();
}
