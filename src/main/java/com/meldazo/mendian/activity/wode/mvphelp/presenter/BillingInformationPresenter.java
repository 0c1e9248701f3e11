/*
 * Connects a Mosby-attached view to BillingInformationModel. loadData forwards both ids to the
 * model, and the view's upDateAdd receives a successful bean.
 */
package com.meldazo.mendian.activity.wode.mvphelp.presenter;

import com.meldazo.mendian.activity.wode.mvphelp.contract.BillingInformationContract;
import com.meldazo.mendian.activity.wode.mvphelp.model.BillingInformationModel;
import com.meldazo.mendian.module.marking.BillingInformationBeann;
import com.meldazo.mendian.network.ApiCallBack;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

public class BillingInformationPresenter extends MvpBasePresenter<BillingInformationContract.View> implements BillingInformationContract.Presenter {


    /**
     * Created once in the constructor and reused for every load.
     */
    private BillingInformationModel mModel;

    public BillingInformationPresenter() {
        mModel = new BillingInformationModel();

    }

    @Override
    public void initData() {
    }


    @Override
    public void loadData(String uid, String oid) {
        mModel.loadData(uid, oid, new ApiCallBack<BillingInformationBeann>() {


            @Override
            protected void onSuccess(BillingInformationBeann beann, String desc) {
                // The reply arrives asynchronously, so the view may have been detached by then. In
                // that case getView() returns null and the result is dropped.
                if (getView() == null) return;
                getView().upDateAdd(beann);
            }

            @Override
            protected void onErrorMessage(String message) {
                if (getView() == null) return;
            }
        });


    }


}
