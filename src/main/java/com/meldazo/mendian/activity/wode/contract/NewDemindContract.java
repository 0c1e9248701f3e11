/*
 * Splits a form between model, view and presenter. getStyle loads a NewdemindModel with no input
 * and hands it to View.getstyleSuccess. releaseNeed reads every form value from the View getters
 * and sends them in one Model call, whose ReleaseNeedModel goes to View.releaseNeed.
 */
package com.meldazo.mendian.activity.wode.contract;

import android.app.Activity;
import android.content.Context;

import com.meldazo.mendian.activity.base.BaseMenDianView;
import com.meldazo.mendian.module.mine.NewdemindModel;
import com.meldazo.mendian.module.mine.ReleaseNeedModel;
import com.meldazo.mendian.network.ApiCallBack;

import org.json.JSONArray;

public interface NewDemindContract {
    interface Model {
        void getStyle(ApiCallBack<NewdemindModel> callBack);

        void releaseNeed(String uid, String house_img, String housename, String housearea, String decorate, String decorateimg, String budget, String open_object, String getname, String phone, String remark, String styleid, ApiCallBack<ReleaseNeedModel> callBack);
    }

    interface View extends BaseMenDianView {
        Activity getActivity();

        Context getContext();

        String uid();

        String house_img();

        String housename();

        String housearea();

        String decorate();

        String decorateimg();

        String open_object();

        String getname();

        String phone();

        String remark();

        /**
         * styleid comes back as a JSONArray while Model.releaseNeed takes styleid as a String, so
         * the presenter has to turn the array into text before the call.
         */
        JSONArray styleid();
        String budget();

        void getstyleSuccess(NewdemindModel model);

        void releaseNeed(ReleaseNeedModel model);

        void progress();

        void hideProgress();

    }
    interface Presenter {
        void getStyle();

        void releaseNeed();
    }
}
