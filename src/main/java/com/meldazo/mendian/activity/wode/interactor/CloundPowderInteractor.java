/*
 * Contract for loading one page of a user's powder list and reporting the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;

public interface CloundPowderInteractor {

    interface PowderListFinishedListener{
        void onSuccess(CloundPowderBean.ResultBean resultBean);


        void onFailure();
    }

    void PowderList(String uuid,String page, PowderListFinishedListener powderListFinishedListener);

}
