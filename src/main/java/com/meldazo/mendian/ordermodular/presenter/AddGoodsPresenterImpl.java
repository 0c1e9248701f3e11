/*
 * Presenter that shows progress, forwards a goods lookup to the interactor with itself as the
 * listener, and relays the interactor's success list or failure to the view before hiding
 * progress. After Destory clears the view, responses that still arrive are dropped instead of
 * reaching a detached screen.
 */
package com.meldazo.mendian.ordermodular.presenter;

import com.meldazo.mendian.module.order.AddGoodsResponse;
import com.meldazo.mendian.ordermodular.interactor.AddGoodsInteractor;
import com.meldazo.mendian.ordermodular.orderview.AddGoodsView;

import java.util.List;

public class AddGoodsPresenterImpl implements AddGoodsPresenter, AddGoodsInteractor.RequestFinishedListener {

    private AddGoodsView mAddGoodsView;
    private AddGoodsInteractor mAddGoodsInteractor;

    public AddGoodsPresenterImpl(AddGoodsView addGoodsView, AddGoodsInteractor addGoodsInteractor) {
        mAddGoodsView = addGoodsView;
        mAddGoodsInteractor = addGoodsInteractor;
    }

    @Override
    public void Destory() {
        // The interactor reference is kept, so a request already sent may still call back; the
        // null checks in the callbacks absorb that.
        mAddGoodsView = null;
    }

    @Override
    public void goodsInfo(String goods_bn, String shop_id) {
        if (mAddGoodsView != null) {
            mAddGoodsView.showProgress();
        }
        mAddGoodsInteractor.goodsInfo(goods_bn, shop_id, this);
    }

    @Override
    public void onFailure() {
        if (mAddGoodsView != null) {
            mAddGoodsView.failure();
            mAddGoodsView.hideProgress();
        }
    }

    @Override
    public void onSuccess(List<AddGoodsResponse.ResultBean.DataBean> data) {
        if (mAddGoodsView != null) {
            // The list goes to the view unchecked before progress is hidden, so an empty or null
            // result reaches success as it is.
            mAddGoodsView.success(data);
            mAddGoodsView.hideProgress();
        }
    }
}
