/*
 * Adapts three RequestCenter calls to the ApiCallBack style of the design-commit contract: design
 * submission, image upload and re-edit lookup. Each method forwards its arguments unchanged and
 * casts the success object to the matching bean before passing it on. Each also casts the failure
 * object to Throwable. Nothing here checks the response content, so callers must inspect the bean
 * themselves.
 */
package com.meldazo.mendian.activity.wode.model;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.contract.CommitDesignContract;
import com.meldazo.mendian.module.mine.CommitDesignModel;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.network.http.RequestCenter;

import org.json.JSONException;

public class CommitDesignModeltwo implements CommitDesignContract.Model {
    @Override
    public void commitdesign(String task_id, String user_token, String works_id, String file_url, String scene_id, String scene_type, String scene_song, String scene_fenge, String scene_design, String scene_desc, final ApiCallBack<CommitDesignModel> callback) {
        // All ten parameters are Strings forwarded by position, so this order must match
        // RequestCenter.worksDesign exactly; the compiler cannot catch a swapped pair.
        RequestCenter.worksDesign(task_id, user_token, works_id, file_url, scene_id, scene_type, scene_song, scene_fenge, scene_design, scene_desc, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                // Relies on RequestCenter delivering a CommitDesignModel for this request; any
                // other type throws ClassCastException inside the callback.
                CommitDesignModel commitDesignModel = (CommitDesignModel) responseObj;
                callback.onResponse(commitDesignModel);
            }

            @Override
            public void onFailure(Object reasonObj) {
                // reasonObj must be a Throwable or this cast throws; the same holds in every
                // method of this class.
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void uploadImg(String path, final ApiCallBack<uploadImgBean> callback) {
        RequestCenter.uploadImg(path, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                uploadImgBean imgBean = (uploadImgBean) responseObj;
                callback.onResponse(imgBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }

    @Override
    public void worksReedit(String userToken, String taskID, String worksDesignID, final ApiCallBack<worksReeditBean> callback) {
        RequestCenter.worksReedit(userToken, taskID, worksDesignID, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                worksReeditBean reeditBean = (worksReeditBean) responseObj;
                callback.onResponse(reeditBean);
            }

            @Override
            public void onFailure(Object reasonObj) {
                callback.onFailure((Throwable) reasonObj);
            }
        });
    }
}
