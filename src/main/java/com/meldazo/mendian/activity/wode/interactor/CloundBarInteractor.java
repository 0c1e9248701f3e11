/*
 * Contract for loading one page of a user's bargain list and reporting the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;

public interface CloundBarInteractor {

    interface GroupListFinishedListener{
        void onSuccess(CloundGroupBean.ResultBean resultBean);


        void onFailure();
    }

    void BargainList(String uuid,String page, GroupListFinishedListener groupListFinishedListener);

}
