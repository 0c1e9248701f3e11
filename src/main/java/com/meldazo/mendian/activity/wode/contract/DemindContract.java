/*
 * Wires a single request: Presenter.gettaskNeed takes no arguments, so it reads uid from the View,
 * calls Model.gettaskNeed and delivers the TaskNeedModel from the ApiCallBack to
 * View.gettaskNeedSuccess, with progress and hideProgress around it.
 */
package com.meldazo.mendian.activity.wode.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.mine.TaskNeedModel;
import com.meldazo.mendian.network.ApiCallBack;

public interface DemindContract {
    interface Model {
        void gettaskNeed(String uid, ApiCallBack<TaskNeedModel> callBack);
    }

    interface View extends BaseMenDianView {
        Activity getActivity();

        Context getContext();

        String uid();

        void gettaskNeedSuccess(TaskNeedModel model);

        void progress();

        void hideProgress();

    }
    interface Presenter {
        void gettaskNeed();
    }
}
