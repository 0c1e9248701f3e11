package com.meldazo.mendian.activity.wode.view;

import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;

import java.util.List;

/**
 * Screen contract of the list of my referrals without a deal: one loaded page, a failed load.
 */
public interface WoZhuanNochengjiaoView {

    void success(List<WoZhuanNochengjiaoBean.ResultBean.DataBean> list);

    void failure();
}
