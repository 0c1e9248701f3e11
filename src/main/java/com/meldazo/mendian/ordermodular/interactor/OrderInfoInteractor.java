/*
 * Declares the order detail requests: detail, new order, draft, save, commit, award amount and
 * approval. Each request method takes its own listener type, and the outcome is reported through
 * that listener's success or failure method. Commit alone has a third outcome, for a refusal that
 * carries a message. Every argument is a String, so matching them by position is the caller's job.
 */
package com.meldazo.mendian.ordermodular.interactor;

import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;

/**
 * Description:订单详情各种请求；每个请求有自己的回调接口
 */
public interface OrderInfoInteractor {

    /**
     * Success passes only the detail's data object, not the whole reply.
     */
    interface OrderInfoRequestFinishedListener {
        void OrderInfoSuccess(OrderDetailResponse.ResultBean.DataBean data);

        void OrderInfoFailure();
    }

    /**
     * Success passes the new order's data object.
     */
    interface NewOrderRequestFinishedListener {
        void NewOrderSuccess(NewOrderResponse.ResultBean.DataBean data);

        void NewOrderFailure();
    }

    /**
     * Success passes the saved draft's data object.
     */
    interface DrafInfoFinishedListener {
        void DrafInfoSuccess(OrderSaveInfoResponse.ResultBean.DataBean data);

        void DrafInfoFailure();
    }

    /**
     * Unlike the detail callbacks, success here passes the whole result bean, flag and message
     * included.
     */
    interface SaveOrderRequestFinishedListener {
        void SaveOrderSuccess(OrderSaveResponse.ResultBean data);

        void SaveOrderFailure();
    }

    /**
     * A commit the server refuses comes back through CommitErrorSuccess with its message.
     */
    interface CommitOrderRequestFinishedListener {
        void CommitOrderSuccess(CommitExmitResponse.ResultBean data);

        void CommitErrorSuccess(String msg);

        void CommitOrderFailure();
    }

    /**
     * Success passes the award result bean, whose data field is a single string.
     */
    interface OrderMoneyRequestFinishedListener {
        void OrderMoneySuccess(GetOrderAwardResponse.ResultBean data);

        void OrderMoneyFailure();
    }

    /**
     * Success passes the entire approval reply, not only its result.
     */
    interface OrderTongguoFinishedListener {
        void OrderTongguoSuccess(OrderPassResponse data);

        void OrderTongguoFailure();
    }

    /**
     * The order type is passed along with the id, so the same id can be fetched under different
     * types.
     */
    void OrderInfo(String orderId, String orderType, OrderInfoRequestFinishedListener listener);

    void NewOrder(String orderId, NewOrderRequestFinishedListener listener);

    /**
     * The draft is looked up by order id, order type and a user id.
     */
    void DrafInfo(String orderId, String orderType, String uId, DrafInfoFinishedListener listener);

    /**
     * The twenty-eight String arguments are bound by position only, so swapping two of them still
     * compiles and sends wrong values. This list has zhidingGige, which SaveOrder lacks, and it
     * ends with remark.
     */
    void CommitOrder(String orderId, String orderType, String shuliang,
                     String fukuanFan, String yudingFen, String tuituiFen, String tuituiFan,
                     String youhuiFan, String qtyouhuiFan, String qtyouhuiNum, String isFane,
                     String bieshuFan, String qhkfanDm, String yuding_qkf, String qk_qkf, String jjjzt,
                     String jyjawd, String fwfshuoming, String guigeId, String xingbieDm, String xilieDm, String zdsjkj,
                     String kjfshuoming, String zhidingGige, String zhidingValue, String xinghui, String isTongbu,
                     String remark, CommitOrderRequestFinishedListener listener);

    /**
     * This list differs from CommitOrder's. It has no zhidingGige, uses qtyouhui where CommitOrder
     * has qtyouhuiNum, and ends with bzute, so the two calls cannot share an argument list.
     */
    void SaveOrder(String orderId, String orderType, String yudingShuliang, String yudingFen,
                   String tuituiFen, String tuituiFan, String youhuiFan, String qtyouhuiFan,
                   String qtyouhui, String isFane, String bieshuFan, String qhkfanDm, String yuding_qkf,
                   String qk_qkf, String jjjzt, String jyjawd, String fwfshuoming, String guigeId,
                   String xingbieDm, String xilieDm, String zdsjkj, String kjfshuoming, String zhidingValue,
                   String xinghui, String isTongbu, String bzute, SaveOrderRequestFinishedListener listener);

    void orderMoney(String orderId, OrderMoneyRequestFinishedListener listener);

    /**
     * Approval sends the district, estate and application text together with an area id.
     */
    void orderTongguo(String id, String mQuxian, String mLoupan, String mShenqing,
                      String areaID, OrderTongguoFinishedListener listener);
}
