/*
 * Fetches one page of fission data through RequestCenter.FissionList and turns the response into
 * listener callbacks. A network failure or a missing result shows a toast and calls onFailure, and
 * a success code of "0" passes the result to onSuccess.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class CloundFissionInteractorImpl implements CloundFissionInteractor {
    /**
     * Used only to show toasts.
     */
    private Context mContext;

    public CloundFissionInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void FissionList(String uuid, String page, final FissionListFinishedListener fissionListFinishedListener) {
        RequestCenter.FissionList(uuid,page,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext,"数据异常");
                fissionListFinishedListener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                CloundFissionBean cloundFissionBean = (CloundFissionBean) responseObj;
                if (cloundFissionBean.getResult() != null && String.valueOf(cloundFissionBean.getResult().getSuccess()).equals("0")) {
                    CloundFissionBean.ResultBean result = cloundFissionBean.getResult();
                    fissionListFinishedListener.onSuccess(result);
                } else if (cloundFissionBean.getResult() == null) {
                    ToastUtils.showToast(mContext,"数据异常");
                    fissionListFinishedListener.onFailure();
                } else{
                    // Any other code shows the server message only; neither callback fires, so a
                    // caller waiting on the listener hears nothing.
                    ToastUtils.showToast(mContext,cloundFissionBean.getResult().getMsg());
                }
            }
        });
    }
}
