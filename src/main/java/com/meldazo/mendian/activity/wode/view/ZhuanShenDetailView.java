package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;

/**
 * Screen contract of a referral deal to review: the loaded detail, a failed load.
 */
public interface ZhuanShenDetailView {

    void success(ZhuanShenDetailBean.ResultBean.DataBean dataBean);

    void failure();
}
