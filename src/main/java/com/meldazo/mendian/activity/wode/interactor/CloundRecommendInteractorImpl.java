/*
 * Fetches recommendation data for a uuid through RequestCenter.CloundRecommend, logs the parsed
 * response as JSON at error level, and passes the result to onSuccess when its code is "0".
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class CloundRecommendInteractorImpl implements CloundRecommendInteractor {


    private Context mContext;

    public CloundRecommendInteractorImpl(Context context) {
        mContext = context;
    }
    @Override
    public void CloundRecommend(String uuid, final CloundRecommendFinishedListener cloundRecommendFinishedListener) {
        RequestCenter.CloundRecommend(uuid,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // Shows a toast only; this implementation never calls onFailure.
                ToastUtils.showToast(mContext,"数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                CloundRecommendBean cloundRecommendBean= (CloundRecommendBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(cloundRecommendBean));
                if (cloundRecommendBean.getResult() != null && String.valueOf(cloundRecommendBean.getResult().getSuccess()).equals("0")) {
                    CloundRecommendBean.ResultBean result = cloundRecommendBean.getResult();
                    cloundRecommendFinishedListener.onSuccess(result);
                } else{
                    // A missing result or another code shows the server message or the generic
                    // one, again without calling the listener.
                    ToastUtils.showToast(mContext,cloundRecommendBean.getResult() != null ? cloundRecommendBean.getResult().getMsg() : "数据异常");
                }
            }
        });
    }
}
