/*
 * Contract for loading one page of a user's fission list and reporting the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;

public interface CloundFissionInteractor {

    interface FissionListFinishedListener{
        void onSuccess(CloundFissionBean.ResultBean resultBean);


        void onFailure();
    }

    void FissionList(String uuid,String page, FissionListFinishedListener fissionListFinishedListener);

}
