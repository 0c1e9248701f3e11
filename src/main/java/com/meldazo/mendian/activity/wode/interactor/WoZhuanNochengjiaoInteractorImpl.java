/*
 * Sends a request with a user id and one further string through RequestCenter and gives the parsed
 * list to the listener. A success code of "0" delivers the list. A transport failure toasts a
 * fixed message and calls onFailure. Any other code, or a missing result, only toasts.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class WoZhuanNochengjiaoInteractorImpl implements WoZhuanNochengjiaoInteractor {
    private Context mContext;

    public WoZhuanNochengjiaoInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void WoZhuanNoChengjiao(String userId, String type, final WoZhuanNochengjiaoFinishedListener listener) {
        // Both strings are forwarded in order, with no check for null or empty values.
        RequestCenter.WoZhuanNoChengjiao(userId, type, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure shows a toast and tells the listener.
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                WoZhuanNochengjiaoBean woZhuanNochengjiaoBean = (WoZhuanNochengjiaoBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(woZhuanNochengjiaoBean));

                // A non-null result whose success value prints as "0" counts as success; the data
                // list is then passed on without a null check.
                if (woZhuanNochengjiaoBean.getResult() != null && String.valueOf(woZhuanNochengjiaoBean.getResult().getSuccess()).equals("0")) {
                    List<WoZhuanNochengjiaoBean.ResultBean.DataBean> data = woZhuanNochengjiaoBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    // Neither a bad code nor a missing result calls onFailure, so only the toast
                    // reports them.
                    ToastUtils.showToast(mContext, woZhuanNochengjiaoBean.getResult() != null ? woZhuanNochengjiaoBean.getResult().getMsg() : "数据异常");
                }

            }
        });
    }
}
