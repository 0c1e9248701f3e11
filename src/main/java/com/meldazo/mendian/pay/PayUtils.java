/*
 * Builds and sends mobile payments through the WeChat open SDK and the Alipay SDK, then passes the
 * outcome to the rest of the app. The constructor creates a WeChat API handle for the given
 * context and registers APP_ID on it. weichatPaytwo copies the signed fields of a server response
 * model into a PayReq and sends it through that handle. As an IWXAPIEventHandler, onResp forwards
 * any WeChat response it receives to the OnPayListener set with setOnPayListener. AliPay runs the
 * blocking payV2 call on an IO thread, then on the main thread shows a toast and posts EventBus
 * events for success or failure.
 */
package com.meldazo.mendian.pay;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.meldazo.mendian.module.marking.NewActivityModel;
import com.meldazo.mendian.module.mine.wexinsuccess;
import com.meldazo.mendian.networktwo.ResponseBean;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PayUtils implements IWXAPIEventHandler {
    //微信
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
    //支付宝
    private static final int SDK_PAY_FLAG = 1;
    public static final String EVENT_TYPE_SHOPPING = "orderpay";
    public static final String EVENT_TYPE_EXAM = "exam";
    public static final String EVENT_TYPE_VIPBUY = "vipbuy";
    public static final String EVENT_TYPE_LIVEPAY = "livepay";
    public static final String EVENT_TYPE_THANKSPAY = "thankspay";
    public static final String EVENT_TYPE_QATHANKSPAY = "qathankspay";
    private final IWXAPI msgApi;
    private Context context;
    private OnPayListener mPayListener;
    /**
     * Created lazily by showProgress and reused after that; creatWxPay dismisses it once the
     * request has been handed to WeChat.
     */
    private ProgressDialog dialog;

    /**
     * If AliPay will be used, the context must be an Activity, because AliPay casts it to Activity
     * for PayTask. Each new instance registers APP_ID again.
     */
    public PayUtils(Context context) {
        this.context = context;
        msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(APP_ID);
    }

    /**
     * 微信支付
     */
    private void creatWxPay(WXPayBean wxpaybean) {
        PayReq req = new PayReq();
        req.appId = wxpaybean.getAppid();
        req.partnerId = wxpaybean.getMch_id();
        req.prepayId = wxpaybean.getPrepay_id();
        // This is a constant package value, not a field from the server response.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = wxpaybean.getNonce_str();
        // Concatenating with an empty string turns whatever getTime returns into the String that
        // PayReq needs.
        req.timeStamp = "" + wxpaybean.getTime();
        req.sign = wxpaybean.getSign();

        msgApi.sendReq(req);
        // The dialog exists only if showProgress ran earlier on this instance.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    private void creatWxPaytwo(WXPayBean wxpaybean, NewActivityModel newActivityModel) {
        // getResult() and getData() must both be non-null, or this line throws
        // NullPointerException before any request is built.
        NewActivityModel.ResultBean.DataBean data = newActivityModel.getResult().getData();
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = "" + data.getTimestamp();
        req.packageValue = "Sign=WXPay";
        req.sign = data.getPaySign();
        // This path shows and dismisses no progress dialog, unlike creatWxPay.
        msgApi.sendReq(req);
        
    }
    
    private void showProgress(String msg) {
        // Only the first call sets the message. Later calls reuse the dialog and keep its first
        // text.
        if (dialog == null) {
            dialog = new ProgressDialog(context);
            dialog.setMessage(msg);
            dialog.setCanceledOnTouchOutside(false);
        }
        dialog.show();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // If no listener is set, the response is dropped.
        if (mPayListener == null) return;
        int code = baseResp.errCode;
        // Only errCode 1 reaches onSuccess. Every other value goes to onFailure unchanged, for
        // example -2 becomes onFailure(-2).
        if (code == 1) {
            mPayListener.onSuccess();
        } else {
            mPayListener.onFailure(code);
        }
    }

    public void setOnPayListener(OnPayListener listener){
        mPayListener = listener;
    }


    /**
     * Receives only results delivered through onResp. AliPay does not call it and reports through
     * EventBus instead.
     */
    public interface OnPayListener {
        void onSuccess();

        void onFailure(int code);
    }
    public void AliPay(final String payInfo) {
        Observable.create(new ObservableOnSubscribe<ResponseBean<Map<String, String>>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<ResponseBean<Map<String, String>>> emitter) throws Exception {
                PayTask alipay=new PayTask((Activity) context);
                // payV2 blocks until the user finishes paying, which is why this runs on
                // Schedulers.io(). The true argument asks the SDK to show its loading indicator.
                Map<String, String> result = alipay.payV2(payInfo, true);
                // SDK_PAY_FLAG only tags the wrapper. The consumer reads just the result map.
                emitter.onNext(new ResponseBean<Map<String, String>>(SDK_PAY_FLAG, result));
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResponseBean<Map<String, String>>>() {
                    @Override
                    public void accept(@NonNull ResponseBean<Map<String, String>> mapResponseBean) throws Exception {
                        PayResultEntity payResultEntity=new PayResultEntity(mapResponseBean.getResult());
                        String resultPay=payResultEntity.getResult();
                        String resultStatus=payResultEntity.getResultStatus();
                        // Only status "9000" counts as success; any other status takes the failure
                        // branch.
                        if (TextUtils.equals(resultStatus,"9000")){
                            Toast.makeText(context,"支付成功",Toast.LENGTH_SHORT).show();
                            Log.i("zhifubao","支付宝支付成功");
                            // On success three events are posted in order: a wexinsuccess object
                            // with msg "1", then the two refresh strings. Subscribers must match
                            // these exact values.
                            wexinsuccess wexinsuccess=new wexinsuccess();
                            wexinsuccess.setMsg("1");
                            EventBus.getDefault().post(wexinsuccess);
                            //发送一个通知刷新
                            EventBus.getDefault().post("clo_refresh");
                            EventBus.getDefault().post("clo_refresh_pintuan");

                        }else {
                            Log.i("zhifubao","支付宝支付失败");
                            // On failure the plain string 支付失败 is posted, so subscribers must
                            // compare against that exact text.
                            EventBus.getDefault().post("支付失败");
                            Log.e("Tag", "resultStatus=" + resultStatus + "resultInfo=" + resultPay);
                            Toast.makeText(context,"支付失败",Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }

    public void weichatPaytwo(NewActivityModel newActivityModel) {
        WXPayBean wxpaybean=new WXPayBean();
        wxpaybean.setAppid(APP_ID);

        creatWxPaytwo(wxpaybean, newActivityModel);
    }
}
