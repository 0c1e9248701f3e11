/*
 * Presenter for a share-data screen that turns two view calls into network requests and hands the
 * results back. Each call first checks connectivity and shows a toast if there is none, then shows
 * progress and starts an asynchronous request through RequestCenter. It reads every request
 * parameter from the attached view at the moment of the call, not from the bean argument. A result
 * code of 0 delivers the payload to the view, and any other code shows the server's message.
 * Progress is hidden in both the failure and the success callback.
 */
package com.meldazo.mendian.activity.data.impl;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.activity.data.presenter.ShareDataPresenter;
import com.meldazo.mendian.activity.data.view.ShareDataView;
import com.meldazo.mendian.module.data.ShareSummeryBean;
import com.meldazo.mendian.module.data.shareDataBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.presenter.impl.BasePresenter;

public class ShareDataViewPresenter extends BasePresenter<ShareDataView>
        implements ShareDataPresenter {

    /**
     * The view has to be attached here, before data or shareData run, because both read getView()
     * straight away.
     */
    public ShareDataViewPresenter(ShareDataView view) {
        attach(view);
    }

    @Override
    public void data(ShareSummeryBean bean) {
        // Returns before progress() is shown, so an offline call leaves no spinner to hide.
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }

        getView().progress();
        // The parameters come from the view's getters in this order: store id, search time, time
        // type, user id.
        RequestCenter.getData(getView().getstore_id(), getView().gettime_serach(),getView().gettime_type(),getView().getuser_id(), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                getView().hideProgress();
            }

            @Override
            public void onSuccess(Object responseObj) {
                // The return value of toJson is not kept.
                JsonUtils.toJson(responseObj);
                // The cast relies on the listener receiving an already-parsed ShareSummeryBean;
                // any other type throws ClassCastException here.
                ShareSummeryBean bean = (ShareSummeryBean) responseObj;
                // Only a success code of exactly 0 counts as success, and only the inner data list
                // goes to the view.
                if (bean != null && bean.getResult().getSuccess()==0) {
                    if (getView() != null)
                        getView().getDataFinish(bean.getResult().getData());
                }else {
                    ToastUtils.showToast(getView().getactivity(),bean.getResult().getMsg());
                }
                // Runs after either branch, so the spinner shown in data() is cleared whether the
                // server accepted the request or not.
                getView().hideProgress();
            }
        });
    }

    @Override
    public void shareData(shareDataBean bean) {
        if (!NetUtils.isConnected(getView().getactivity())) {
            ToastUtils.showToast(getView().getactivity(), "请连接网络");
            return;
        }

        getView().progress();
        // This request adds uuid, type and the two work fields to the ids and time values. The
        // order passed is uuid, user id, store id, search time, time type, type, work log, work
        // opt.
        RequestCenter.getForword(getView().getuuid(), getView().getuser_id(), getView().getstore_id(),
                getView().gettime_serach(),getView().gettime_type(), getView().gettype(), getView().getwork_log(),getView().getwork_opt(),new DisposeDataListener() {
                    @Override
                    public void onFailure(Object reasonObj) {
                        getView().hideProgress();
                    }

                    @Override
                    public void onSuccess(Object responseObj) {
                        JsonUtils.toJson(responseObj);
                        shareDataBean bean = (shareDataBean) responseObj;
                        // Unlike data(), this branch passes the whole response bean to the view.
                        if (bean != null && bean.getResult().getSuccess()==0) {
                            if (getView() != null)
                                getView().shareDataFinish(bean);
                        }else {
                            ToastUtils.showToast(getView().getactivity(),bean.getResult().getMsg());
                        }
                        getView().hideProgress();
                    }
                });
    }
}
