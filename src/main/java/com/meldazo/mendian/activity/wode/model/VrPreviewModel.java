/*
 * Serves the preview contract with two RequestCenter calls. One fetches a link bean for a user
 * token and task, and the other submits a link url for audit. Each casts the success object to its
 * bean and forwards it to the ApiCallBack untouched. Each casts the failure object to Throwable.
 */
package com.meldazo.mendian.activity.wode.model;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.contract.VrPreviewContract;
import com.meldazo.mendian.module.mine.GetHLinkBean;
import com.meldazo.mendian.module.mine.WorkAuditBean;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.RequestCenter;

import org.json.JSONException;

public class VrPreviewModel implements VrPreviewContract.Model {
    @Override
    public void getlink(String user_token, String task_id, final ApiCallBack<GetHLinkBean> callback) {
        // The contract method getlink maps to RequestCenter.gethlink; user_token goes before
        // task_id, and since both are Strings the order is not type-checked.
        RequestCenter.gethlink(user_token, task_id, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                GetHLinkBean getHLinkBean = (GetHLinkBean) responseObj;
                callback.onResponse(getHLinkBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void worksAudit(String user_token, String task_id, String works_llinkurl, final ApiCallBack<WorkAuditBean> callback) {
        RequestCenter.worksAudit(user_token, task_id, works_llinkurl, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                WorkAuditBean workAuditBean = (WorkAuditBean) responseObj;
                callback.onResponse(workAuditBean);

            }

            @Override
            public void onFailure(Object reasonObj) {
                // Failure objects must be Throwable for this cast, as in getlink.
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }
}
