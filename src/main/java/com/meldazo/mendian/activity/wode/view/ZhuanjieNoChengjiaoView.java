package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;

import java.util.List;

/**
 * Screen contract of the list of referrals sent to me without a deal: one loaded page, a failed load.
 */
public interface ZhuanjieNoChengjiaoView {

    void success(List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list);

    void failure();
}
