/*
 * Coordinates the home page view with HomePageModelImpl. Each public method reads the ids it needs
 * from the view, starts the matching model request, and on reply either passes data to the view or
 * shows a toast. A reply counts as good only when its result exists and its success code is 0.
 * Otherwise the toast shows the server message, or a fixed fallback text when result itself is
 * missing.
 */
package com.meldazo.mendian.activity.making.mvp.presenter;

import com.meldazo.mendian.activity.making.mvp.contract.HomePageContract;
import com.meldazo.mendian.activity.making.mvp.model.HomePageModelImpl;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.visitorOrder;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.network.ApiCallBack;
import com.meldazo.mendian.util.ToastUtils;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

/**
 * Owns its own model instance. Each call reads ids from the view at call time, so a view must be
 * attached when a request starts; a callback that comes after the view has left does nothing.
 */
public class HomePagePresenImpl extends MvpBasePresenter<HomePageContract.View> implements HomePageContract.Presenter {
    private HomePageModelImpl mModel = new HomePageModelImpl();

    @Override
    public void getChoiceTimeQuantum(String date_type) {
        mModel.getChoiceTimeQuantum(getView().getvisitor_id(), getView().getstorid(), date_type, new ApiCallBack<enteyrecord>() {
            @Override
            protected void onSuccess(enteyrecord model, String msg) {
                if (getView() == null) return;
                // Example: success 0 hands the data to setChoiceTimeQuantum; success 1 with
                // message m shows m; a null result shows the fallback text.
                if (model.getResult() != null && model.getResult().getSuccess() == 0) {
                    getView().setChoiceTimeQuantum(model.getResult().getData());
                } else {
                    ToastUtils.showToast(getView().getContext(), model.getResult() != null ? model.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            protected void onErrorMessage(String msg) {
                if (getView() == null) return;
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });

    }

    @Override
    public void getVisitorInfoData() {
        // The view's record id fills the model's first slot, which the model forwards as its
        // store_id parameter; the visitor id fills the second.
        mModel.getVisitorInfoData(getView().getrecord_id(), getView().getvisitor_id(), new ApiCallBack<yonghujibenxinxi>() {
            @Override
            protected void onSuccess(yonghujibenxinxi model, String msg) {
                if (getView() == null) return;
                if (model.getResult() != null && model.getResult().getSuccess() == 0) {
                    getView().initVisitorInfoData(model.getResult().getData());
                } else {
                    ToastUtils.showToast(getView().getContext(), model.getResult() != null ? model.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            protected void onErrorMessage(String msg) {
                if (getView() == null) return;
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });
    }

    @Override
    public void requestvisitorOrder() {
        mModel.requestvisitorOrder(getView().getvisitor_id(), new ApiCallBack<visitorOrder>() {
            @Override
            protected void onSuccess(visitorOrder model, String msg) {
                if (getView() == null) return;
                if (model.getResult() != null && model.getResult().getSuccess() == 0) {
                    // Here the whole visitorOrder is handed over, not only its data, unlike the
                    // two methods above.
                    getView().setvisitorOrder(model);
                } else {
                    ToastUtils.showToast(getView().getContext(), model.getResult() != null ? model.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            protected void onErrorMessage(String msg) {
                if (getView() == null) return;
                ToastUtils.showToast(getView().getContext(), "数据异常");
            }
        });

    }


}
