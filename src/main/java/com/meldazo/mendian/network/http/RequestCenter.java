/*
 * Wraps the app's server endpoints as static methods, each of which builds a RequestParams form
 * from its arguments under fixed wire keys and passes it, together with a URL constant from
 * HttpConstants, the caller's DisposeDataListener and a response class, to postRequest or
 * getRequest. Those two helpers build the OkHttp request through CommonRequest and send it with
 * CommonOkHttpClient, pairing the listener with the response class in a new DisposeDataHandle.
 * Most methods call xinzengcanshu after their own fields, which appends the stored access token,
 * the stored user id and the installed version name. The version check, the SMS code login, the
 * code request and the password change skip that step. The class keeps no fields, and those shared
 * values are read from preferences on each call. getTypeDetail is the one helper that derives a
 * value rather than copying it; getCommitTagDatatwo uses it.
 */
package com.meldazo.mendian.network.http;

import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.CommonOkHttpClient;
import com.meldazo.base.okhttp.listener.DisposeDataHandle;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.okhttp.request.CommonRequest;
import com.meldazo.base.okhttp.request.RequestParams;
import com.meldazo.base.util.AppUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.activity.making.bean.AllocationBean;
import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.RecommendInfoBean;
import com.meldazo.mendian.activity.making.bean.ShareActivityBean;
import com.meldazo.mendian.activity.making.bean.UpdateHeadImgBean;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.model.CustomerTypeBean;
import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.activity.wode.bean.CloundRecommendBean;
import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.activity.wode.bean.PowderShareBean;
import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;
import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;
import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;
import com.meldazo.mendian.activity.wode.bean.SolutionListBean;
import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;
import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;
import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;
import com.meldazo.mendian.application.MdApplication;
import com.meldazo.mendian.gongju.modle.GroupenrollUser;
import com.meldazo.mendian.module.data.ShareSummeryBean;
import com.meldazo.mendian.module.data.getOperatIndices;
import com.meldazo.mendian.module.data.getPerTarget;
import com.meldazo.mendian.module.data.getPersonal;
import com.meldazo.mendian.module.data.getstore;
import com.meldazo.mendian.module.data.shareDataBean;
import com.meldazo.mendian.module.login.ExitLoginResponseBean;
import com.meldazo.mendian.module.login.WechatLoginResponse;
import com.meldazo.mendian.module.login.verifyingcode;
import com.meldazo.mendian.module.marking.AssignUserBeantwo;
import com.meldazo.mendian.module.marking.BillingInformationBeann;
import com.meldazo.mendian.module.marking.CommitTagEntity;
import com.meldazo.mendian.module.marking.CommonModel;
import com.meldazo.mendian.module.marking.DbConfirmBean;
import com.meldazo.mendian.module.marking.MarkingBeantwo;
import com.meldazo.mendian.module.marking.MarkingDetailMsgBean;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.marking.allshowVisitor;
import com.meldazo.mendian.module.marking.blacklist;
import com.meldazo.mendian.module.marking.draniningbaen;
import com.meldazo.mendian.module.marking.enrollUser;
import com.meldazo.mendian.module.marking.enteyrecord;
import com.meldazo.mendian.module.marking.gengzonglishitwo;
import com.meldazo.mendian.module.marking.getCameraInfo;
import com.meldazo.mendian.module.marking.leidatubean;
import com.meldazo.mendian.module.marking.markingGenzongzhong;
import com.meldazo.mendian.module.marking.markingYichengjiao;
import com.meldazo.mendian.module.marking.markingguanlian;
import com.meldazo.mendian.module.marking.relationhistory;
import com.meldazo.mendian.module.marking.updatetime;
import com.meldazo.mendian.module.marking.yonghujibenxinxi;
import com.meldazo.mendian.module.mine.AssignUserBean;
import com.meldazo.mendian.module.mine.BackAccountBalanceBean;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.module.mine.BindCameraBean;
import com.meldazo.mendian.module.mine.CameraBean;
import com.meldazo.mendian.module.mine.CloudrefListBaen;
import com.meldazo.mendian.module.mine.CloundRecommendListBaen;
import com.meldazo.mendian.module.mine.CommitDesignModel;
import com.meldazo.mendian.module.mine.DeleteMessageBean;
import com.meldazo.mendian.module.mine.DesignerListBaen;
import com.meldazo.mendian.module.mine.DetialDiscraptionBean;
import com.meldazo.mendian.module.mine.DianYuanBean;
import com.meldazo.mendian.module.mine.FromManagerBean;
import com.meldazo.mendian.module.mine.FromManagerBeantwo;
import com.meldazo.mendian.module.mine.FromManagerRemoveBean;
import com.meldazo.mendian.module.mine.GetAllStoreResponseBean;
import com.meldazo.mendian.module.mine.GetAmountModel;
import com.meldazo.mendian.module.mine.GetHLinkBean;
import com.meldazo.mendian.module.mine.GetMarketAmountBean;
import com.meldazo.mendian.module.mine.GetVesionResponseBean;
import com.meldazo.mendian.module.mine.LdxListBaen;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.MyWorksModel;
import com.meldazo.mendian.module.mine.NewdemindModel;
import com.meldazo.mendian.module.mine.OneReadMessageBean;
import com.meldazo.mendian.module.mine.OpenCloundBean;
import com.meldazo.mendian.module.mine.PcwechatListBaen;
import com.meldazo.mendian.module.mine.ReadMessageBean;
import com.meldazo.mendian.module.mine.ReferRecommendListBaen;
import com.meldazo.mendian.module.mine.ReleaseNeedModel;
import com.meldazo.mendian.module.mine.RoboneWorkBean;
import com.meldazo.mendian.module.mine.ShareBean;
import com.meldazo.mendian.module.mine.SwitchStoreResponseBean;
import com.meldazo.mendian.module.mine.TaskCheckModel;
import com.meldazo.mendian.module.mine.TaskNeedModel;
import com.meldazo.mendian.module.mine.UploadAvatarBean;
import com.meldazo.mendian.module.mine.VrUploadHeadBean;
import com.meldazo.mendian.module.mine.WechatBlindResponse;
import com.meldazo.mendian.module.mine.WithdrawBean;
import com.meldazo.mendian.module.mine.WorkAuditBean;
import com.meldazo.mendian.module.mine.WorkDetailModel;
import com.meldazo.mendian.module.mine.uploadImgBean;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.module.order.AddGoodsResponse;
import com.meldazo.mendian.module.order.BookingDetailResponseBean;
import com.meldazo.mendian.module.order.BrandInfoResponseBean;
import com.meldazo.mendian.module.order.CommitExmitResponse;
import com.meldazo.mendian.module.order.CommitReturnFormBean;
import com.meldazo.mendian.module.order.GetOrderAwardResponse;
import com.meldazo.mendian.module.order.GetOrderDaiBean;
import com.meldazo.mendian.module.order.HistoryReturnFormBean;
import com.meldazo.mendian.module.order.HistoryVoucherResponse;
import com.meldazo.mendian.module.order.NewOrderResponse;
import com.meldazo.mendian.module.order.OrderChangeResponseBean;
import com.meldazo.mendian.module.order.OrderDetailResponse;
import com.meldazo.mendian.module.order.OrderDraftsResponse;
import com.meldazo.mendian.module.order.OrderPassResponse;
import com.meldazo.mendian.module.order.OrderResponse;
import com.meldazo.mendian.module.order.OrderSaveInfoResponse;
import com.meldazo.mendian.module.order.OrderSaveResponse;
import com.meldazo.mendian.module.order.ReturnCheckPassResponseBean;
import com.meldazo.mendian.module.order.ReturnFormDetailResponseBean;
import com.meldazo.mendian.module.order.ReturnFormListResponseBean;
import com.meldazo.mendian.module.order.ReturnFormResponseBean;
import com.meldazo.mendian.module.order.StoreLocationResponseBean;
import com.meldazo.mendian.module.order.fastCheckOrderInfo;
import com.meldazo.mendian.module.order.searchByPhone;

import java.util.List;

/**
 * 统一的请求中心，通过 {@link CommonOkHttpClient } 去发送请求
 * 除版本检查用get外，请求都用post
 * 所有的请求结果，都是用 {@link DisposeDataHandle } 去处理 需要Class();
 */
public class RequestCenter {


    //*****************************退出登录接口************************************************
    public static void exitLogin(String uid, String phone,
                                 DisposeDataListener listener) {
        // Posts uid and phone to the logout endpoint. xinzengcanshu then appends global_uid read
        // from preferences, so the form carries both the caller's uid argument and the stored one.
        // The two come from different sources, and nothing here checks that they agree.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("phone", phone);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevLogin_exitLogin, params, listener, ExitLoginResponseBean.class);
    }


