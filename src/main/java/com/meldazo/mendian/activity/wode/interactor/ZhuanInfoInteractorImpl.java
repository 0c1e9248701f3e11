/*
 * Fetches one data object through RequestCenter and delivers it to the listener when the reply's
 * success code reads "0". The error paths differ from the other interactors here. A transport
 * failure only toasts, while a bad code or missing result calls onFailure and then toasts.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class ZhuanInfoInteractorImpl implements ZhuanInfoInteractor {
    private Context mContext;

    public ZhuanInfoInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ZhuanInfo(String page, String type, String id, String search, final ZhuanInfoFinishedListener listener) {
        RequestCenter.ZhuanInfo(page, type, id, search, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // The listener is not told about a transport failure, so a caller waiting on it
                // gets no reply.
                ToastUtils.showToast(mContext, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                ZhuanInfoBean zhuanInfoBean = (ZhuanInfoBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(zhuanInfoBean));

                if (zhuanInfoBean.getResult() != null && String.valueOf(zhuanInfoBean.getResult().getSuccess()).equals("0")) {
                    ZhuanInfoBean.ResultBean.DataBean data = zhuanInfoBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    // onFailure runs before the toast, so the listener reacts first; with no
                    // result, a fixed text is shown.
                    listener.onFailure();
                    ToastUtils.showToast(mContext, zhuanInfoBean.getResult() != null ? zhuanInfoBean.getResult().getMsg() : "数据异常");
                }

            }
        });
    }
}
