/*
 * Fetches a paged list by sending page as a string to RequestCenter, then checks the typed
 * response before the list reaches the listener. A server-side error flag shows the returned
 * message as a toast. A transport failure shows a generic toast and then notifies the listener.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class ZhuanjieChengjiaoInteractorImpl implements ZhuanjieChengjiaoInteractor {
    private Context mContext;

    public ZhuanjieChengjiaoInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ZhuanjieChengjiao(String user_token, int page, String tab_no, final ZhuanjieChengjiaoFinishedListener listener) {
        // The int page becomes its decimal text, so page 2 is sent as "2".
        RequestCenter.ZhuanjieChengjiao(user_token, String.valueOf(page), tab_no, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                ZhuanjieChengjiaoBean bean = (ZhuanjieChengjiaoBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(bean));
                if (bean.getResult() != null) {
                    // A flag of 0 or "0" hands over getData() as it is, which may be empty. Any
                    // other flag toasts getMsg() without calling the listener, and a null result
                    // calls nothing.
                    if (String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                        List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list = bean.getResult().getData();
                        listener.onSuccess(list);
                    } else {
                        ToastUtils.showToast(mContext, bean.getResult().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();

            }
        });
    }
}
