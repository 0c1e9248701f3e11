/*
 * Loads and shows one referral record for the customer_id passed in the launching intent.
 * getReferClient posts that id as the "id" parameter through OkGo with caching off and wraps the
 * reply in an RxJava Observable of the raw string response. The call runs on the io scheduler and
 * is delivered on the main thread, so onNext can write into the views. onNext reads the "result"
 * object. On success "0" it parses the "data" string with fastjson into a map and fills each
 * labelled row and the visitor avatar from it; any other code shows the server's msg, and parse or
 * transport errors show a failure toast. The only click handled is the top-left back area, which
 * closes the screen.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.ToolsText;
import com.meldazo.mendian.widget.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import org.json.JSONObject;

/**
 * 转介详情
 */
public class ReferInfoActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private TextView mRight;
    private ImageView mIvCode;
    private TextView mTvReferTime;
    private CircleImageView mIvReferUserHeads;
    private TextView mTvReferUserName;
    private TextView mTvReferUserPhone;
    private LinearLayout mLlBelowPhone;
    private TextView mTvReferAddress;
    private TextView mTvRefer;
    private TextView mTvReferRemark;
    private TextView mTvReferPinpai;
    private TextView mTvSourceStore;
    private TextView mTvReferDianyuan;
    private String uid;
    private String customer_id;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refer_info);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        // customer_id is taken from the intent extra and sent unchanged as the request's id
        // parameter.
        customer_id = getIntent().getStringExtra("customer_id");
        initView();
        getReferClient();
    }

    /**
     * Binds the header and detail views and sets the fixed title. The lookups must happen before
     * getReferClient so that the response handler has views to fill.
     */
    private void initView() {
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        mLayTopTitle.setText("转介信息");
        mRight = findViewById(R.id.right);
        mIvCode = findViewById(R.id.iv_code);
        mTvReferTime = findViewById(R.id.tv_refer_time);
        mIvReferUserHeads = findViewById(R.id.iv_refer_user_heads);
        mTvReferUserName = findViewById(R.id.tv_refer_user_name);
        mTvReferUserPhone = findViewById(R.id.tv_refer_user_phone);
        mLlBelowPhone = findViewById(R.id.sdfsdfsdfsdf);
        mTvReferAddress = findViewById(R.id.tv_refer_address);
        mTvRefer = findViewById(R.id.tv_refer);
        mTvReferRemark = findViewById(R.id.tv_refer_remark);
        mTvReferPinpai = findViewById(R.id.tv_refer_pinpai);
        mTvSourceStore = findViewById(R.id.tv_source_store);
        mTvReferDianyuan = findViewById(R.id.tv_refer_dianyuan);

    }
    public void getReferClient() {

        // Without a connection the method only toasts and returns, so the rows keep whatever the
        // layout shows.
        if (!NetUtils.isConnected(this)){
            ToastUtils.showToast(this,"请连接网络");
            return;
        }
        Observable<Response<String>> userlist = OkGo.<String>post(HttpConstants.URi_device_DevRefer_roundReferInfo)
                .params("id", customer_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        // subscribeOn(Schedulers.io()) moves the network call off the main thread.
        // observeOn(AndroidSchedulers.mainThread()) brings onNext and onError back to it, which
        // the toasts and view updates need.
        userlist.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Transport-level failures land here, apart from the server-side errors
                    // handled in onNext, and end with the same failure toast.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(ReferInfoActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {

                        String s = response.body();
                        Log.d("okgo的返回结果", s);

                        // A 401 status raises the re-login alert, but parsing still continues
                        // below. A 401 body that is not the expected JSON then also ends in the
                        // failure toast from the catch block.
                        if (response.code()==401){
                            alertmessage(ReferInfoActivity.this,"联网超时,请重新登录");
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            Log.d("okgo的返回结果result",jsonObject.optString("result"));
                            // getJSONObject and getString throw when "result", "success" or "msg"
                            // is missing. The exception is caught below, and a failure toast
                            // is shown.
                            JSONObject someJSONObject=jsonObject.getJSONObject("result");

                            String success=someJSONObject.getString("success");
                            String msg=someJSONObject.getString("msg");

                            // success is compared as a string. org.json's getString turns a
                            // numeric 0 into "0" as well, so either form passes, and any other
                            // code shows msg instead.
                            if (success.equals("0")){
                                // The data field is read as a JSON string and parsed by fastjson
                                // into a generic map. ToolsText.getValue then pulls each field out
                                // by key for the labelled rows.
                                Map<String, Object> maps=  JSON.parseObject(someJSONObject.getString("data"), new TypeReference<Map<String, Object>>() {});
                                Log.d("okgo的返回结果zhi",ToolsText.getValue(maps,"customer_name"));
                                WidgetTools.setTextfive(mTvReferTime,"转介时间：", ToolsText.getValue(maps,"start_time"));
                                WidgetTools.setTextfive(mTvReferUserName,"姓名：", ToolsText.getValue(maps,"visitor_name"));
                                WidgetTools.setTextfive(mTvReferUserPhone,"电话：", ToolsText.getValue(maps,"visitor_phone"));
                                WidgetTools.setTextfive(mTvReferAddress,"楼盘信息：", ToolsText.getValue(maps,"visitor_build"));
                                WidgetTools.setTextfive(mTvReferRemark,"", ToolsText.getValue(maps,"visitor_desc"));
                                WidgetTools.setTextfive(mTvReferPinpai,"", ToolsText.getValue(maps,"firmbrandname"));
                                WidgetTools.setTextfive(mTvSourceStore,"来源店铺：", ToolsText.getValue(maps,"refer_store_name"));
                                WidgetTools.setTextfive(mTvReferDianyuan,"转介店员：", ToolsText.getValue(maps,"refer_name"));
                                // The avatar is requested only when visitor_img is non-empty;
                                // otherwise the image view keeps its layout default. If a request
                                // is made and fails, Glide falls back to the default head icon.
                                if (!TextUtils.isEmpty(ToolsText.getValue(maps,"visitor_img"))){
                                    RequestOptions options = new RequestOptions()
                                            .centerCrop()
                                            .placeholder(R.mipmap.icon_default_head_view)
                                            .error(R.mipmap.icon_default_head_view)
                                            .priority(Priority.HIGH);
                                    Glide.with(ReferInfoActivity.this).load(ToolsText.getValue(maps,"visitor_img")).apply(options).into(mIvReferUserHeads);
                                }

                            }else {
                                Toast.makeText(ReferInfoActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(ReferInfoActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }


                    }

                    // Nothing to do here; all handling of the response happens in onNext.
                    @Override
                    public void onComplete() {

                    }
                });


    }



    /**
     * initView registers only the top-left back area with this listener, and it closes the screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
        }
    }
}
