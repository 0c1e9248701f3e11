package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;

import java.util.List;

/**
 * Screen contract of the list of my referrals that made a deal: one loaded page, a failed load.
 */
public interface WoZhuanChengjiaoView {

    void success(List<WoZhuanChengjiaoBean.ResultBean.DataBean> list);

    void failure();
}
