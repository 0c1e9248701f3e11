/*
 * Callbacks a screen implements to receive the order presenter's results: one success method per
 * request kind, one shared failure for all of them, and progress toggling around each call.
 */
package com.meldazo.mendian.ordermodular.orderview;

import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;

public interface OrderInfoView {

    void showProgress();

    void hideProgress();

    void orderInfoSuccess(OrderDetailResponse.ResultBean.DataBean data);

    void newOrderSuccess(NewOrderResponse.ResultBean.DataBean data);

    void saveOrderSuccess(OrderSaveResponse.ResultBean data);

    void commitOrderSuccess(CommitExmitResponse.ResultBean data);

    void orderMoneySuccess(GetOrderAwardResponse.ResultBean data);

    void ordertongguoSuccess(OrderPassResponse data);

    void drafSuccess(OrderSaveInfoResponse.ResultBean.DataBean data);

    /**
     * Shared by every request kind and carries no detail, so the screen cannot tell which request
     * failed.
     */
    void failure();

    /**
     * Used only by the commit flow, which hands over a message text instead of calling the generic
     * failure.
     */
    void commitOrderError(String msg);

}
