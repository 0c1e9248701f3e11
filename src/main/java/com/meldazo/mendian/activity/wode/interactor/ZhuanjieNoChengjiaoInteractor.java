/*
 * Contract for fetching one page of list items for a user token, with no tab filter; results reach
 * the listener as a list or as a failure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;

import java.util.List;

public interface ZhuanjieNoChengjiaoInteractor {
    interface ZhuanjieNoChengjiaoFinishedListener{
        void onSuccess(List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list);
        void onFailure();
    }
    void ZhuanjieNoChengjiao(String user_token, int page,ZhuanjieNoChengjiaoFinishedListener listener);
}
