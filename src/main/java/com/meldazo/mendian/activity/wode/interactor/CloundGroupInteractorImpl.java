/*
 * Fetches one page of group data through RequestCenter.GroupList. A network failure shows a toast
 * and calls onFailure, and a success code of "0" passes the result to onSuccess.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class CloundGroupInteractorImpl implements CloundGroupInteractor {
    /**
     * Used only to show toasts.
     */
    private Context mContext;

    public CloundGroupInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void GroupList(String uuid, String page, final GroupListFinishedListener groupListFinishedListener) {
        RequestCenter.GroupList(uuid,page,new DisposeDataListener() {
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
                } else{
                    // A missing result ends with no toast and no callback, and any other code only
                    // shows the server message, so onFailure fires only on a network failure.
                    if (cloundGroupBean.getResult() != null) {
                        ToastUtils.showToast(mContext,cloundGroupBean.getResult().getMsg());
                    }
                }
            }
        });
    }
}
