/*
 * Fetches the unfiltered paged list through RequestCenter, sending page as text. A success flag of
 * "0" delivers getData() to the listener. A different flag toasts the server message, and a null
 * result does nothing. On transport failure, the listener is notified before the generic toast is
 * shown.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class ZhuanjieNoChengjiaoInteractorImpl implements ZhuanjieNoChengjiaoInteractor {
    private Context mContext;

    public ZhuanjieNoChengjiaoInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ZhuanjieNoChengjiao(String user_token, int page, final ZhuanjieNoChengjiaoFinishedListener listener) {
        // page is converted with String.valueOf, so page 1 is sent as "1"; any int, including 0 or
        // a negative value, is passed on unchecked.
        RequestCenter.ZhuanjieNoChengjiao(user_token, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ZhuanjieNoChengjiaoBean bean = (ZhuanjieNoChengjiaoBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(bean));
                if (bean.getResult() != null) {
                    if (String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                        List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list = bean.getResult().getData();
                        listener.onSuccess(list);
                    } else {
                        ToastUtils.showToast(mContext, bean.getResult().getMsg());
                    }
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // The order differs from the tab-filtered variant, which toasts first; here the
                // listener runs before the toast.
                listener.onFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }
}