    //*****************************检查版本更新接口************************************************
    public static void getVersionRequest(DisposeDataListener listener) {
        // This is the one request in the class sent through getRequest. Its form is built empty
        // and xinzengcanshu is never called, so no access_token, global_uid or global_version goes
        // out with the version check. If a common field is ever needed here, the call has to be
        // added explicitly.
        RequestParams params = new RequestParams();
        getRequest(HttpConstants.URi_Device_DevLogin_NowVersion, params, listener, GetVesionResponseBean.class);
    }


    //*****************************获取订单待处理个数接口************************************************
    public static void getOrderDaiData(String uid,
                                       DisposeDataListener listener) {
        // The form holds uid, then the three common fields from xinzengcanshu. The reply is parsed
        // into GetOrderDaiBean because that class object travels to DisposeDataHandle through
        // postRequest.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_GetOrderNum, params, listener, GetOrderDaiBean.class);
    }


    //*****************************获取订单保存记录列表接口************************************************
    public static void orderDraftsRequest(String uid,
                                          DisposeDataListener listener) {
        // Has the same shape as getOrderDaiData but a different endpoint and reply type. Changing
        // the uid argument does not change global_uid, which xinzengcanshu reads from preferences.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_GetSaveRecord, params, listener, OrderDraftsResponse.class);
    }

