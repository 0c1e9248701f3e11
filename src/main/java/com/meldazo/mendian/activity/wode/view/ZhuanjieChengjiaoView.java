package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;

import java.util.List;

/**
 * Screen contract of the list of referrals sent to me that made a deal: one loaded page, a failed load.
 */
public interface ZhuanjieChengjiaoView {

    void success(List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list);

    void failure();
}
