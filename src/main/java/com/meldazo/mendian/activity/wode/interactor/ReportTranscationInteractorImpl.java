/*
 * Requests one page of the transaction report, filtered by type, for the user id stored in shared
 * preferences, and passes the parsed list to the listener. A success code of "0" delivers the
 * list. A transport failure toasts and calls onFailure. Any other code, or a missing result, only
 * shows a toast with the server message or a fixed text.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class ReportTranscationInteractorImpl implements ReportTranscationInteractor {
    private Context mContext;

    public ReportTranscationInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ReportTranscation(boolean seach,int page, String type,final RequestTranscationFinishedListener listener) {
        String userId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        // The user id, page text and type are sent in that order; page 3 goes out as "3".
        RequestCenter.ReportTranscation(userId, String.valueOf(page), type, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure shows a toast and tells the listener.
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                ReportTranscationBean reportTranscationBean = (ReportTranscationBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(reportTranscationBean));

                // The check needs a non-null result and a success value whose text is exactly "0";
                // 0 or "0" pass, "00" does not.
                if (reportTranscationBean.getResult() != null && String.valueOf(reportTranscationBean.getResult().getSuccess()).equals("0")) {
                    List<ReportTranscationBean.ResultBean.DataBean> data = reportTranscationBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    ToastUtils.showToast(mContext, reportTranscationBean.getResult() != null ? reportTranscationBean.getResult().getMsg() : "数据异常");
                }

            }
        });
    }
}