    //*****************************获取订单保存信息************************************************
    public static void orderInfoRequest(String orderid, String ordernum, String uid,
                                        DisposeDataListener listener) {
        // The order is identified by orderid and ordernum together, plus uid. orderDetailRequest
        // and returnFormInfoRequest put the same three keys in the same order, so these three
        // calls differ only in URL and response class.
        RequestParams params = new RequestParams();
        params.put("orderid", orderid);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_GetSaveInfomation, params, listener, OrderSaveInfoResponse.class);
    }

    //*****************************获取店铺地址************************************************
    public static void getStoreRequest(String uid,
                                       DisposeDataListener listener) {
        // getStore further down also takes a single uid, but it posts to a different endpoint and
        // parses into getstore. Swapping one for the other changes the reply type the listener
        // receives.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_GetStoreName, params, listener, StoreLocationResponseBean.class);
    }

    //*****************************获取返现信息************************************************
    public static void orderMoneyRequest(String uid,
                                         DisposeDataListener listener) {
        // This is a single-key read like getStoreRequest. The listener gets a
        // GetOrderAwardResponse for this endpoint.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_GetOrderAward, params, listener, GetOrderAwardResponse.class);
    }

    //*****************************获取订单详情信息接口************************************************
    public static void orderDetailRequest(String orderid, String ordernum, String uid,
                                          DisposeDataListener listener) {
        // The three identifying keys are the same as in orderInfoRequest. Only the URL and the
        // OrderDetailResponse type tell the calls apart, so a copied call must change both
        // together.
        RequestParams params = new RequestParams();
        params.put("orderid", orderid);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_OrderDetail, params, listener, OrderDetailResponse.class);
    }


    //******************************退货详情信息接口***********************************************
    public static void returnFormInfoRequest(String orderid, String ordernum, String uid,
                                             DisposeDataListener listener) {
        // This sends the same orderid, ordernum and uid triple as the order lookups, this time to
        // the return-goods endpoint, and parses into ReturnFormResponseBean.
        RequestParams params = new RequestParams();
        params.put("orderid", orderid);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_ReturnGoods, params, listener, ReturnFormResponseBean.class);
    }

    //*****************************退货单历史凭证接口***********************************************
    public static void HistoryReturnRequest(String ordernum, DisposeDataListener listener) {
        // ordernum is the only caller-supplied key. The one user identity the server receives is
        // the global_uid that xinzengcanshu appends from preferences.
        RequestParams params = new RequestParams();
        params.put("ordernum", ordernum);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_HistoryReturnOrder, params, listener, HistoryReturnFormBean.class);
    }


    //*****************************搜索手机号接口************************************************
    public static void orderSearch(String phone, DisposeDataListener listener) {
        // The phone string is posted exactly as passed. Nothing here trims it or checks its
        // format, so any validation must happen before this call.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_SearchPhone, params, listener, searchByPhone.class);
    }


    //*****************************补货单品牌搜索************************************************
    public static void brandInfoRequest(String uid, DisposeDataListener listener) {
        // This is a one-key lookup by uid whose reply is parsed as BrandInfoResponseBean.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevStock_GetStockFind, params, listener, BrandInfoResponseBean.class);
    }

    //*****************************获取补货单详情接口************************************************
    public static void bookingDetailRequest(String goodid, DisposeDataListener listener) {
        // goodid is the only caller-supplied field. No uid argument exists, so user context
        // reaches the server only through the common fields.
        RequestParams params = new RequestParams();
        params.put("goodid", goodid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevStock_GetStockOrderGoods, params, listener, BookingDetailResponseBean.class);
    }


    //*****************************获取订单列表接口************************************************
    public static void orderRequest(String ordertype, String checktype, String uid, String search, String pg,
                                    DisposeDataListener listener) {
        // This is a paged list query whose page number goes under the key pg, as in
        // returnFormListRequest. fastCheckOrderInfo, messgeList and the tool lists use page
        // instead, so the key must be renamed when a call is moved between them.
        RequestParams params = new RequestParams();
        params.put("ordertype", ordertype);
        params.put("checktype", checktype);
        params.put("uid", uid);
        params.put("search", search);
        params.put("pg", pg);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_checkOrderInfo, params, listener, OrderResponse.class);
    }

    //*****************************获取退货单列表接口************************************************
    public static void returnFormListRequest(String checktype, String uid, String pg, String search,
                                             DisposeDataListener listener) {
        // The argument order here is checktype, uid, pg, search, while orderRequest takes search
        // before pg. All four are Strings, so a call written in the other order still compiles and
        // sends the page number as search text.
        RequestParams params = new RequestParams();
        params.put("checktype", checktype);
        params.put("uid", uid);
        params.put("pg", pg);
        params.put("search", search);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_checkReturnInfo, params, listener, ReturnFormListResponseBean.class);
    }


    //*****************************审核退货单通过接口************************************************
    public static void returnCheckPassedRequest(String returnnum, String auditor, String checktype,
                                                DisposeDataListener listener) {
        // The return number identifies the form, and the auditor and checktype values are
        // forwarded unchanged. The decision carried by checktype is not interpreted on the client.
        RequestParams params = new RequestParams();
        params.put("returnnum", returnnum);
        params.put("auditor", auditor);
        params.put("checktype", checktype);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_ReturnOrderPass, params, listener, ReturnCheckPassResponseBean.class);
    }

    //*****************************获取退货详情************************************************
    public static void returnFormDetailRequest(String returnnum, String uid,
                                               DisposeDataListener listener) {
        // This is a detail lookup by return number and uid whose reply is parsed as
        // ReturnFormDetailResponseBean.
        RequestParams params = new RequestParams();
        params.put("returnnum", returnnum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_ReturnOrderDetail, params, listener, ReturnFormDetailResponseBean.class);
    }


    //*****************************加货************************************************
    public static void addGoodsRequest(String brandid, String ordernum, String uid,
                                       DisposeDataListener listener) {
        // brandid, ordernum and uid are posted in that order. The reply is parsed as
        // AddGoodsResponse.
        RequestParams params = new RequestParams();
        params.put("brandid", brandid);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_AddGoods, params, listener, AddGoodsResponse.class);

    }


    //*****************************审核订单********************************************
    public static void orderPassRequest(String orderid, String ordernum, String auditor, String checktype, String uniqueOnly,
                                        DisposeDataListener listener) {
        // The uniqueOnly argument is sent under unique_only, while markingDetailMsg sends a
        // similarly named value under only_unique. Each key is tied to its own endpoint, so the
        // spellings must not be made uniform.
        RequestParams params = new RequestParams();
        params.put("orderid", orderid);
        params.put("ordernum", ordernum);
        params.put("auditor", auditor);
        params.put("checktype", checktype);
        params.put("unique_only",uniqueOnly);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevOrder_orderPass, params, listener, OrderPassResponse.class);
    }


    //*****************************退货单提交接口******************************************
    public static void commitReturnFormRequest(String returnnum, String ordernum, String uid, String returntype, String returnreason
            , String totalsum, String returnPenalty, String roadMoney, String damagesMoney, String realPayment,
                                               String paymentpaper, String orderRecudesum, String goodsinfo, DisposeDataListener listener) {
        // Thirteen String fields are posted in the order given. The camelCase parameters become
        // snake_case keys, for example returnPenalty becomes return_penalty and orderRecudesum
        // becomes order_recudesum, while the rest keep their names. goodsinfo is a single string,
        // so any list of goods must already be serialized by the caller.
        RequestParams params = new RequestParams();
        params.put("returnnum", returnnum);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        params.put("returntype", returntype);
        params.put("returnreason", returnreason);
        params.put("totalsum", totalsum);
        params.put("return_penalty", returnPenalty);
        params.put("road_money", roadMoney);
        params.put("damages_money", damagesMoney);
        params.put("real_payment", realPayment);
        params.put("paymentpaper", paymentpaper);
        params.put("order_recudesum", orderRecudesum);
        params.put("goodsinfo", goodsinfo);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_SubmitReturnAudit, params, listener, CommitReturnFormBean.class);
    }


    //*****************************审核订单提交接口******************************************
    public static void commitExmit(String ordertype, String ordernum, String uid, String custorname, String custorphone, String custorwechat
            , String expectgoods, String totalsum, String recudesum, String paymentpaper, String goodsinfo, String alreadypayment
            , String tailpayment, String contractnum, String address, String addressdetail, String province
            , String city, String area, String rate, String returnnum, String visitorId, String wxRecommend,
                                   String wxRefer, String fissionId, String activityType, String productType, String subType,
                                   String discountMoney, DisposeDataListener listener) {
        // Submits the order for review with 29 caller fields. Compared with saveOrderRequest it
        // also sends paymentpaper and returnnum. Its parameter list puts custorname before
        // custorphone, while saveOrderRequest puts custorphone first. Both are Strings, so
        // following the wrong order compiles and silently swaps name and phone.
        RequestParams params = new RequestParams();
        params.put("ordertype", ordertype);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        params.put("custorname", custorname);
        params.put("custorphone", custorphone);
        params.put("custorwechat", custorwechat);
        params.put("expectgoods", expectgoods);
        params.put("totalsum", totalsum);
        params.put("recudesum", recudesum);
        params.put("paymentpaper", paymentpaper);
        params.put("goodsinfo", goodsinfo);
        params.put("alreadypayment", alreadypayment);
        params.put("tailpayment", tailpayment);
        params.put("contractnum", contractnum);
        params.put("address", address);
        params.put("addressdetail", addressdetail);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("rate", rate);
        params.put("returnnum", returnnum);
        // From here on the Java names are camelCase but the keys are snake_case. The same eight
        // trailing keys, visitor_id through discount_money, appear with identical spelling in
        // saveOrderRequest.
        params.put("visitor_id", visitorId);
        params.put("wx_recommend", wxRecommend);
        params.put("wx_refer", wxRefer);
        params.put("fission_id", fissionId);
        params.put("activity_type", activityType);
        params.put("product_type", productType);
        params.put("sub_type", subType);
        params.put("discount_money", discountMoney);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevOrder_submitAudit, params, listener, CommitExmitResponse.class);
    }

    //*****************************退货单加货******************************************
    public static void OrderChangeRequest(String ordernum, String returnnum, String uid,
                                          DisposeDataListener listener) {
        // A return number is linked to an order number for this user, and the reply is parsed as
        // OrderChangeResponseBean.
        RequestParams params = new RequestParams();
        params.put("ordernum", ordernum);
        params.put("returnnum", returnnum);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_OrderChangeGood, params, listener, OrderChangeResponseBean.class);

    }

    //*****************************新建订单接口******************************************
    public static void newOrderRequest(String uid, String visitorId,
                                       DisposeDataListener listener) {
        // visitorId is sent as visitor_id, which matches the key commitExmit and saveOrderRequest
        // use for the same value.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("visitor_id", visitorId);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_CreatOrder, params, listener, NewOrderResponse.class);

    }

    //*****************************保存订单接口******************************************
    public static void saveOrderRequest(String ordertype, String ordernum, String uid, String custorphone, String custorname
            , String custorwechat, String expectgoods, String totalsum, String recudesum
            , String goodsinfo, String alreadypayment, String tailpayment, String contractnum, String address, String addressdetail, String province
            , String city, String area, String rate, String visitorId, String wxRecommend, String wxRefer,
                                         String fissionId, String activityType, String productType, String subType,
                                         String discountMoney, DisposeDataListener listener) {
        // Saves the order with 27 fields, which is the commitExmit set minus paymentpaper and
        // returnnum. When the order form gains a field, both methods need the new key, because
        // each builds its own form.
        RequestParams params = new RequestParams();
        params.put("ordertype", ordertype);
        params.put("ordernum", ordernum);
        params.put("uid", uid);
        params.put("custorphone", custorphone);
        params.put("custorname", custorname);
        params.put("custorwechat", custorwechat);
        params.put("expectgoods", expectgoods);
        params.put("totalsum", totalsum);
        params.put("recudesum", recudesum);
        params.put("goodsinfo", goodsinfo);
        params.put("alreadypayment", alreadypayment);
        params.put("tailpayment", tailpayment);
        params.put("contractnum", contractnum);
        params.put("address", address);
        params.put("addressdetail", addressdetail);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("rate", rate);
        params.put("visitor_id", visitorId);
        params.put("wx_recommend", wxRecommend);
        params.put("wx_refer", wxRefer);
        params.put("fission_id", fissionId);
        params.put("activity_type", activityType);
        params.put("product_type", productType);
        params.put("sub_type", subType);
        params.put("discount_money", discountMoney);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevOrder_GetBaveInfo, params, listener, OrderSaveResponse.class);

    }

    //*****************************退货单审核速审接口******************************************
    public static void fastCheckOrderInfo(String checktype, String uid, String search, String page, DisposeDataListener listener) {
        // Unlike orderRequest, this list takes its page number under page, not pg. The argument
        // order is checktype, uid, search, page.
        RequestParams params = new RequestParams();
        params.put("checktype", checktype);
        params.put("uid", uid);
        params.put("search", search);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_fastCheckOrderInfo, params, listener, fastCheckOrderInfo.class);

    }

    //*****************************微信登录接口******************************************
    public static void weChatLogin(String petname, String userhead, String openid, String unionid,
                                   DisposeDataListener listener) {
        // Posts the profile name, avatar, openid and unionid. xinzengcanshu still runs here, so
        // any token and uid already stored in preferences are sent along with the login request.
        RequestParams params = new RequestParams();
        params.put("petname", petname);
        params.put("userhead", userhead);
        params.put("openid", openid);
        params.put("unionid", unionid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevLogin_wechatLogin, params, listener, WechatLoginResponse.class);

    }

    //*****************************微信绑定手机号接口******************************************
    public static void weChatBlind(String phonenum, String openid, String unionid, String wechatname,
                                   DisposeDataListener listener) {
        // The phone goes under phonenum, the same key as mimalogin and changePwd. codeLogin,
        // verCode, exitLogin and orderSearch use phone instead.
        RequestParams params = new RequestParams();
        params.put("phonenum", phonenum);
        params.put("openid", openid);
        params.put("unionid", unionid);
        params.put("wechatname", wechatname);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevLogin_BlindPhone, params, listener, WechatBlindResponse.class);

    }

    //*****************************验证码登录接口******************************************
    public static void codeLogin(String phone, String code, DisposeDataListener listener) {
        // Like verCode and changePwd, this login path does not call xinzengcanshu, so the form is
        // exactly phone and code. The reply is parsed as MenUserEntity, the same type as the
        // password login.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        params.put("code", code);
        postRequest(HttpConstants.Uri_device_DevSendSMS_checkCode, params, listener, MenUserEntity.class);

    }


    //*****************************验证码获取接口******************************************
    public static void verCode(String phone, DisposeDataListener listener) {
        // Only the phone is sent, with no token or version fields. The reply type verifyingcode is
        // shared with changePwd.
        RequestParams params = new RequestParams();
        params.put("phone", phone);
        postRequest(HttpConstants.URi_device_DevSendSMS_send, params, listener, verifyingcode.class);

    }

    //*****************************账户密码登录接口******************************************
    public static void mimalogin(String phone, String pwd, DisposeDataListener listener) {
        // Unlike the code login, this one calls xinzengcanshu, so the stored token, uid and
        // version name accompany phonenum and pwd. The password goes into the form as passed, and
        // this method applies no hashing.
        RequestParams params = new RequestParams();
        params.put("phonenum", phone);
        params.put("pwd", pwd);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevLogin_accountPwd, params, listener, MenUserEntity.class);

    }
    //*****************************密码修改接口******************************************

    public static void changePwd(String phone, String pwd, String code, DisposeDataListener listener) {
        // The new password goes under password, not under the pwd key that mimalogin uses. It
        // travels with the SMS code, and no common fields are added.
        RequestParams params = new RequestParams();
        params.put("phonenum", phone);
        params.put("password", pwd);
        params.put("code", code);
        postRequest(HttpConstants.URi_device_DevLogin_changePwd, params, listener, verifyingcode.class);

    }
    //*****************************获取我的消息接口******************************************

    public static void messgeList(String uid, String page, DisposeDataListener listener) {
        // This is a paged message list using the page key. The page value is a String, so the
        // caller formats the number.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_Devclient_MessgaeNotice, params, listener, MineMessageBean.class);

    }

    //*****************************消息全部已读接口******************************************
    public static void readMessgae(String uid, String time, DisposeDataListener listener) {
        // Posts uid and a time value. deleteMessgae sends the same two keys in the same order to
        // another endpoint, so sending to the wrong method deletes messages instead of marking
        // them read.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("time", time);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_Devclient_ReadMessage, params, listener, ReadMessageBean.class);
    }

    //*****************************单条消息已读接口******************************************
    public static void oneReadMessgae(String id, DisposeDataListener listener) {
        // A single message is addressed by id alone. The reply is parsed as OneReadMessageBean,
        // separate from the bulk ReadMessageBean.
        RequestParams params = new RequestParams();
        params.put("id", id);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_Devclient_OneReadMessage, params, listener, OneReadMessageBean.class);
    }

    //*****************************删除消息接口******************************************
    public static void deleteMessgae(String uid, String time, DisposeDataListener listener) {
        // This has the same two keys as readMessgae but goes to the delete endpoint and is parsed
        // as DeleteMessageBean.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("time", time);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOrder_Devclient_DeleteMessage, params, listener, DeleteMessageBean.class);
    }

    //*****************************获取我的设计接口******************************************
    public static void myworks(String uid, String page, String search, DisposeDataListener listener) {
        // Takes uid, page and a search string. The search string is sent unchanged, so an empty or
        // null value reaches RequestParams as given.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("page", page);
        params.put("search", search);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_MyWorks, params, listener, MyWorksModel.class);
    }

    //*****************************设计者发布接口******************************************
    public static void releaseNeed(String uid, String custorname, String custorphone, String housename, String housearea, String styleid,
                                   String budget, String decorate, String decorateimg, String houseImg, String openObject,
                                   String remark, DisposeDataListener listener) {
        // Twelve fields are posted. houseImg and openObject become house_img and open_object,
        // while the others keep their parameter names as keys.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("custorname", custorname);
        params.put("custorphone", custorphone);
        params.put("housename", housename);
        params.put("housearea", housearea);
        params.put("styleid", styleid);
        params.put("budget", budget);
        params.put("decorate", decorate);
        params.put("decorateimg", decorateimg);
        params.put("house_img", houseImg);
        params.put("open_object", openObject);
        params.put("remark", remark);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_ReleaseNeed, params, listener, ReleaseNeedModel.class);
    }

    //*****************************设计者风格接口******************************************

    public static void getstyle(DisposeDataListener listener) {
        // There is no caller data, so the form carries only the three fields added by
        // xinzengcanshu.
        RequestParams params = new RequestParams();
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_Style, params, listener, NewdemindModel.class);
    }

    //*****************************活跃雷达图接口******************************************
    public static void requestleidatuData(String visitorid, String uid,
                                          DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        // visitorid is sent as visitor_id next to uid, and the reply is parsed as leidatubean.
        params.put("visitor_id", visitorid);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_styleRadar, params, listener, leidatubean.class);

    }

    //*****************************用户基本信息接口******************************************
    public static void GetUserBaseMsg(String recordid, String uid, String visitorId, String patchType,
                                      DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        // recordid, visitorId and patchType map to record_id, visitor_id and patch_type. The key
        // names do not follow the Java parameter spelling.
        params.put("record_id", recordid);
        params.put("uid", uid);
        params.put("visitor_id", visitorId);
        params.put("patch_type", patchType);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_user_Base_Msg, params, listener, yonghujibenxinxi.class);
    }

    //*****************************更新跟踪信息接口******************************************
    public static void requesupdatetimeData(String recordid, String uid, String tracktype
            , String plantime, String loss, String track_results, String paymentpaper, String track_status, String label, DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        // Nine tracking fields are sent. track_results and track_status already arrive in their
        // wire spelling, while recordid becomes record_id, so the parameter names are not a
        // reliable guide to the keys.
        params.put("record_id", recordid);
        params.put("uid", uid);
        params.put("tracktype", tracktype);
        params.put("plantime", plantime);
        params.put("loss", loss);
        params.put("track_results", track_results);
        params.put("paymentpaper", paymentpaper);
        params.put("track_status", track_status);
        params.put("label", label);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevOrder_updatetime, params, listener, updatetime.class);
    }

    //*****************************关联访客接口******************************************
    public static void requestGuanlianData(String recordid, String type, String uid
            , DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        // The second argument is named type but is posted under store_id. Callers must therefore
        // pass a store id in that position.
        params.put("record_id", recordid);
        params.put("store_id", type);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_relationVsitor, params, listener, markingguanlian.class);
    }

    //*****************************标记问卷接口******************************************
    public static void getMarkQuestions(String uid, String visitor_id, String type,
                                        String record_id, String type_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();

        // Five values are forwarded. visitor_id, record_id and type_id are both the parameter
        // names and the keys, and the reply is parsed as markquestions.
        params.put("uid", uid);
        params.put("visitor_id", visitor_id);
        params.put("type", type);
        params.put("record_id", record_id);
        params.put("type_id", type_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_getMarkQuestions, params, listener, markquestions.class);
    }
    //*****************************标记关联历史列表接口******************************************

    public static void requestrelationHistoryData(String recorid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // The record id argument is sent under record_id. It is the only caller field for the
        // relation history.
        params.put("record_id", recorid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_relationHistory, params, listener, relationhistory.class);
    }


    //*****************************跟踪历史列表接口******************************************
    public static void trackhistory(String recorid, String sign_uid, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This adds sign_uid to the record id. getFromManagerRemove uses the same record_id and
        // sign_uid pair.
        params.put("record_id", recorid);
        params.put("sign_uid", sign_uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_trackhistory, params, listener, gengzonglishitwo.class);
    }


    //*****************************访客新的请求接口******************************************
    public static void getMarkingData(DisposeDataListener listener
    ) {
        // This takes no caller arguments, so, as in getstyle, only the common fields are sent.
        RequestParams params = new RequestParams();
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_get_marking_requestion, params, listener, MarkingBeantwo.class);
    }


    //*****************************进店记录接口******************************************
    public static void recordSearchHomePage(String uid, String type, String time, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // The parameter names and the keys differ here. The first argument, uid, is sent as
        // visitor_id, and type is sent as store_id. The first value must therefore be a visitor id
        // and the second a store id.
        params.put("visitor_id", uid);
        params.put("store_id", type);
        params.put("time", time);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_marking_enter_store_search, params, listener, enteyrecord.class);
    }

    //*****************************标记详情接口******************************************
    public static void markingDetailMsg(String record_id, String uid, String login_uid, String only_unique,
                                        String baobei, String self_record_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Six caller fields are sent, including login_uid next to uid, so the record owner and the
        // logged-in user can differ. only_unique is spelled the reverse of the unique_only key in
        // orderPassRequest.
        params.put("record_id", record_id);
        params.put("uid", uid);
        params.put("login_uid", login_uid);
        params.put("only_unique", only_unique);
        params.put("baobei", baobei);
        params.put("self_record_id", self_record_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_marking_detail_msg, params, listener, MarkingDetailMsgBean.class);
    }

    //*****************************我的访客接口******************************************
    public static void querymyselfVisitor(String uid, String type, String search, String sort, String choose,
                                          String search_uid, String time_sort, DisposeDataListener listener) {
        // This URL is shared with querymyselfVisitorByLabel and makingyichengjiaofy. The reply here is
        // typed markingGenzongzhong.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("type", type);
        params.put("search", search);
        params.put("sort", sort);
        params.put("choose", choose);
        params.put("search_uid", search_uid);
        // querymyselfVisitorByLabel sends these same seven keys in the same order and adds
        // search_label. Any change to this filter set should be mirrored there.
        params.put("time_sort", time_sort);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_myselfVisitor, params, listener, markingGenzongzhong.class);
    }

    //*****************************我的访客（按标签搜索）接口******************************************
    public static void querymyselfVisitorByLabel(String uid, String type, String search, String sort, String choose,
                                           String search_uid, String time_sort, String search_label,
                                           DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("type", type);
        params.put("search", search);
        params.put("sort", sort);
        params.put("choose", choose);
        params.put("search_uid", search_uid);
        params.put("time_sort", time_sort);
        // search_label is the only key that this variant adds to the querymyselfVisitor form.
        params.put("search_label", search_label);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_myselfVisitor, params, listener, markingGenzongzhong.class);
    }

    //*****************************我的访客已成交分页接口******************************************
    public static void makingyichengjiaofy(String uid, String type, String search, String limt, String search_uid,
                                           DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This form is narrower than the other two calls to this URL. It sends limt and has no
        // sort, choose or time_sort fields, so the listener is typed by markingYichengjiao rather
        // than by the URL.
        params.put("uid", uid);
        params.put("type", type);
        params.put("search", search);
        params.put("limt", limt);
        params.put("search_uid", search_uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_myselfVisitor, params, listener, markingYichengjiao.class);
    }

    //*****************************登录信息接口******************************************
    public static void getLoggedMsg(String uid, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This is a one-key read. The uid argument is separate from the global_uid added below.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_logged_msg, params, listener, LoggedMsgBean.class);

    }


    //*****************************获取详情描述接口******************************************
    public static void getListDetialData(String uid, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This is a single uid lookup whose reply is parsed as DetialDiscraptionBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_detial_discraption, params, listener, DetialDiscraptionBean.class);

    }


    //*****************************获取账户余额接口******************************************
    public static void getBackAccountData(String uid, String id, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // uid and id are both sent as given. Nothing here checks that they are non-empty.
        params.put("uid", uid);
        params.put("id", id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_back_account_balance, params, listener, BackAccountBalanceBean.class);

    }

    //*****************************获取提现接口******************************************
    public static void getWithdrawalData(String uid, String account,
                                         String username, String money,
                                         DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // account, username and money are posted as strings. The amount is not parsed or
        // range-checked here, and the reply type WithdrawBean is shared with getWhatMoney.
        params.put("uid", uid);
        params.put("account", account);
        params.put("username", username);
        params.put("money", money);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_withdrawal, params, listener, WithdrawBean.class);

    }

    //*****************************微信提现接口******************************************
    public static void getWhatMoney(String uid, String money, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This withdrawal sends only uid and money, with no account or username. It uses the same
        // WithdrawBean reply as getWithdrawalData.
        params.put("uid", uid);
        params.put("money", money);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_WECHAT_MONEY, params, listener, WithdrawBean.class);

    }

    //*****************************访客接口******************************************
    public static void getshowVisitor(String uid, String limt, String times,
                                      DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // Sends limt and times alongside uid. getDbRecord uses the times key as well, while the
        // referral and report lists use limt alone.
        params.put("uid", uid);
        params.put("limt", limt);
        params.put("times", times);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_showVisitor, params, listener, allshowVisitor.class);

    }

    //*****************************分配确认接口******************************************
    public static void dbConfirm(String uid, String storeid, String record,
                                 DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // storeid is sent as store_id, together with record. The record string is forwarded
        // without parsing.
        params.put("uid", uid);
        params.put("store_id", storeid);
        params.put("record", record);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_dbConfirm, params, listener, DbConfirmBean.class);

    }

    //*****************************分配记录接口******************************************
    public static void getDbRecord(String uid, String times,
                                   DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // Takes the same uid and times pair as getshowVisitor's time filter, and parses the reply
        // into AllocationBean.
        params.put("uid", uid);
        params.put("times", times);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_dbRecord, params, listener, AllocationBean.class);

    }

    //*****************************获取全部店铺******************************************
    public static void getAllStore(String uid, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This is a one-key store listing, parsed as GetAllStoreResponseBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_Device_DevClient_AllStore, params, listener, GetAllStoreResponseBean.class);
    }

    //*****************************切换店铺******************************************
    public static void getSwitchStore(String uid, String store_id, DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // Posts uid and store_id. This method writes nothing to preferences, so the token and uid
        // that xinzengcanshu reads stay unchanged until some caller stores new values.
        params.put("uid", uid);
        params.put("store_id", store_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_Device_DevClient_SwitchStore, params, listener, SwitchStoreResponseBean.class);
    }

    //*****************************获取店员列表******************************************
    public static void getAListOfClerk(String uid,
                                       DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // This is a single uid request to the clerk list endpoint, parsed as DianYuanBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_DevMark_screenfVisitor, params, listener, DianYuanBean.class);

    }

    //*****************************黑名单列表******************************************
    public static void getBlackList(String visitor_id, String uid, String version, String type,
                                    DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // The caller's version argument goes under version, which is separate from global_version
        // that xinzengcanshu fills from the installed version name. Both keys end up in the same
        // form.
        params.put("visitor_id", visitor_id);
        params.put("uid", uid);
        params.put("version", version);
        params.put("type", type);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_DevJoinGood_BlackList, params, listener, blacklist.class);
    }

    //*****************************提交标记接口******************************************
    public static void getCommitTagDatatwo(Markquestionsone bean, String markcontent,
                                           DisposeDataListener listener
    ) {
        // relationid comes from getSeclectdatas before the form is built. Apart from markcontent
        // and type_detail, every other key is copied from the bean getter of the same name.
        String relationid = bean.getSeclectdatas();

        RequestParams params = new RequestParams();

        params.put("record_id", bean.getRecord_id());
        params.put("uid", bean.getUid());
        params.put("usertype", bean.getUsertype());
        params.put("name", bean.getName());
        params.put("sex", bean.getSex());
        params.put("phone", bean.getPhone());
        params.put("wechat", bean.getWechat());
        params.put("birthday", bean.getBirthday());
        params.put("design_scheme", bean.getDesign_scheme());
        params.put("tracktype", bean.getTracktype());
        params.put("plantime", bean.getPlantime());
        params.put("loss", bean.getLoss());
        params.put("ordernum", bean.getOrdernum());
        // markcontent is the one field taken from an argument instead of the bean.
        params.put("markcontent", markcontent);
        params.put("labernum", bean.getLabernum());
        params.put("position", bean.getPosition());
        params.put("image", bean.getImage());
        params.put("relationid", relationid);
        params.put("build_info", bean.getBuild_info());
        params.put("tag_type", bean.getTag_type());
        params.put("baobei", bean.getBaobei());
        params.put("isSelectImage", bean.getIsSelectImage());
        params.put("turnover", bean.getTurnover());
        params.put("customer_id", bean.getCustomer_id());
        params.put("activity_type", bean.getActivity_type());
        // type_detail is derived, not copied. getTypeDetail scans bean.getData() for categories
        // whose type id equals bean.getType_id() and keeps the last selected label's detail. The
        // bean's category list must therefore be non-null when this runs.
        params.put("type_detail", getTypeDetail(bean.getData(), bean.getType_id()));
        xinzengcanshu(params);

        // The completed form, 25 caller fields plus the common three, is parsed into
        // CommitTagEntity.
        postRequest(HttpConstants.URi_commit_tag, params, listener, CommitTagEntity.class);

    }


    //*****************************转发数据接口******************************************
    public static void getForword(String uuid, String user_id, String store_id, String time_serach, String time_type, String type,
                                  String work_log, String work_opt,
                                  DisposeDataListener listener

    ) {
        RequestParams params = new RequestParams();
        // This endpoint identifies the user with uuid and user_id instead of uid. The time filter
        // uses the time_serach and time_type pair that getPerTarget, getOperatIndices and getData
        // also send.
        params.put("uuid", uuid);
        params.put("user_id", user_id);
        params.put("store_id", store_id);
        params.put("time_serach", time_serach);
        params.put("time_type", time_type);
        params.put("type", type);
        params.put("work_log", work_log);
        params.put("work_opt", work_opt);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevPersonOperat_getForword, params, listener, shareDataBean.class);

    }

    //*****************************个人目标接口******************************************
    public static void getPerTarget(String uid, String store_id, String time_serach, String time_type,
                                    DisposeDataListener listener

    ) {
        RequestParams params = new RequestParams();
        // Sends the same four keys as getOperatIndices, with uid first. Only the URL and the
        // getPerTarget reply type separate the two calls.
        params.put("uid", uid);
        params.put("store_id", store_id);
        params.put("time_serach", time_serach);
        params.put("time_type", time_type);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevPersonOperat_getPerTarget, params, listener, getPerTarget.class);

    }

    //*****************************个人目标入口接口******************************************
    public static void getPersonaldata(String uid, String store_id,
                                       DisposeDataListener listener
    ) {
        RequestParams params = new RequestParams();
        // Only uid and store_id are sent, without the time filter of the neighbouring target
        // calls.
        params.put("uid", uid);
        params.put("store_id", store_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevPersonOperat_getPersonal, params, listener, getPersonal.class);
    }

    //*****************************获取店铺接口******************************************
    public static void getStore(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is the single uid store lookup parsed into getstore. It is distinct from
        // getStoreRequest's StoreLocationResponseBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOperat_getStore, params, listener, getstore.class);
    }

    //*****************************经营指标接口******************************************
    public static void getOperatIndices(String uid, String store_id, String time_serach, String time_type,
                                        DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends the same four keys in the same order as getPerTarget, parsed into
        // getOperatIndices.
        params.put("uid", uid);
        params.put("store_id", store_id);
        params.put("time_serach", time_serach);
        params.put("time_type", time_type);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevOperat_getOperatIndices, params, listener, getOperatIndices.class);
    }

    //*****************************个人/部门/管理接口******************************************
    public static void getData(String store_id, String time_serach, String time_type, String uid,
                               DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends the same four values as getPerTarget, but the parameters come in the order
        // store_id, time_serach, time_type, uid. When a getPerTarget call is copied here, uid
        // moves from first to last.
        params.put("store_id", store_id);
        params.put("time_serach", time_serach);
        params.put("time_type", time_type);
        params.put("uid", uid);


        xinzengcanshu(params);

        postRequest(HttpConstants.Uri_device_DevPersonOperat_getData, params, listener, ShareSummeryBean.class);
    }


    //*****************************我的转介绍成交接口******************************************
    public static void WoZhuanChengjiao(String uid, String limt, String choose, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // limt and choose go with uid. WoZhuanNoChengjiao sends the same fields minus choose.
        params.put("uid", uid);
        params.put("limt", limt);
        params.put("choose", choose);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevRefer_GETROVLIST, params, listener, WoZhuanChengjiaoBean.class);

    }

    //*****************************未成交接口******************************************
    public static void WoZhuanNoChengjiao(String uid, String limt, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same keys as WoZhuanChengjiao without choose, and goes to a separate
        // endpoint.
        params.put("uid", uid);
        params.put("limt", limt);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevRefer_GETROVNLIST, params, listener, WoZhuanNochengjiaoBean.class);

    }

    //*****************************转介绍成交列表接口******************************************
    public static void ZhuanjieChengjiao(String uid, String limt, String choose, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same uid, limt and choose form as WoZhuanChengjiao, but a different URL and
        // ZhuanjieChengjiaoBean as the reply.
        params.put("uid", uid);
        params.put("limt", limt);
        params.put("choose", choose);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETREFERINVISITOR, params, listener, ZhuanjieChengjiaoBean.class);

    }

    //*****************************转介绍未成交列表接口******************************************
    public static void ZhuanjieNoChengjiao(String uid, String limt, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is the two-key counterpart of ZhuanjieChengjiao, without choose.
        params.put("uid", uid);
        params.put("limt", limt);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETREFERIVNLIST, params, listener, ZhuanjieNoChengjiaoBean.class);

    }

    //*****************************转介绍详情接口******************************************
    public static void ZhuanShenDetail(String referuid, String orderid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // referuid and orderid identify the detail. No uid is sent apart from the common
        // global_uid.
        params.put("referuid", referuid);
        params.put("orderid", orderid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETRVODESC, params, listener, ZhuanShenDetailBean.class);

    }

    //*****************************转介绍页面接口******************************************
    public static void ZhuanInfo(String referuid, String visitorid, String storeid, String orderid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // visitorid and storeid are sent without underscores, unlike the visitor_id and store_id
        // keys used by most other calls. The spelling belongs to this endpoint.
        params.put("referuid", referuid);
        params.put("visitorid", visitorid);
        params.put("storeid", storeid);
        params.put("orderid", orderid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevRefer_GETREFERDESC, params, listener, ZhuanInfoBean.class);

    }

    //*****************************我跟踪的转介绍客户接口******************************************
    public static void myTrackCustomer(String uid, String search, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // uid and the search text are forwarded, and the reply is parsed as CloudrefListBaen.
        params.put("uid", uid);
        params.put("search", search);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevRefer_myTrackCustomer, params, listener, CloudrefListBaen.class);
    }

    //*****************************上传图片接口******************************************
    public static void uploadImg(String image, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // The picture travels as a String form value, so the caller must already have turned it
        // into text. uploadPic sends the same single key to a different endpoint, and both replies
        // use uploadImgBean.
        params.put("image", image);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_uploadImg, params, listener, uploadImgBean.class);
    }

    //*****************************标记上传图片接口******************************************
    public static void uploadPic(String image, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same image key and reply type as uploadImg. Only the endpoint differs.
        params.put("image", image);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_uploadPic, params, listener, uploadImgBean.class);
    }


    //*****************************任务审查接口******************************************
    public static void taskCheck(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged request by uid and page. taskNeed has the identical form for a different
        // endpoint.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_TaskCheck, params, listener, TaskCheckModel.class);
    }

    //*****************************任务需求接口******************************************
    public static void taskNeed(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same uid and page form as taskCheck, parsed into TaskNeedModel.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_TaskNeed, params, listener, TaskNeedModel.class);
    }

    //*****************************提交作品接口******************************************
    public static void worksDesign(String uid,
                                   String workid,
                                   String vr_choosestyle,
                                   String vr_choosestylename,
                                   String vr_link,
                                   String video_link,
                                   String vr_title,
                                   String photoeditor,
                                   String project_id,
                                   String photoeimg,
                                   DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Ten fields are posted, each under its own parameter name. Link values such as vr_link
        // and video_link are sent as given, with no URL check here.
        params.put("uid", uid);
        params.put("workid", workid);
        params.put("vr_choosestyle", vr_choosestyle);
        params.put("vr_choosestylename", vr_choosestylename);
        params.put("vr_link", vr_link);
        params.put("video_link", video_link);
        params.put("vr_title", vr_title);
        params.put("photoeditor", photoeditor);
        params.put("project_id", project_id);
        params.put("photoeimg", photoeimg);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_worksDesign, params, listener, CommitDesignModel.class);
    }

    //*****************************修改作品接口******************************************
    public static void worksReedit(String uid, String workid, String project_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends uid, workid and project_id. worksDetail posts the same three keys to its own
        // endpoint.
        params.put("uid", uid);
        params.put("workid", workid);
        params.put("project_id", project_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_worksReedit, params, listener, worksReeditBean.class);
    }

    //*****************************管理获取可分配客户接口******************************************
    public static void getFromManagerData(String store_id, String usertype, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // store_id and usertype are sent with no uid argument. The user reaches the server only as
        // global_uid.
        params.put("store_id", store_id);
        params.put("usertype", usertype);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_get_from_manager, params, listener, FromManagerBean.class);
    }

    //*****************************管理获取待分配客户接口******************************************
    public static void getFromManagerDatatwo(String search, String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Note the order here is search, then uid, and the reply is parsed as FromManagerBeantwo.
        params.put("search", search);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_get_from_waitingAssigned, params, listener, FromManagerBeantwo.class);
    }

    //*****************************管理移除客户接口******************************************
    public static void getFromManagerRemove(String record_id, String sign_uid, String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Posts record_id, sign_uid and uid. This is the same record and sign pair that
        // trackhistory reads.
        params.put("record_id", record_id);
        params.put("sign_uid", sign_uid);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_get_from_manager_remove, params, listener, FromManagerRemoveBean.class);
    }


    //*****************************分配访客接口******************************************
    public static void assignment(String uid, String assign_uid, String assign_visitid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends the acting uid plus assign_uid and assign_visitid. The reply is a BaseBean, the
        // type uplCode also uses.
        params.put("uid", uid);
        params.put("assign_uid", assign_uid);
        params.put("assign_visitid", assign_visitid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_assignment, params, listener, BaseBean.class);
    }

    //*****************************获取可分配店铺接口******************************************
    public static void getassignStore(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a one-key request whose reply is parsed as AssignUserBeantwo, while
        // getassignUser uses AssignUserBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_dbStore, params, listener, AssignUserBeantwo.class);
    }

    //*****************************获取可分配人员接口******************************************
    public static void getassignUser(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same single uid form as getassignStore, but a different endpoint and reply
        // type.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_get_from_assignUser, params, listener, AssignUserBean.class);
    }

    //*****************************绑定摄像头接口******************************************
    public static void BindCamera(String camera_id, String camera_name, String store_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Camera id, name and store id are sent without a uid argument. The owner appears only
        // through the common global_uid.
        params.put("camera_id", camera_id);
        params.put("camera_name", camera_name);
        params.put("store_id", store_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_Bind_Camera, params, listener, BindCameraBean.class);
    }

    //*****************************查询摄像头接口******************************************
    public static void isBindCamera(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a uid-only query parsed into CameraBean. GetCamera uses the same form with a
        // different endpoint.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_is_bind_camera, params, listener, CameraBean.class);
    }

    //*****************************获取摄像头信息接口******************************************
    public static void GetCamera(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same form as isBindCamera, parsed into getCameraInfo.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevJoinGood_GetCameraInfo, params, listener, getCameraInfo.class);
    }

    //*****************************上传用户头像接口******************************************
    public static void uploadAvatar(String uid, String image, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Puts uid before image. updateHeadImg sends the same two keys in the opposite order to
        // another endpoint.
        params.put("uid", uid);
        params.put("image", image);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_Device_Device_UploadImg, params, listener, UploadAvatarBean.class);
    }

    //*****************************获取余额接口******************************************
    public static void getamount(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a one-key balance read. getmarketAmount has the same shape for a different
        // endpoint.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_Amount, params, listener, GetAmountModel.class);
    }

    //*****************************上传二维码接口******************************************
    public static void uplCode(String uid, String image, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // image is a String like the other uploads. The reply is the shared BaseBean type.
        params.put("uid", uid);
        params.put("image", image);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_Device_DevLogin_uplCode, params, listener, BaseBean.class);
    }

    //*****************************设计师二维码接口******************************************
    public static void getdesignerLink(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Parsed as ShareBean, the same response type used by getyiyeLink and getShareImg.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_designerLink, params, listener, ShareBean.class);
    }

    //*****************************设计师列表接口******************************************
    public static void designerList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged list using the page key.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevTool_designerList, params, listener, DesignerListBaen.class);
    }

    //*****************************一页装接口******************************************
    public static void getyiyeLink(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same single uid form and ShareBean reply as getdesignerLink.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_yiyeLink, params, listener, ShareBean.class);
    }

    //*****************************作品一键生成接口******************************************
    public static void roboneWork(String uid, String workid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // uid and workid identify the work to generate.
        params.put("uid", uid);
        params.put("workid", workid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_RoboneWork, params, listener, RoboneWorkBean.class);
    }

    //*****************************作品上传头像接口******************************************
    public static void uploadHead(String uid, String project_id, String custorhead, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // custorhead is posted as a String beside uid and project_id.
        params.put("uid", uid);
        params.put("project_id", project_id);
        params.put("custorhead", custorhead);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_WorkUploadHead, params, listener, VrUploadHeadBean.class);
    }

    //*****************************作品审核接口******************************************
    public static void worksAudit(String uid, String project_id, String checktype, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // project_id and checktype are forwarded without any check of their values.
        params.put("uid", uid);
        params.put("project_id", project_id);
        params.put("checktype", checktype);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_WorkAudit, params, listener, WorkAuditBean.class);
    }

    //*****************************作品详情接口******************************************
    public static void worksDetail(String uid, String workid, String project_id,
                                   DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same three keys as worksReedit, parsed into WorkDetailModel.
        params.put("uid", uid);
        params.put("workid", workid);
        params.put("project_id", project_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_WorksDetail, params, listener, WorkDetailModel.class);
    }

    //*****************************裂变活动列表接口******************************************
    public static void FissionList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged fission list by uid and page.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_GETACTIVITYLISTS, params, listener, CloundFissionBean.class);
    }

    //*****************************获取裂变分享链接接口******************************************
    public static void FissionShare(String uid, String id, String add_source, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // add_source goes with the activity id. enrollUser, GroupenrollUser and BarenrollUser send
        // the same key.
        params.put("uid", uid);
        params.put("id", id);
        params.put("add_source", add_source);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_GETLINK, params, listener, FissionShareBean.class);
    }

    //*****************************裂变客户接口******************************************
    public static void fissionClient(String uid, String page, String search_type, String search_starttime,
                                     String search_endtime, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // The start and end times are sent as strings. Nothing here checks that the start comes
        // before the end.
        params.put("uid", uid);
        params.put("page", page);
        params.put("search_type", search_type);
        params.put("search_starttime", search_starttime);
        params.put("search_endtime", search_endtime);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevFission_fissionClient, params, listener, draniningbaen.class);
    }

    //*****************************拼团列表接口******************************************
    public static void GroupList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Parsed into CloundGroupBean, the same type BargainLists uses.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_GETASSEMBLELISTS, params, listener, CloundGroupBean.class);
    }

    //*****************************报名按钮进入接口******************************************
    public static void enrollUser(String id, String uid, String add_source, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends id, uid and add_source. GroupenrollUser sends these three keys in the same order
        // to its own endpoint.
        params.put("id", id);
        params.put("uid", uid);
        params.put("add_source", add_source);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_enrollUser, params, listener, enrollUser.class);
    }

    //*****************************拼团报名按钮接口******************************************
    public static void GroupenrollUser(String id, String uid, String add_source, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Its reply class GroupenrollUser is shared with BarenrollUser and PowderenrollUser.
        params.put("id", id);
        params.put("uid", uid);
        params.put("add_source", add_source);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevGroup_enrollUser, params, listener, GroupenrollUser.class);
    }

    //*****************************新建裂变活动接口******************************************
    public static void newActivity(String uid,
                                   String store_id,
                                   String title,
                                   String cover_img,
                                   String activity_img,
                                   String style,
                                   String amount,
                                   String start_time,
                                   String end_time,
                                   String total,
                                   String browse_min,
                                   String browse_max,
                                   String forward_min,
                                   String forward_max,
                                   String fission_min,
                                   String fission_max,
                                   String enroll_min,
                                   String enroll_max,
                                   String activity_capital,
                                   String capital_from,
                                   String province,
                                   String city,
                                   String city_limit,
                                   String kpi_enroll,
                                   String kpi_deal,
                                   String kpi_sale,
                                   String kpi_browse,
                                   DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Twenty-seven fields are posted, each under its parameter name. editActivity sends the
        // same set plus activity_id.
        params.put("uid", uid);
        params.put("store_id", store_id);
        params.put("title", title);
        params.put("cover_img", cover_img);
        params.put("activity_img", activity_img);
        params.put("style", style);
        params.put("amount", amount);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("total", total);
        // Each min and max pair is sent as two separate strings. Nothing here checks that a
        // minimum is not above its maximum, so the caller must ensure it.
        params.put("browse_min", browse_min);
        params.put("browse_max", browse_max);
        params.put("forward_min", forward_min);
        params.put("forward_max", forward_max);
        params.put("fission_min", fission_min);
        params.put("fission_max", fission_max);
        params.put("enroll_min", enroll_min);
        params.put("enroll_max", enroll_max);
        params.put("activity_capital", activity_capital);
        params.put("capital_from", capital_from);
        params.put("province", province);
        params.put("city", city);
        params.put("city_limit", city_limit);
        params.put("kpi_enroll", kpi_enroll);
        params.put("kpi_deal", kpi_deal);
        params.put("kpi_sale", kpi_sale);
        params.put("kpi_browse", kpi_browse);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_newActivity, params, listener, NewActivityModel.class);
    }

    //*****************************修改活动数据接口******************************************
    public static void editActivity(String uid,
                                    String store_id,
                                    String title,
                                    String cover_img,
                                    String activity_img,
                                    String style,
                                    String amount,
                                    String start_time,
                                    String end_time,
                                    String total,
                                    String browse_min,
                                    String browse_max,
                                    String forward_min,
                                    String forward_max,
                                    String fission_min,
                                    String fission_max,
                                    String enroll_min,
                                    String enroll_max,
                                    String activity_capital,
                                    String capital_from,
                                    String activity_id,
                                    String province,
                                    String city,
                                    String city_limit,
                                    String kpi_enroll,
                                    String kpi_deal,
                                    String kpi_sale,
                                    String kpi_browse,
                                    DisposeDataListener listener) {

        // Takes the newActivity parameters with activity_id inserted after capital_from and before
        // province. A call adapted from newActivity must add the id at that position, or province,
        // city and the rest shift by one.
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        params.put("store_id", store_id);
        params.put("title", title);
        params.put("cover_img", cover_img);
        params.put("activity_img", activity_img);
        params.put("style", style);
        params.put("amount", amount);
        params.put("start_time", start_time);
        params.put("end_time", end_time);
        params.put("total", total);
        params.put("browse_min", browse_min);
        params.put("browse_max", browse_max);
        params.put("forward_min", forward_min);
        params.put("forward_max", forward_max);
        params.put("fission_min", fission_min);
        params.put("fission_max", fission_max);
        params.put("enroll_min", enroll_min);
        params.put("enroll_max", enroll_max);
        params.put("activity_capital", activity_capital);
        params.put("capital_from", capital_from);
        // activity_id is the only key missing from newActivity. Both calls parse into
        // NewActivityModel.
        params.put("activity_id", activity_id);
        params.put("province", province);
        params.put("city", city);
        params.put("city_limit", city_limit);
        params.put("kpi_enroll", kpi_enroll);
        params.put("kpi_deal", kpi_deal);
        params.put("kpi_sale", kpi_sale);
        params.put("kpi_browse", kpi_browse);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_updateActivity, params, listener, NewActivityModel.class);
    }

    //*****************************分享活动界面接口******************************************
    public static void shareActivity(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a one-key request parsed as ShareActivityBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_shareActivity, params, listener, ShareActivityBean.class);
    }

    //*****************************一键销售接口
    public static void dxListList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged tool list using the page key.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevTool_ldxList, params, listener, LdxListBaen.class);
    }

    //*****************************粉丝列表接口******************************************
    public static void PowderList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged list parsed into CloundPowderBean.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_getFansLists, params, listener, CloundPowderBean.class);
    }

    //*****************************获取粉丝分享链接接口******************************************
    public static void GetFansIink(String uid, String id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // uid and id select the share link, with no add_source key, unlike FissionShare.
        params.put("uid", uid);
        params.put("id", id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_getFansIink, params, listener, PowderShareBean.class);
    }

    //*****************************抖音营销接口******************************************
    public static void DyList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same uid and page form as PowderList, parsed into CloundDouyinBean.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_dyList, params, listener, CloundDouyinBean.class);
    }

    //*****************************砍价接口******************************************
    public static void BargainLists(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // The reply shares CloundGroupBean with GroupList.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_getBargainLists, params, listener, CloundGroupBean.class);
    }

    //*****************************砍价报名接口******************************************
    public static void BarenrollUser(String id, String uid, String add_source, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same three keys as GroupenrollUser, sent to the bargain endpoint.
        params.put("id", id);
        params.put("uid", uid);
        params.put("add_source", add_source);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_BargaiEnrollUser, params, listener, GroupenrollUser.class);
    }

    //*****************************粉丝报名接口******************************************
    public static void PowderenrollUser(String id, String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Unlike BarenrollUser and GroupenrollUser, no add_source is sent here.
        params.put("id", id);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_fansEnrollUser, params, listener, GroupenrollUser.class);
    }

    //*****************************解决方案接口******************************************
    public static void SolutionList(String keyword, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // keyword is the only caller field, and it carries no uid argument.
        params.put("keyword", keyword);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_GETAKUHOUSE, params, listener, SolutionListBean.class);
    }

    //*****************************云转介绍二维码接口******************************************
    public static void CloundRecommend(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        params.put("uid", uid);
        // style is fixed to "1" here, so callers cannot choose it.
        params.put("style", "1");
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevFission_GETWXPTLINK, params, listener, CloundRecommendBean.class);
    }

    //*****************************云转介绍开通列表接口******************************************
    public static void CloundRecommendList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged list by uid and page, parsed into CloundRecommendListBaen.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevFission_wxcloundinfo, params, listener, CloundRecommendListBaen.class);
    }

    //*****************************开通云转介绍接口******************************************
    public static void OpenClound(String uid, String alipay, String user_name, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // alipay and user_name are forwarded as given, with no format check.
        params.put("uid", uid);
        params.put("alipay", alipay);
        params.put("user_name", user_name);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevFission_wxptOpen, params, listener, OpenCloundBean.class);
    }

    //*****************************公众名片列表接口******************************************
    public static void pcwechatList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is a paged list using the page key.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevTool_pcwechatList, params, listener, PcwechatListBaen.class);
    }

    //*****************************我的转介绍接口******************************************
    public static void ReferRecommendList(String uid, String page, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same uid and page form as pcwechatList, sent to the refer endpoint.
        params.put("uid", uid);
        params.put("page", page);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevRefer_RoundVidInfo, params, listener, ReferRecommendListBaen.class);
    }

    //*****************************推荐信息接口******************************************
    public static void RecommendInfo(String customer_id, String visitor_id, String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Sends customer_id, visitor_id and uid in that order.
        params.put("customer_id", customer_id);
        params.put("visitor_id", visitor_id);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_RECOMMENDINFO, params, listener, RecommendInfoBean.class);
    }

    //*****************************报备详情接口******************************************
    public static void ReportDetail(String ordernum, String visitor_id, String baobei, String type, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // The baobei argument is sent under baobei_uid, while markingDetailMsg and
        // getCommitTagDatatwo use the key baobei. The key depends on the endpoint.
        params.put("ordernum", ordernum);
        params.put("visitor_id", visitor_id);
        params.put("baobei_uid", baobei);
        params.put("type", type);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETBAOBEIDETAIL, params, listener, ReportDetailBean.class);
    }

    //*****************************报备已成交接口******************************************
    public static void ReportTranscation(String uid, String limt, String search, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // limt and search go with uid. ReportNoTranscation omits search.
        params.put("uid", uid);
        params.put("limt", limt);
        params.put("search", search);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETBAOBEIINFO, params, listener, ReportTranscationBean.class);
    }

    //*****************************报备未成交接口******************************************
    public static void ReportNoTranscation(String uid, String limt, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This is the two-key counterpart of ReportTranscation.
        params.put("uid", uid);
        params.put("limt", limt);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevClient_GETBAOBEINOTINFO, params, listener, ReportNoTranscationBean.class);
    }

    //*****************************获取分享图片接口******************************************
    public static void getShareImg(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Parsed as ShareBean, like the designer and one-page links.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevTool_getShareImg, params, listener, ShareBean.class);
    }

    //*****************************订单历史凭证接口******************************************
    public static void getHistoryVoucher(String orderid, String ordernum, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Unlike HistoryReturnRequest, this sends orderid as well as ordernum.
        params.put("orderid", orderid);
        params.put("ordernum", ordernum);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevOrder_getHistoryProof, params, listener, HistoryVoucherResponse.class);
    }

    /**
     * 添加公共参数：access_token、global_uid、global_version
     *
     * @param params
     */
    private static void xinzengcanshu(RequestParams params) {
        // Both stored values are read through SPUtils with "" as the fallback argument and cast to
        // String. They are read again on every request, so a token saved after login is picked up
        // by the next call without any other change.
        String access_token = (String) SPUtils.getSp(MdApplication.getContext(), FHConfig.KEY_ACCESS_TOKEN, "");
        String global_uid = (String) SPUtils.getSp(MdApplication.getContext(), FHConfig.KEY_USER_UID, "");//用户id
        // The version name comes from AppUtils on each call. Nothing is cached in this class.
        String global_version = AppUtils.getVerName(MdApplication.getContext());

        // These three puts run after each caller's own fields, which makes them the last entries
        // added to the form.
        params.put("access_token", access_token);
        params.put("global_uid", global_uid);
        params.put("global_version", global_version);

    }

    /**
     * 发送get请求
     */
    public static void getRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // In this class only getVersionRequest routes through here. The params are handed to
        // CommonRequest.createGetRequest rather than a POST body.
        CommonOkHttpClient.get(CommonRequest.createGetRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    /**
     * 发送post请求
     */
    public static void postRequest(String url, RequestParams params, DisposeDataListener listener, Class<?> clazz) {
        // Every POST in this class passes through here. A new DisposeDataHandle pairs the listener
        // with the response class for each call, and the class keeps no handle between calls.
        CommonOkHttpClient.post(CommonRequest.createPostRequest(url, params), new DisposeDataHandle(listener, clazz));
    }

    // 在匹配 type_id 的分类中，取最后一个 if_sel_del 为 "1" 的标签的 type_detail
    private static String getTypeDetail(List<CustomerTypeBean.ResultBean.DataBean> data,String type_id){
        // detail starts empty and is returned unchanged if no category matches type_id or no
        // matching label has if_sel_del equal to "1".
        String detail = "";
        for (int i = 0; i < data.size(); i++) {
            // equals is called on each entry's type id, so getType_id must not return null. A null
            // type_id argument matches nothing and yields "".
            if (data.get(i).getType_id().equals(type_id)){
                List<CustomerTypeBean.ResultBean.DataBean.LabelBean> label = data.get(i).getLabel();
                // The scan never stops early. For example, if categories A and B both have type_id
                // "5", A's labels are [x selected, y selected] and B's are [z unselected], then x
                // and then y are assigned and y is returned. Had z been selected, z would win
                // because B is visited later.
                for (int j = 0; j < label.size(); j++) {
                    // The comparison runs on the label's flag, so each label's getIf_sel_del must
                    // be non-null for the loop to finish.
                    if (label.get(j).getIf_sel_del().equals("1")){
                        detail =  label.get(j).getType_detail();
                    }
                }
            }
        }
        return detail;
    }

    //*****************************查询关注资产接口******************************************
    public static void getmarketAmount(String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // This has the same single uid form as getamount, parsed into GetMarketAmountBean.
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_MarketTool, params, listener, GetMarketAmountBean.class);
    }

    //*****************************根据uid获取建模作品接口******************************************
    public static void gethlink(String uid, String project_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // uid and project_id are sent, and the reply is parsed as GetHLinkBean.
        params.put("uid", uid);
        params.put("project_id", project_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevVR_GetHLink, params, listener, GetHLinkBean.class);
    }

    //*****************************真实访客接口******************************************
    public static void gettrueVisitor(String record_id, String visitor_id, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // record_id and visitor_id are sent. The reply type UpdateHeadImgBean is shared with
        // updateHeadImg.
        params.put("record_id", record_id);
        params.put("visitor_id", visitor_id);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_trueVisitor, params, listener, UpdateHeadImgBean.class);
    }

    //*****************************更新头像接口******************************************
    public static void updateHeadImg(String image, String uid, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Puts image before uid, the reverse of uploadAvatar's key order.
        params.put("image", image);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.Uri_device_DevMark_updateHeadImg, params, listener, UpdateHeadImgBean.class);
    }

    //*****************************标记信息******************************************
    public static void orderDetails(String visitor_id, String ordernum, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // visitor_id and ordernum are sent, and the reply is parsed as BillingInformationBeann.
        params.put("visitor_id", visitor_id);
        params.put("ordernum", ordernum);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_orderDetails, params, listener, BillingInformationBeann.class);
    }

    //*****************************加价接口******************************************
    public static void AddPrice(String id, String price, String uid,
                                DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // id, price and uid are sent, with price as a String that is not parsed here. The reply
        // uses CommonModel, as ChangePrice does.
        params.put("id", id);
        params.put("price", price);
        params.put("uid", uid);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_AddPrice, params, listener, CommonModel.class);
    }

    //*****************************改价接口******************************************
    public static void ChangePrice(String id, String price, DisposeDataListener listener) {
        RequestParams params = new RequestParams();
        // Unlike AddPrice, no uid argument is sent, only id and price plus the common fields.
        params.put("id", id);
        params.put("price", price);
        xinzengcanshu(params);
        postRequest(HttpConstants.URi_device_DevMark_ChangePrice, params, listener, CommonModel.class);
    }


}
