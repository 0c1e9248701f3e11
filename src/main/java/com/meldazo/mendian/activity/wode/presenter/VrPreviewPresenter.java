/*
 * Drives a VR preview screen through the Mosby base presenter. getlink and worksAudit each check
 * connectivity, show progress, read request parameters from the attached view and pass them to a
 * VrPreviewModel with an ApiCallBack. Each callback returns early if the view has detached,
 * otherwise hides progress. A response reaches the view only when its success code is 0, and a
 * request error shows a toast instead.
 */
package com.meldazo.mendian.activity.wode.presenter;

import com.meldazo.mendian.activity.wode.contract.VrPreviewContract;
import com.meldazo.mendian.activity.wode.model.VrPreviewModel;
import com.meldazo.mendian.module.mine.GetHLinkBean;
import com.meldazo.mendian.module.mine.WorkAuditBean;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class VrPreviewPresenter extends MvpBasePresenter<VrPreviewContract.View>
                                implements VrPreviewContract.Presenter {
    /**
     * One model instance belongs to each presenter and serves both requests.
     */
    private VrPreviewModel mModel = new VrPreviewModel();

    @Override
    public void getlink() {
        // When offline, only a toast is shown; there is no progress indicator and no request.
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
        } else {
            getView().progress();
            mModel.getlink(getView().uid(), getView().project_id(), new ApiCallBack<GetHLinkBean>() {
                @Override
                protected void onSuccess(GetHLinkBean bean, String msg) {
                    // getView() returns null once the view detaches, so a response arriving late
                    // is dropped.
                    if (getView() == null) return;
                    getView().hideProgress();
                    // A non-zero success code still hides progress but delivers nothing to the
                    // view and shows no message.
                    if (bean.getResult().getSuccess()==0){
                        getView().getlink(bean);
                    }
                }

                @Override
                protected void onErrorMessage(String error) {
                    if (getView() == null) return;
                    getView().hideProgress();
                    ToastUtils.showToast(getView().getContext(),"数据异常");
                }
            });
        }
    }

    @Override
    public void worksAudit() {
        if (!NetUtils.isConnected(getView().getActivity())) {
            ToastUtils.showToast(getView().getActivity(), "请连接网络");
        } else {
            getView().progress();
            // shenhe() is read from the view when the call starts, together with uid and project
            // id, so the view must hold the chosen value by then.
            mModel.worksAudit(getView().uid(), getView().project_id(),getView().shenhe(), new ApiCallBack<WorkAuditBean>() {
                @Override
                protected void onSuccess(WorkAuditBean bean, String msg) {
                    if (getView() == null) return;
                    getView().hideProgress();
                    if (bean.getResult().getSuccess()==0){
                        getView().worksAudit(bean);
                    }
                }

                @Override
                protected void onErrorMessage(String error) {
                    if (getView() == null) return;
                    getView().hideProgress();
                    ToastUtils.showToast(getView().getContext(),"数据异常");
                }
            });
        }
    }
}
