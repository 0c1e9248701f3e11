/*
 * Runs the Douyin SDK's callback screen: onCreate creates the OpenApi client and passes the
 * launching intent to handleIntent, which calls back into onResp, onReq or onErrorIntent. A share
 * result shows its code and message, then opens the cloud shop screen. A successful authorization
 * starts a chain of three requests, each started from the previous one's onComplete. First the
 * auth code is exchanged for open_id and access_token. Those fetch the user's union_id and
 * nickname. Last, the union_id and nickname are posted to the app server with the stored phone
 * number to bind the Douyin account.
 */
package com.meldazo.mendian.douyinapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.aweme.share.Share;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.activity.wode.CloundShopActivity;
import com.meldazo.mendian.module.douyinBean;
import com.meldazo.mendian.module.douyinUserInfoBean;
import com.meldazo.mendian.module.mine.BaseBean;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DouYinEntryActivity extends Activity implements IApiEventHandler {

    /**
     * Created in onCreate before handleIntent runs, because handleIntent is what turns the
     * incoming intent into the onResp, onReq or onErrorIntent callbacks.
     */
    DouYinOpenApi douYinOpenApi;


    /**
     *  通过授权code获取access_token
     * @param code  授权信息凭证
     */
    private void getaccesstoken(String code) {
        // Builds the code exchange: the app's client key and secret, the auth code from the
        // authorization response, and grant_type authorization_code.
        HttpParams params=new HttpParams();
        params.put("client_key","YOUR_CLIENT_KEY");
        params.put("client_secret","YOUR_CLIENT_SECRET");
        params.put("code",code);
        params.put("grant_type","authorization_code");

        // The host comes from the meldazo.server system property and falls back to the public open
        // platform host when that property is unset.
        Observable<Response<String>> stringObservable = OkGo.<String>get(System.getProperty("meldazo.server", "https://open.douyin.com") + "/oauth/access_token")
                .params(params)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        // The request runs on the IO scheduler and the callbacks run on the main thread, so the
        // toast in onError and the chained call in onComplete both run on the UI thread.
        stringObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    // These carry the parsed values from onNext to onComplete; if completion
                    // arrives without an onNext, both are still null and null is passed to
                    // getuserinfo.
                    private String open_id;
                    private String access_token;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        // 返回内容含access_token，不写入日志
                        Log.e("抖音授权登录", "code=" + response.code());

                        douyinBean douyinbean = JsonUtils.fromJson(body, douyinBean.class);


                        open_id = douyinbean.getData().getOpen_id();
                        access_token = douyinbean.getData().getAccess_token();


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A failure ends the chain here: getuserinfo and bindDouyin are not
                        // called.
                        Toast.makeText(getApplicationContext(), "抖音授权失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete() {
                        // The user-info request starts only after this one completes, so it
                        // receives the open_id and access_token parsed in onNext.
                        getuserinfo(open_id, access_token);

                    }
                });

    }


    /**
     *  获取用户信息json[open_id]
     * @param open_id 用户授权唯一标识
     *
     *  @param access_token 授权码

     */
    private void getuserinfo(String open_id, String access_token) {
        HttpParams params=new HttpParams();
        //用户授权唯一标识
        params.put("open_id",open_id);
        //接口调用凭证
        params.put("access_token",access_token);

        Observable<Response<String>> stringObservable = OkGo.<String>get(System.getProperty("meldazo.server", "https://open.douyin.com") + "/oauth/userinfo")
                .params(params)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        stringObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    // Same hand-off as in getaccesstoken: filled in onNext and read in onComplete
                    // to build the bind request.
                    private String union_id;
                    private String nickname;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.e("抖音用户信息", body);


                        douyinUserInfoBean douyinUserInfoBean = JsonUtils.fromJson(body, douyinUserInfoBean.class);


                        union_id = douyinUserInfoBean.getData().getUnion_id();
                        nickname = douyinUserInfoBean.getData().getNickname();




                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only printed; no toast is shown and bindDouyin is not
                        // reached.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // 最后调接口 绑定抖音账号

                        String userphonenum = (String) SPUtils.getSp(DouYinEntryActivity.this, FHConfig.KEY_USER_PHONE, "");

                        // The phone number saved under KEY_USER_PHONE, or an empty string when
                        // none is stored, tells the server which account the Douyin union_id and
                        // nickname are bound to.
                        bindDouyin(userphonenum, union_id, nickname);

                    }
                });
    }

    /**
     * Posts the phone, union id and nickname to the bind endpoint. success is compared through
     * String.valueOf, so a numeric 0 and a string "0" both count as bound. A bound result shows
     * the server message and posts "begin_refresh" on EventBus for subscribers to reload. Any
     * other value only shows the message, and a null result shows nothing.
     */
    public void bindDouyin(final String phonenum, final String dy_union_id, final String dy_nickname) {
        HttpParams params=new HttpParams();
        params.put("phonenum",phonenum);
        params.put("dy_union_id",dy_union_id);
        params.put("dy_nickname",dy_nickname);

        new NetApi().getPostData(params, HttpConstants.URi_device_DevLogin_bindDouyin)
                .subscribe(new com.meldazo.mendian.networktwo.rx.Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Response response) {
                        String body = (String) response.body();

                        BaseBean baseBean = JsonUtils.fromJson(body, BaseBean.class);
                        BaseBean.ResultBean result = baseBean.getResult();

                        if (result != null && String.valueOf(result.getSuccess()).equals("0")) {
                            ToastUtils.showToast(DouYinEntryActivity.this, result.getMsg());

                            //绑定成功 通知刷新

                            EventBus.getDefault().post("begin_refresh");



                        } else if (result != null) {
                            ToastUtils.showToast(DouYinEntryActivity.this,result.getMsg());

                        }

                    }

                });

    }






    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 首先实例化OpenApi
        douYinOpenApi = DouYinOpenApiFactory.create(this);
        // 处理回调相关
        douYinOpenApi.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    /**
     * Branches on the response type. Type 4 is treated as a share result and cast to
     * Share.Response; type 2 is treated as an authorization result and cast to
     * Authorization.Response. Any other type does nothing and leaves the activity open.
     */
    @Override
    public void onResp(BaseResp resp) {

        // 这是分享回调的地方哟

        if (resp.getType() == 4) {
            //分享回调  记录日志
            Share.Response shareResp = (Share.Response) resp;
            Toast.makeText(this, " code：" + shareResp.errorCode + " 文案：" + shareResp.errorMsg, Toast.LENGTH_SHORT).show();
            Log.e("抖音分享==", shareResp.errorMsg);

            // The shop screen opens after every share result, whatever its error code; this branch
            // does not finish this activity.
            startActivity(new Intent(DouYinEntryActivity.this, CloundShopActivity.class));


            // 下面是授权登陆后 的回调！
        } else if (resp.getType() == 2) {
            //授权回调
            Authorization.Response authorizationResp = (Authorization.Response) resp;

            if (resp.isSuccess()) {

                // 拿到授权code 然后通过code 去获取 抖音用户的open_id  access_token 然后通过open_id 获取抖音用户的信息 然后...
                getaccesstoken(authorizationResp.authCode);

                // The activity finishes right after the token request is subscribed; the request
                // chain keeps running on its own subscriptions.
                finish();
            }
            // Success finishes above; -2 and every other failure finish here, so each
            // authorization result closes the activity once.
            if (resp.errorCode == -2) {
                //用户主动取消

                finish();
            } else if (!resp.isSuccess()) {
                //授权失败
                finish();
            }
        }


    }

    /**
     * Only a long toast is shown; the activity is not finished here.
     */
    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        //错误数据

        Toast.makeText(this, "Intent出错", Toast.LENGTH_LONG).show();

    }
}
