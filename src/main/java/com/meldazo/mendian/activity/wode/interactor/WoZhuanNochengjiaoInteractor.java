/*
 * Declares a request taking a user id and page, answered with a list of data items or a failure
 * through the nested listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;

import java.util.List;

public interface WoZhuanNochengjiaoInteractor {
    interface WoZhuanNochengjiaoFinishedListener {
        void onSuccess(List<WoZhuanNochengjiaoBean.ResultBean.DataBean> DataBean);
        void onFailure();
    }

    void WoZhuanNoChengjiao(String userId, String page, WoZhuanNochengjiaoFinishedListener listener);
}
