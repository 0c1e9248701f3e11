/*
 * Fetches report details through RequestCenter and delivers the single data object from a
 * successful reply to the listener. Failures of either kind end in a toast, and this class never
 * calls the listener's onFailure.
 */
package com.meldazo.mendian.activity.wode.interactor;

import android.content.Context;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

public class ReportDetailInteractorImpl implements ReportDetailInteractor {
    private Context mContext;

    public ReportDetailInteractorImpl(Context context) {
        this.mContext = context;
    }

    @Override
    public void ReportReportDetail(String page, String type, String userId, String search, final RequestReportDetailFinishedListener listener) {
        // The four arguments go to RequestCenter in the same order they arrive.
        RequestCenter.ReportDetail(page, type, userId, search, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure only toasts a fixed message; the listener hears nothing, so
                // a caller waiting on it gets no reply.
                ToastUtils.showToast(mContext, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                ReportDetailBean detailBean = (ReportDetailBean) responseObj;
                // A non-null result with success text "0" hands its data object on without
                // checking it.
                if (detailBean.getResult() != null && String.valueOf(detailBean.getResult().getSuccess()).equals("0")) {
                    ReportDetailBean.ResultBean.DataBean data = detailBean.getResult().getData();
                    listener.onSuccess(data);
                } else {
                    // Any other code shows the server message, or a generic one when there is no result, and the listener is not called.
                    ToastUtils.showToast(mContext, detailBean.getResult() != null ? detailBean.getResult().getMsg() : "数据异常");
                }
            }
        });
    }
}
