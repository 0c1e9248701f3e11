/*
 * Declares a request taking page, type, id and search text, answered with one data object or a
 * failure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;

public interface ZhuanInfoInteractor {
    interface ZhuanInfoFinishedListener {
        void onSuccess(ZhuanInfoBean.ResultBean.DataBean dataBean);
        void onFailure();
    }

    void ZhuanInfo(String page,String type,String id,String search, ZhuanInfoFinishedListener listener);
}
