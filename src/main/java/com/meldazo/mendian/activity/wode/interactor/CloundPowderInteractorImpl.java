/*
 * Loads one page of powder data for a user and reports it to a PowderListFinishedListener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

/**
 * Calls RequestCenter.PowderList. Network failure shows a toast and calls onFailure. Only success
 * "0" reaches onSuccess, and other codes just show the message.
 */
public class CloundPowderInteractorImpl implements CloundPowderInteractor {
    /**
     * Used only to show toasts.
     */
    private Context mContext;

    public CloundPowderInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void PowderList(String uuid, String page, final PowderListFinishedListener powderListFinishedListener) {
        RequestCenter.PowderList(uuid,page,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext,"数据异常");
                powderListFinishedListener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                CloundPowderBean cloundPowderBean = (CloundPowderBean) responseObj;
                if (cloundPowderBean.getResult() != null && String.valueOf(cloundPowderBean.getResult().getSuccess()).equals("0")) {
                    CloundPowderBean.ResultBean result = cloundPowderBean.getResult();
                    powderListFinishedListener.onSuccess(result);
                } else if (cloundPowderBean.getResult() != null) {
                    ToastUtils.showToast(mContext,cloundPowderBean.getResult().getMsg());
                }
            }
        });
    }
}
