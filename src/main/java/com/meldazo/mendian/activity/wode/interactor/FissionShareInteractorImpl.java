/*
 * Sends a share request through RequestCenter.FissionShare, logs the parsed response as JSON, and
 * hands the result to the listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class FissionShareInteractorImpl implements FissionShareInteractor {

    private Context mContext;

    public FissionShareInteractorImpl(Context context) {
        mContext = context;
    }


    @Override
    public void FissionShare(String uuid, String id, String shareId, final FissionShareFinishedListener fissionShareFinishedListener) {
        RequestCenter.FissionShare(uuid,id,shareId,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // Shows a toast only; the listener's onFailure is not called.
                ToastUtils.showToast(mContext,"数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                FissionShareBean fissionShareBean= (FissionShareBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(fissionShareBean));
                // No success-code check: the result goes on as it is, so onSuccess can get a
                // non-zero code or null, and the listener has to check it.
                FissionShareBean.ResultBean result = fissionShareBean.getResult();
                fissionShareFinishedListener.onSuccess(result);

            }
        });
    }
}
