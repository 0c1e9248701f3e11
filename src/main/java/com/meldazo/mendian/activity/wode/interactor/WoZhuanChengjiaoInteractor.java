/*
 * Declares a request taking a user id and two string parameters, answered with a list of data
 * items or a failure through the nested listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;

import java.util.List;

public interface WoZhuanChengjiaoInteractor {
    interface WoZhuanChengjiaoFinishedListener {
        void onSuccess(List<WoZhuanChengjiaoBean.ResultBean.DataBean> dataBean);
        void onFailure();
    }

    void WoZhuanChengjiao(String userId, String page, String type, WoZhuanChengjiaoFinishedListener listener);
}
