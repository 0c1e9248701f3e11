/*
 * Fetches order details through RequestCenter and passes the response on only when the server
 * marks it successful. The presenter supplies the callback and otherwise hears nothing back.
 */
package com.meldazo.mendian.activity.wode.mvphelp.model;

import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.mvphelp.contract.BillingInformationContract;
import com.meldazo.mendian.module.marking.BillingInformationBeann;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.RequestCenter;

public class BillingInformationModel implements BillingInformationContract.Model {
    @Override
    public void loadData(String uid, String oid, final ApiCallBack<BillingInformationBeann> callBack) {

        // The ids go to orderDetails in the order received, uid first, whatever the contract's
        // parameter names say.
        RequestCenter.orderDetails(uid, oid, new DisposeDataListener() {


            @Override
            public void onFailure(Object reasonObj) {
                Log.e("成交报备详细信息", "");

            }

            @Override
            public void onSuccess(Object responseObj) {


                Log.e("成交报备详细信息", JsonUtils.toJson(responseObj));
                // The response object is cast directly, so any other type arriving here throws
                // ClassCastException.
                BillingInformationBeann beann = (BillingInformationBeann) responseObj;

                // A null result or any success code other than 0 leaves the callback uncalled, so
                // the caller gets neither a success nor an error.
                if (beann.getResult() != null && beann.getResult().getSuccess() == 0) {
                    callBack.onResponse(beann);
                }

            }
        });


    }
}
