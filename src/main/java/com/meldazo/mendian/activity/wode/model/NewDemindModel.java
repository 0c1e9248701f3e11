/*
 * Bridges the new-demand model contract to RequestCenter through two calls. One takes no arguments
 * and fetches NewdemindModel data, and the other submits a twelve-field form. Both cast the
 * success object to their bean type and pass it to the ApiCallBack. Both cast the failure object
 * to Throwable before reporting it.
 */
package com.meldazo.mendian.activity.wode.model;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.contract.NewDemindContract;
import com.meldazo.mendian.module.mine.NewdemindModel;
import com.meldazo.mendian.module.mine.ReleaseNeedModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.RequestCenter;

import org.json.JSONException;

public class NewDemindModel implements NewDemindContract.Model {
    @Override
    public void getStyle(final ApiCallBack<NewdemindModel> callback) {
        RequestCenter.getstyle(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                NewdemindModel newdemindModel = (NewdemindModel) responseObj;
                callback.onResponse(newdemindModel);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void releaseNeed(String userToken, String districtID, String houseID, String styleID, String spaceID, String designerType, String designerMonery, String desc, String createrPhone, String createrName, String create_time, String addr, final ApiCallBack<ReleaseNeedModel> callback) {
        // Twelve String fields go through in the order they are received, so reordering either
        // signature without the other silently mixes values such as phone and name.
        RequestCenter.releaseNeed(userToken, districtID, houseID, styleID, spaceID, designerType, designerMonery, desc, createrPhone, createrName, create_time, addr, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                ReleaseNeedModel releaseNeed = (ReleaseNeedModel) responseObj;
                callback.onResponse(releaseNeed);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The Throwable cast requires RequestCenter to report failures as Throwable
                // objects; any other object type ends in a ClassCastException.
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }
}
