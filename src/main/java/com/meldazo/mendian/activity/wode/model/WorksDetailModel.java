/*
 * Implements the works-detail model contract over three RequestCenter calls: fetching a work
 * record, uploading a head file reference and loading work detail. Every method forwards its
 * String arguments in order and casts the success object to the bean named by its ApiCallBack type
 * before handing it over. Every method also casts the failure object to Throwable. Result flags
 * and messages inside the beans are left for the caller to check.
 */
package com.meldazo.mendian.activity.wode.model;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.contract.WorksDetailContract;
import com.meldazo.mendian.module.mine.RoboneWorkBean;
import com.meldazo.mendian.module.mine.VrUploadHeadBean;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.RequestCenter;

import org.json.JSONException;

public class WorksDetailModel implements WorksDetailContract.Model {

    @Override
    public void roboneWork(String task_id, String user_token, final ApiCallBack<RoboneWorkBean> callback) {
        // task_id comes before user_token here, the reverse of the token-first order in the
        // preview model, so check positions when calling.
        RequestCenter.roboneWork(task_id, user_token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                RoboneWorkBean roboneWork = (RoboneWorkBean) responseObj;
                callback.onResponse(roboneWork);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void uploadHead(String task_id, String file_url, String worksUpSource, final ApiCallBack<VrUploadHeadBean> callback) {
        // All three values are passed through unvalidated, so empty strings reach RequestCenter as
        // they are.
        RequestCenter.uploadHead(task_id, file_url, worksUpSource, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                VrUploadHeadBean vrUploadHeadBean = (VrUploadHeadBean) responseObj;
                callback.onResponse(vrUploadHeadBean);

            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void worksDetail(String task_id, String works_id, String user_token, final ApiCallBack<WorkDetailModel> callback) {
        RequestCenter.worksDetail(task_id, works_id, user_token, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {

                // The cast assumes RequestCenter parsed this request into a WorkDetailModel; any
                // other type would throw ClassCastException.
                WorkDetailModel workAddressModel = (WorkDetailModel) responseObj;
                callback.onResponse(workAddressModel);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }
}
