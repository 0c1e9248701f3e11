/*
 * Shows the details of one referred customer, identified by the customer_id passed in the
 * launching Intent. onCreate binds the views and then sends a single POST through OkGo, adapted to
 * an RxJava Observable that runs on the io scheduler and delivers to the main thread. The response
 * is unwrapped from its result object and checked for a success value of "0". The fields of data
 * are then written into labelled TextViews, and the avatar is loaded with Glide when one is given.
 * The subscription's Disposable is kept so onDestroy can cancel a request that is still running.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.ToolsText;
import com.meldazo.mendian.widget.CircleImageView;
import com.meldazo.mendian.widget.TitleBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

public class DrainingInfoActivity extends BaseActivity {

    private CircleImageView mIvDraUserHeads;
    private TextView mTvDraRecomTime;
    private TextView mTvDraUserName;
    private TextView mTvDarUserPhone;
    private TextView mTvDraAddress;
    private TextView mTvDraInfo01;
    private TextView mTvDraInfo02;
    private TextView mTvDraInfo03;
    private TextView mTvDraInfo04;
    private TextView mTvDraInfo05;
    private TextView mTvDraInfo06;
    private String customer_id;
    private TitleBar titleBar;
    private TextView tv_laiyuan;
    private TextView tv_name;
    /**
     * Set in onSubscribe and disposed in onDestroy.
     */
    private Disposable mDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draining_info);
        // Taken from the extra set by the list screen; if the extra is missing it is null and is
        // still sent.
        customer_id = getIntent().getStringExtra("customer_id");
        initView();
        initNormalBack();
        getfissionWxClient();
    }

    private void initView() {
        titleBar= (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("推荐信息");
        mTvDraRecomTime = findViewById(R.id.tv_dra_recom_time);
        mIvDraUserHeads = findViewById(R.id.iv_dra_user_heads);
        mTvDraUserName = findViewById(R.id.tv_dra_user_name);
        mTvDarUserPhone = findViewById(R.id.tv_dar_user_phone);
        mTvDraAddress = findViewById(R.id.tv_dra_address);
        mTvDraInfo01 = findViewById(R.id.tv_dra_info01);
        mTvDraInfo02 = findViewById(R.id.tv_dra_info02);
        mTvDraInfo03 = findViewById(R.id.tv_dra_info03);
        mTvDraInfo04 = findViewById(R.id.tv_dra_info04);
        mTvDraInfo05 = findViewById(R.id.tv_dra_info05);
        mTvDraInfo06 = findViewById(R.id.tv_dra_info06);
        tv_laiyuan= findViewById(R.id.tv_laiyuan);
        tv_name=findViewById(R.id.tv_name);
    }

    public void getfissionWxClient() {
        // Without a connection, a toast is shown and no request is made, so the views keep their
        // layout defaults.
        if (!NetUtils.isConnected(DrainingInfoActivity.this)) {
            ToastUtils.showToast(DrainingInfoActivity.this, "请连接网络");
            return;
        }
        // POST with customer_id only. NO_CACHE means every opening of the screen asks the server
        // again, and StringConvert hands back the raw body for manual JSON parsing.
        OkGo.<String>post(HttpConstants.URi_device_DevFission_fissionWxClient)
                .params("customer_id", customer_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Keeping the handle lets onDestroy stop delivery if the screen closes
                        // before the response arrives.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果", body);
                        // A 401 shows the re-login alert, but parsing of the body still continues
                        // below.
                        if (stringResponse.code() == 401) {
                            alertmessage(DrainingInfoActivity.this, "联网超时,请重新登录");
                        }
                        // Any parsing problem, such as a body that is not JSON or a missing
                        // result, success or msg key, is caught here. The screen is then left
                        // without data and without a message.
                        try {
                            JSONObject js = new JSONObject(body);
                            Log.d("okgo的返回结果result", js.optString("result"));
                            JSONObject result = js.getJSONObject("result");
                            String success = result.getString("success"); //0表示成功
                            String msg = result.getString("msg");     // 返回结果描述
                            if (success.equals("0")) {
                                String data = result.getString("data"); //业务返回结果
                                // data is parsed with fastjson into a map, and each value is read
                                // through ToolsText.getValue.
                                Map<String, Object> dataMap = JSON.parseObject(data, new TypeReference<Map<String, Object>>() {
                                });
                                Log.d("okgo的返回结果zhi", ToolsText.getValue(dataMap, "customer_name"));
                                // Each TextView shows its fixed Chinese label followed by the
                                // value for its key.
                                WidgetTools.setTextfive(mTvDraUserName, "姓名：", ToolsText.getValue(dataMap, "customer_name"));
                                WidgetTools.setTextfive(mTvDarUserPhone, "电话：", ToolsText.getValue(dataMap, "customer_phone"));
                                WidgetTools.setTextfive(mTvDraAddress, "小区地址：", ToolsText.getValue(dataMap, "address"));
                                WidgetTools.setTextfive(mTvDraInfo01, "1.推荐品牌：", ToolsText.getValue(dataMap, "brand_name"));
                                WidgetTools.setTextfive(mTvDraInfo02, "2.装修风格：", ToolsText.getValue(dataMap, "decoration_style"));
                                WidgetTools.setTextfive(mTvDraInfo03, "3.户    型：", ToolsText.getValue(dataMap, "apartment"));
                                WidgetTools.setTextfive(mTvDraInfo04, "4.户型面积：", ToolsText.getValue(dataMap, "apartment_area"));
                                WidgetTools.setTextfive(mTvDraInfo05, "5.意向产品：", ToolsText.getValue(dataMap, "intentional_product"));
                                WidgetTools.setTextfive(mTvDraInfo06, "6.备    注：", ToolsText.getValue(dataMap, "remark"));
                                WidgetTools.setTextfive(mTvDraRecomTime, "推荐时间：", ToolsText.getValue(dataMap, "create_time"));
                                WidgetTools.setTextfive(tv_laiyuan, "来源店铺：", ToolsText.getValue(dataMap, "store"));
                                WidgetTools.setTextfive(tv_name, "推荐人：", ToolsText.getValue(dataMap, "user_name"));

                                // The avatar is loaded only when customer_head is non-empty;
                                // otherwise the layout's default image stays. The default head
                                // image also serves as the placeholder and error image, and the
                                // picture is centre-cropped.
                                if (!TextUtils.isEmpty(ToolsText.getValue(dataMap, "customer_head"))) {
                                        RequestOptions options = new RequestOptions()
                                                .centerCrop()
                                                .placeholder(R.mipmap.icon_default_head_view)
                                                .error(R.mipmap.icon_default_head_view)
                                                .priority(Priority.HIGH);
                                        Glide.with(DrainingInfoActivity.this)
                                                .load(ToolsText.getValue(dataMap, "customer_head"))
                                                .apply(options)
                                                .into(mIvDraUserHeads);
                                }
                            } else {
                                // Any success value other than "0" shows the server's msg as a
                                // toast.
                                ToastUtils.showToast(DrainingInfoActivity.this, msg);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(DrainingInfoActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposed before super.onDestroy so a late response is not delivered to views of a
        // destroyed activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
