/*
 * Declares a solution-list lookup by id whose result comes back as one D object or a failure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import com.meldazo.mendian.activity.wode.bean.SolutionListBean;

public interface SolutionListInteractor {
    interface SolutionListFinishedListener {
        void onSuccess(SolutionListBean.DBean dataBean);
        void onFailure();
    }

    void SolutionList(String id,SolutionListFinishedListener listener);
}
