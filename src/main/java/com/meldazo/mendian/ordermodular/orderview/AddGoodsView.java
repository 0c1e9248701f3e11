/*
 * Callbacks through which the add-goods presenter toggles progress and delivers a goods lookup
 * list or a failure.
 */
package com.meldazo.mendian.ordermodular.orderview;

import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.List;

public interface AddGoodsView {

    void showProgress();

    void hideProgress();

    void success(List<AddGoodsResponse.ResultBean.DataBean> data);

    void failure();

}
