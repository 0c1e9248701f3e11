/*
 * Network layer for the order detail screen: each method sends one RequestCenter call and turns
 * the reply into callbacks on a listener the caller passes in. The usual pattern is to read the
 * user id from shared preferences, cast the reply to its response type, log it as JSON, and treat
 * a result whose success value is "0" as success, handing on either its data or the whole result.
 * Other outcomes mostly become toasts, and a network failure usually calls the listener's failure
 * method before toasting. Listeners are called without null checks, so each must be non-null.
 */
package com.meldazo.mendian.ordermodular.interactor;

import android.content.Context;
import android.util.Log;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

/**
 * Description:订单详情各种请求
 */
public class OrderInfoInteractorImpl implements OrderInfoInteractor {
    /**
     * Used for the preferences lookup and for every toast.
     */
    private Context mContext;
    public OrderInfoInteractorImpl(Context context) {
        this.mContext = context;
    }


    @Override
    public void OrderInfo(String orderId, String orderType,
                          final  OrderInfoInteractor.OrderInfoRequestFinishedListener listener) {

        //调用okhttps 请求获取订单信息详情的接口
        String uId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        // The cast below assumes responseObj arrives as an OrderDetailResponse.
        RequestCenter.orderDetailRequest(orderId, orderType, uId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                OrderDetailResponse detailResponse = (OrderDetailResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(detailResponse));
                // String.valueOf makes the check work for a numeric or a string success field: 0
                // becomes "0" and passes, while 1 becomes "1" and goes to the toast, as does a
                // null result.
                if (detailResponse.getResult() != null && String.valueOf(detailResponse.getResult().getSuccess()).equals("0")) {
                    OrderDetailResponse.ResultBean.DataBean detailData = detailResponse.getResult().getData();
                    listener.OrderInfoSuccess(detailData);
                } else {
                    // On a server-side error only a toast appears; OrderInfoSuccess is not called.
                    ToastUtils.showToast(mContext, detailResponse.getResult() != null ? detailResponse.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // On network failure this method only shows a toast and calls nothing on the
                // listener.
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

    @Override
    public void NewOrder(String orderId,   final  NewOrderRequestFinishedListener listener) {
        //调用okhttps 请求新建订单的接口
        String uId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        // The argument order here is uId then orderId, the reverse of the other requests in this
        // class that take both.
        RequestCenter.newOrderRequest(uId, orderId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                NewOrderResponse newOrderResponse = (NewOrderResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(newOrderResponse));
                if (newOrderResponse.getResult() != null && String.valueOf(newOrderResponse.getResult().getSuccess()).equals("0")) {
                    NewOrderResponse.ResultBean.DataBean getData = newOrderResponse.getResult().getData();

                    listener.NewOrderSuccess(getData);

                } else {
                    ToastUtils.showToast(mContext, newOrderResponse.getResult() != null ? newOrderResponse.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                // The listener hears of the failure before the toast appears; a server-side error,
                // by contrast, only shows a toast.
                listener.NewOrderFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });

    }

    /**
     * Unlike the other methods, the caller supplies uId instead of it being read from preferences.
     */
    @Override
    public void DrafInfo(String orderId, String orderType, String uId, final  DrafInfoFinishedListener listener) {
        //调用okhttps 请求订单草稿信息的接口
        RequestCenter.orderInfoRequest(orderId, orderType, uId, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                OrderSaveInfoResponse orderSaveInfo1 = (OrderSaveInfoResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(orderSaveInfo1));
                if (orderSaveInfo1.getResult() != null && String.valueOf(orderSaveInfo1.getResult().getSuccess()).equals("0")) {
                    OrderSaveInfoResponse.ResultBean.DataBean data = orderSaveInfo1.getResult().getData();

                    // Hands on only the data block of the draft, not the whole result.
                    listener.DrafInfoSuccess(data);

                } else {
                    ToastUtils.showToast(mContext, orderSaveInfo1.getResult() != null ? orderSaveInfo1.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.DrafInfoFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }


    /**
     * All fields are Strings passed by position to RequestCenter.commitExmit, with uId inserted
     * after orderType. Swapping two of them still compiles, so this order must stay in step with
     * that method; remark goes last.
     */
    @Override
    public void CommitOrder(String orderId, String orderType, String shuliang,
                            String fukuanFan, String yudingFen, String tuituiFen,   String tuituiFan  ,
                            String youhuiFan, String qtyouhuiFan,  String qtyouhuiNum, String isFane,
                            String bieshuFan, String qhkfanDm,  String yuding_qkf, String qk_qkf, String jjjzt,
                            String jyjawd, String fwfshuoming, String guigeId, String xingbieDm, String xilieDm, String zdsjkj,
                            String kjfshuoming, String zhidingGige, String zhidingValue, String xinghui, String isTongbu,
                            String remark,
                            final  OrderInfoInteractor.CommitOrderRequestFinishedListener listener) {
        //调用okhttps 请求提交订单的接口
        String uId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        RequestCenter.commitExmit(orderId, orderType, uId, shuliang, fukuanFan, yudingFen, tuituiFen,
                tuituiFan, youhuiFan, qtyouhuiFan, qtyouhuiNum, isFane, bieshuFan, qhkfanDm, yuding_qkf,
                qk_qkf, jjjzt, jyjawd, fwfshuoming, guigeId, xingbieDm, xilieDm, zdsjkj, kjfshuoming, zhidingGige,
                zhidingValue, xinghui, isTongbu, remark,
                new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                CommitExmitResponse commitExmitResponse = (CommitExmitResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(commitExmitResponse));
                if (commitExmitResponse.getResult() != null && String.valueOf(commitExmitResponse.getResult().getSuccess()).equals("0")) {
                    // The whole ResultBean goes to the listener, not just its data.
                    CommitExmitResponse.ResultBean data = commitExmitResponse.getResult();
                    listener.CommitOrderSuccess(data);
                } else {
                    // Server-side errors are not shown as toasts here. The message, or "数据异常" when
                    // result is null, goes to CommitErrorSuccess, so the caller decides how to
                    // show it.
                    listener.CommitErrorSuccess(commitExmitResponse.getResult() != null ? commitExmitResponse.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.CommitOrderFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }


    /**
     * Forwards fields by position like CommitOrder, but to saveOrderRequest and with fewer fields:
     * there is no fukuanFan or zhidingGige, the quantity arrives as yudingShuliang, and bzute is
     * sent last.
     */
    @Override
    public void SaveOrder(String orderId, String orderType, String yudingShuliang, String yudingFen,
                          String tuituiFen, String tuituiFan, String youhuiFan, String qtyouhuiFan,
                          String qtyouhui, String isFane, String bieshuFan, String qhkfanDm, String yuding_qkf,
                          String qk_qkf, String jjjzt, String jyjawd, String fwfshuoming, String guigeId,
                          String xingbieDm, String xilieDm, String zdsjkj, String kjfshuoming, String zhidingValue,
                          String xinghui, String isTongbu, String bzute, final  OrderInfoInteractor.SaveOrderRequestFinishedListener listener) {

        //调用okhttps 请求保存订单的接口
        String uId = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_UID, "");
        RequestCenter.saveOrderRequest(orderId, orderType, uId, yudingShuliang, yudingFen,tuituiFen,
                tuituiFan,youhuiFan,qtyouhuiFan,qtyouhui, isFane, bieshuFan,qhkfanDm, yuding_qkf
                , qk_qkf, jjjzt, jyjawd, fwfshuoming,
                guigeId,  xingbieDm ,  xilieDm  ,  zdsjkj,  kjfshuoming,
                zhidingValue ,  xinghui ,  isTongbu,  bzute,
                new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                OrderSaveResponse orderSaveResponse = (OrderSaveResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(orderSaveResponse));
                if (orderSaveResponse.getResult() != null && String.valueOf(orderSaveResponse.getResult().getSuccess()).equals("0")) {
                    // Like CommitOrder, success hands on the whole ResultBean; unlike CommitOrder,
                    // a server-side error only shows a toast.
                    OrderSaveResponse.ResultBean data = orderSaveResponse.getResult();
                    listener.SaveOrderSuccess(data);
                } else {
                    ToastUtils.showToast(mContext, orderSaveResponse.getResult() != null ? orderSaveResponse.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.SaveOrderFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

    /**
     * Sends only the order id, with no user id, and casts the reply to GetOrderAwardResponse.
     */
    @Override
    public void orderMoney(String orderId,  final OrderMoneyRequestFinishedListener listener) {
        //调用okhttps 请求订单金额的接口
        RequestCenter.orderMoneyRequest(orderId ,  new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                GetOrderAwardResponse orderMoneyResponse = (GetOrderAwardResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(orderMoneyResponse));
                if (orderMoneyResponse.getResult() != null && String.valueOf(orderMoneyResponse.getResult().getSuccess()).equals("0")) {
                    GetOrderAwardResponse.ResultBean data = orderMoneyResponse.getResult();

                    listener.OrderMoneySuccess(data);
                } else {
                    ToastUtils.showToast(mContext, orderMoneyResponse.getResult() != null ? orderMoneyResponse.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.OrderMoneyFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }


    /**
     * Sends the id and the four area and project values, with no user id.
     */
    @Override
    public void orderTongguo(String id, String mQuxian,  String mLoupan  ,  String mShenqing,
                             String areaID,  final  OrderTongguoFinishedListener listener) {
        //调用okhttps 请求订单通过的接口
        RequestCenter.orderPassRequest(id, mQuxian, mLoupan , mShenqing, areaID,  new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                OrderPassResponse orderTongguoResponse = (OrderPassResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(orderTongguoResponse));
                // No success check is made: any parsed reply, including one the server marks as
                // failed, goes whole to OrderTongguoSuccess, so the listener must check its result
                // itself.
                listener.OrderTongguoSuccess(orderTongguoResponse);
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.OrderTongguoFailure();
                ToastUtils.showToast(mContext, "数据异常");
            }
        });
    }

}
