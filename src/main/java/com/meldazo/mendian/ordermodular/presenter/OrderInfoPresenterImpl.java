/*
 * Presenter for the order screen that pairs each of its seven request methods with one interactor
 * call and with success and failure callbacks coming back from the interactor. Every request shows
 * progress, then forwards its arguments unchanged with this object as the listener. Each callback
 * hands its data to the matching view method and then hides progress. The view reference is the
 * only shared state, and every view call is guarded against it being null.
 */
package com.meldazo.mendian.ordermodular.presenter;

import android.util.Log;

import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;
import com.meldazo.mendian.ordermodular.interactor.OrderInfoInteractor;
import com.meldazo.mendian.ordermodular.orderview.OrderInfoView;

public class OrderInfoPresenterImpl implements OrderInfoPresenter,
        OrderInfoInteractor.OrderInfoRequestFinishedListener,
        OrderInfoInteractor.NewOrderRequestFinishedListener,
        OrderInfoInteractor.SaveOrderRequestFinishedListener,
        OrderInfoInteractor.CommitOrderRequestFinishedListener,
        OrderInfoInteractor.OrderMoneyRequestFinishedListener,
        OrderInfoInteractor.OrderTongguoFinishedListener,
        OrderInfoInteractor.DrafInfoFinishedListener {
    /**
     * Set only by the constructor; if it is null, requests still go to the interactor and their
     * results are discarded by the null checks.
     */
    private OrderInfoView mOrderInfoView;
    /**
     * Must be non-null, since every request method calls it unguarded after progress is already
     * shown.
     */
    private OrderInfoInteractor mOrderInfoInteractor;


    public OrderInfoPresenterImpl(OrderInfoView orderInfoView, OrderInfoInteractor orderInfoInteractor) {
        mOrderInfoView = orderInfoView;
        mOrderInfoInteractor = orderInfoInteractor;
    }

    @Override
    public void drafInfo(String shop_id, String up_data, String page) {
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.DrafInfo(shop_id, up_data, page, this);
    }

    @Override
    public void DrafInfoSuccess(OrderSaveInfoResponse.ResultBean.DataBean data) {
        // Data is handed over before hideProgress, the order every callback here follows; a null
        // data object passes through unchecked.
        if (mOrderInfoView != null) {
            mOrderInfoView.drafSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void DrafInfoFailure() {
        // Failure carries no detail, so the view sees the same call here as for every other
        // request's failure.
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void orderTongguo(String shop_id, String order_id, String type, String pass_reason, String actual_money) {
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.orderTongguo(shop_id, order_id, type, pass_reason, actual_money, this);
    }

    @Override
    public void OrderTongguoSuccess(OrderPassResponse data) {
        // Unlike the other success callbacks, this one passes the whole OrderPassResponse to the
        // view rather than a ResultBean inside it.
        if (mOrderInfoView != null) {
            mOrderInfoView.ordertongguoSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void OrderTongguoFailure() {
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void orderMoney(String shop_id) {
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.orderMoney(shop_id, this);
    }

    @Override
    public void OrderMoneySuccess(GetOrderAwardResponse.ResultBean data) {
        if (mOrderInfoView != null) {
            mOrderInfoView.orderMoneySuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void OrderMoneyFailure() {
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void orderInfo(String order_id, String type) {
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.OrderInfo(order_id, type, this);
    }

    @Override
    public void OrderInfoSuccess(OrderDetailResponse.ResultBean.DataBean data) {
        if (mOrderInfoView != null) {
            mOrderInfoView.orderInfoSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void OrderInfoFailure() {
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void newOrder(String shop_id) {
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.NewOrder(shop_id, this);
    }

    @Override
    public void NewOrderSuccess(NewOrderResponse.ResultBean.DataBean data) {
        if (mOrderInfoView != null) {
            mOrderInfoView.newOrderSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void NewOrderFailure() {
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void saveOrder(String shop_id, String order_id, String order_content, String up_data, String create_time,
                          String price, String erp_order_id, String shop_name, String address, String tel,
                          String xing_ming, String store_code, String division_id, String division_name,
                          String street_title, String shop_bn, String integral, String freight,
                          String sell_type, String acceptance_money, String activity_id,
                          String activity_title, String order_type, String order_type_text, String sub_type,
                          String sub_type_text) {
        // Twenty-six strings are forwarded by position and then this object as listener. Because
        // every parameter is a String, a reordering between this list and the interactor's
        // SaveOrder would still compile and send values under the wrong fields, so both orders
        // must stay identical.
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        mOrderInfoInteractor.SaveOrder(shop_id, order_id, order_content, up_data, create_time,
                price, erp_order_id, shop_name, address, tel,
                xing_ming, store_code, division_id, division_name,
                street_title, shop_bn, integral, freight,
                sell_type, acceptance_money, activity_id,
                activity_title, order_type, order_type_text, sub_type,
                sub_type_text, this);
    }

    @Override
    public void SaveOrderSuccess(OrderSaveResponse.ResultBean data) {
        // The ResultBean is passed whole to saveOrderSuccess, then progress is hidden.
        if (mOrderInfoView != null) {
            mOrderInfoView.saveOrderSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void SaveOrderFailure() {
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void commitOrder(String shop_id, String shop_name, String order_content, String up_data, String create_time,
                            String price, String erp_order_id, String address, String tel,
                            String xing_ming, String store_code, String division_id, String division_name,
                            String street_title, String shop_bn, String integral, String freight,
                            String sell_type, String acceptance_money, String activity_id,
                            String activity_title, String orderid, String order_type, String order_type_text,
                            String activity_type, String activity_type_text, String subType,
                            String sub_type_text) {
        // The order differs from saveOrder: shop_name is second, orderid follows activity_title,
        // and activity_type and activity_type_text are added, giving 28 strings. The call below
        // must mirror this order exactly.
        if (mOrderInfoView != null) {
            mOrderInfoView.showProgress();
        }
        // Sub type and activity type are logged at error level after progress is shown and before
        // the request is sent.
        Log.e("kai_sub_type==", subType);
        Log.e("kai_activityType==", activity_type);
        mOrderInfoInteractor.CommitOrder(shop_id, shop_name, order_content, up_data, create_time,
                price, erp_order_id, address, tel,
                xing_ming, store_code, division_id, division_name,
                street_title, shop_bn, integral, freight,
                sell_type, acceptance_money, activity_id,
                activity_title, orderid, order_type, order_type_text,
                activity_type, activity_type_text, subType,
                sub_type_text, this);
    }

    @Override
    public void CommitOrderSuccess(CommitExmitResponse.ResultBean data) {
        // The ResultBean goes to commitOrderSuccess, then progress is hidden.
        if (mOrderInfoView != null) {
            mOrderInfoView.commitOrderSuccess(data);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void CommitErrorSuccess(String msg) {
        // Despite its name, this hands msg to commitOrderError, keeping a message-bearing commit
        // outcome apart from CommitOrderFailure, which calls the generic failure.
        if (mOrderInfoView != null) {
            mOrderInfoView.commitOrderError(msg);
            mOrderInfoView.hideProgress();
        }
    }

    @Override
    public void CommitOrderFailure() {
        // Commit is the only request with two non-success paths; this one gives the view no
        // message text.
        if (mOrderInfoView != null) {
            mOrderInfoView.failure();
            mOrderInfoView.hideProgress();
        }
    }
}
