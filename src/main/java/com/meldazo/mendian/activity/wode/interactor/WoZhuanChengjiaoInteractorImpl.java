/*
 * Sends a request with a user id and two strings through RequestCenter and gives the parsed list
 * to the listener. A success code of "0" delivers the list. A transport failure toasts a fixed
 * message and calls onFailure. Any other code, or a missing result, only toasts.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class WoZhuanChengjiaoInteractorImpl implements WoZhuanChengjiaoInteractor {
    private Context mContext;

    public WoZhuanChengjiaoInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void WoZhuanChengjiao(String userId, String type, String id, final WoZhuanChengjiaoFinishedListener listener) {
        // The three strings go to RequestCenter in the order received.
        RequestCenter.WoZhuanChengjiao(userId, type, id, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure shows a toast and tells the listener.
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                WoZhuanChengjiaoBean woZhuanChengjiaoBean = (WoZhuanChengjiaoBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(woZhuanChengjiaoBean));

                // The result must be non-null and its success value must read "0" as text, so
                // numeric 0 and string "0" both qualify.
                if (woZhuanChengjiaoBean.getResult() != null && String.valueOf(woZhuanChengjiaoBean.getResult().getSuccess()).equals("0")) {
                    List<WoZhuanChengjiaoBean.ResultBean.DataBean> data = woZhuanChengjiaoBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    // When the result is missing, a fixed text takes the place of the server
                    // message.
                    ToastUtils.showToast(mContext, woZhuanChengjiaoBean.getResult() != null ? woZhuanChengjiaoBean.getResult().getMsg() : "数据异常");
                }

            }
        });
    }
}
