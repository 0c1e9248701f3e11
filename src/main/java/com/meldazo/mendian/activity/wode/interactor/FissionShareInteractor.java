/*
 * Contract for a share request keyed by uuid, id and shareId that reports the parsed result or a
 * failure to a listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.FissionShareBean;

public interface FissionShareInteractor {

    interface FissionShareFinishedListener{
        void onSuccess(FissionShareBean.ResultBean resultBean);


        void onFailure();
    }

    void FissionShare(String uuid,String id,String shareId, FissionShareFinishedListener fissionShareFinishedListener);

}
