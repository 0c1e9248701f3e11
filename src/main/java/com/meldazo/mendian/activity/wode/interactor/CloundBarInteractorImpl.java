/*
 * Fetches one page of bargain data through RequestCenter.BargainLists, parsed as CloundGroupBean,
 * and turns the response into listener callbacks. A network failure or a missing result shows a
 * toast and calls onFailure, and a success code of "0" passes the result to onSuccess.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class CloundBarInteractorImpl implements CloundBarInteractor {
    /**
     * Used only to show toasts.
     */
    private Context mContext;

    public CloundBarInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void BargainList(String uuid, String page, final GroupListFinishedListener groupListFinishedListener) {
        RequestCenter.BargainLists(uuid,page,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext,"数据异常");
                groupListFinishedListener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                CloundGroupBean cloundGroupBean = (CloundGroupBean) responseObj;
                if (cloundGroupBean.getResult() != null && String.valueOf(cloundGroupBean.getResult().getSuccess()).equals("0")) {
                    CloundGroupBean.ResultBean result = cloundGroupBean.getResult();
                    groupListFinishedListener.onSuccess(result);
                } else if (cloundGroupBean.getResult() == null) {
                    ToastUtils.showToast(mContext,"数据异常");
                    groupListFinishedListener.onFailure();
                } else{
                    // Any other code shows the server message only; neither callback fires, so a
                    // caller waiting on the listener hears nothing.
                    ToastUtils.showToast(mContext,cloundGroupBean.getResult().getMsg());
                }
            }
        });
    }
}
