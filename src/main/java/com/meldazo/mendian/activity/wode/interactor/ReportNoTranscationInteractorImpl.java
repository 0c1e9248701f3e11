/*
 * Requests one page of the no-transaction report for the user id saved in shared preferences and
 * hands the parsed list to the listener. The id is read again on each call, so the request uses
 * whatever value is stored at that moment. A success code of "0" delivers the list. A transport
 * failure toasts and calls onFailure, while other codes only toast.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class ReportNoTranscationInteractorImpl implements ReportNoTranscationInteractor {
    private Context mContext;

    public ReportNoTranscationInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ReportNoTranscation(int page, final RequestNoTranscationFinishedListener listener) {
        // When no id is saved, the default is used and the request is still sent; nothing here
        // checks for it.
        String userId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        // The int page is sent as its decimal text, so page 2 becomes "2".
        RequestCenter.ReportNoTranscation(userId, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure shows a toast and tells the listener.
                ToastUtils.showToast(mContext, "数据异常");
                listener.onFailure();
            }

            @Override
            public void onSuccess(Object responseObj) {
                ReportNoTranscationBean reportNoTranscationBean = (ReportNoTranscationBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(reportNoTranscationBean));

                if (reportNoTranscationBean.getResult() != null && String.valueOf(reportNoTranscationBean.getResult().getSuccess()).equals("0")) {
                    List<ReportNoTranscationBean.ResultBean.DataBean> data = reportNoTranscationBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    // Unlike a transport failure, a bad code or missing result never reaches
                    // onFailure; only the toast reports it.
                    ToastUtils.showToast(mContext, reportNoTranscationBean.getResult() != null ? reportNoTranscationBean.getResult().getMsg() : "数据异常");
                }

            }
        });
    }
}
