/*
 * Fetches the detail by handing task_id and qr_type to RequestCenter, then unpacks the typed
 * response in the callback. A success flag of "0" passes the nested data bean to the listener. Any
 * other flag shows the server message as a toast. Transport failures only show a generic toast.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class ZhuanShenDetailInteractorImpl implements ZhuanShenDetailInteractor {
    /**
     * Held only to show toasts from the network callbacks.
     */
    private Context mContext;

    public ZhuanShenDetailInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ZhuanShenDetail(String task_id, String qr_type, final ZhuanShenDetailFinishedListener listener) {
        RequestCenter.ZhuanShenDetail(task_id, qr_type, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ZhuanShenDetailBean bean = (ZhuanShenDetailBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(bean));
                if (bean.getResult() != null) {
                    // String.valueOf makes the check work whether the flag is numeric or text, so
                    // 0 or "0" pass and 1 does not. When getResult() is null, neither branch runs
                    // and the listener gets no call.
                    if (String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                        ZhuanShenDetailBean.ResultBean.DataBean data = bean.getResult().getData();
                        listener.onSuccess(data);
                    } else {
                        ToastUtils.showToast(mContext, bean.getResult().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // Only a toast is shown on this path, and listener.onFailure is not called.
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }
}
