/*
 * Contract for loading one page of a user's group list and reporting the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;

public interface CloundGroupInteractor {

    interface GroupListFinishedListener{
        void onSuccess(CloundGroupBean.ResultBean resultBean);


        void onFailure();
    }

    void GroupList(String uuid,String page, GroupListFinishedListener groupListFinishedListener);

}
