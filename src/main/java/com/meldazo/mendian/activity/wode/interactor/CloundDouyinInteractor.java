/*
 * Contract for loading one page of a user's Douyin list and reporting the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;

public interface CloundDouyinInteractor {

    interface DouyinListFinishedListener{
        void onSuccess(CloundDouyinBean.ResultBean resultBean);


        void onFailure();
    }

    void DouyinList(String uuid,String page, DouyinListFinishedListener douyinListFinishedListener);

}
