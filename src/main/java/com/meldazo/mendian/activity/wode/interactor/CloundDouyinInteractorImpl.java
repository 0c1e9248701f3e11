/*
 * Fetches one page of Douyin data through RequestCenter.DyList and turns the response into
 * listener callbacks. A network failure or a missing result shows a toast and calls onFailure, and
 * a success code of "0" passes the result to onSuccess.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class CloundDouyinInteractorImpl implements CloundDouyinInteractor {
    /**
     * Used only to show toasts.
     */
    private Context mContext;

    public CloundDouyinInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void DouyinList(String uuid, String page, final DouyinListFinishedListener douyinListFinishedListener) {
        RequestCenter.DyList(uuid,page,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext,"数据异常");
                douyinListFinishedListener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                CloundDouyinBean cloundDouyinBean = (CloundDouyinBean) responseObj;
                if (cloundDouyinBean.getResult() != null && String.valueOf(cloundDouyinBean.getResult().getSuccess()).equals("0")) {
                    CloundDouyinBean.ResultBean result = cloundDouyinBean.getResult();
                    douyinListFinishedListener.onSuccess(result);
                } else if (cloundDouyinBean.getResult() == null) {
                    ToastUtils.showToast(mContext,"数据异常");
                    douyinListFinishedListener.onFailure();
                } else{
                    // Any other code shows the server message only; neither callback fires, so a
                    // caller waiting on the listener hears nothing.
                    ToastUtils.showToast(mContext,cloundDouyinBean.getResult().getMsg());
                }
            }
        });
    }
}
