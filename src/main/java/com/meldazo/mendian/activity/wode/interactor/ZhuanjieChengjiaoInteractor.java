/*
 * Contract for fetching one page of list items for a user token, filtered by tab_no; results come
 * back to the listener as a list or as a failure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;

import java.util.List;

public interface ZhuanjieChengjiaoInteractor {
    interface ZhuanjieChengjiaoFinishedListener{
        void onSuccess(List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list);
        void onFailure();
    }
    void ZhuanjieChengjiao(String user_token, int page, String tab_no, ZhuanjieChengjiaoFinishedListener listener);
}
