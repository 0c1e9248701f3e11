/*
 * Contract for fetching one detail record by task id and qr type, delivering the inner data bean
 * or a failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;

public interface ZhuanShenDetailInteractor {
    interface ZhuanShenDetailFinishedListener{
        void onSuccess(ZhuanShenDetailBean.ResultBean.DataBean bean);
        void onFailure();
    }
    void ZhuanShenDetail(String task_id, String qr_type,ZhuanShenDetailFinishedListener listener);
}
