/*
 * Shows the details of one customer recommended by a designer, chosen by the "customer_id" intent
 * extra. onCreate reads the id, binds the views and calls getDesignerDetail. getDesignerDetail
 * posts the id with OkGo, parses the reply on the main thread and fills each label as a prefix
 * followed by its value. The subscription is kept in mDisposable so that onDestroy can cancel a
 * request that is still running. A copy button puts the shown phone number on the clipboard.
 */
package com.meldazo.mendian.activity.wode;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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

/**
 * @Package: com.meldazo.mendian.activity.wode
 * @ClassName: DesignerInfoActivity
 * @Description: 设计师详情
 */
public class DesignerInfoActivity extends BaseActivity {

    private TitleBar titleBar;
    private TextView mTvDraUserName, mTvDarUserPhone, mTvCopy, mTvDraRecomTime, mTvDraInfo01, mTvDraInfo02, mTvDraAddress, guishu;
    private CircleImageView mIvDraUserHeads;
    private String  customer_id;
    /**
     * Set in onSubscribe and holds the current request so that onDestroy can dispose of it. Each
     * call to getDesignerDetail overwrites it.
     */
    private Disposable mDisposable;

    private TextView tv_laiyuan;

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("客户详情");
        mTvDraRecomTime = (TextView) findViewById(R.id.tv_dra_recom_time);
        mIvDraUserHeads = (CircleImageView) findViewById(R.id.iv_dra_user_heads);
        mTvDraUserName = (TextView) findViewById(R.id.tv_dra_user_name);
        mTvDarUserPhone = (TextView) findViewById(R.id.tv_dar_user_phone);
        mTvDraAddress = (TextView) findViewById(R.id.tv_dra_address);
        mTvDraInfo01 = (TextView) findViewById(R.id.tv_dra_info01);
        mTvDraInfo02 = (TextView) findViewById(R.id.tv_dra_info02);
        guishu = findViewById(R.id.guishu);
        tv_laiyuan = findViewById(R.id.tv_laiyuan);

        mTvCopy = findViewById(R.id.tv_copy);
        mTvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone label is written as the three characters "电话：" followed by the number,
                // so substring(3) keeps only the number. For example, "电话：123" gives "123".
                String mTvDarUserPhoneString= mTvDarUserPhone.getText().toString().substring(3);
                // When nothing is left after the prefix, nothing is copied and no toast is shown.
                if (!TextUtils.isEmpty(mTvDarUserPhoneString)) {
                    ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(mTvDarUserPhoneString);
                    ToastUtils.showToast(DesignerInfoActivity.this, "复制成功");
                }
            }
        });
    }


    /**
     * When offline it returns at once with a toast. No request is made, and the views keep their
     * layout text.
     */
    public void getDesignerDetail() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }

        // NO_CACHE sends every call to the server, and StringConvert gives the raw body for the
        // JSON parsing below. The request runs on the io scheduler and the results arrive on the
        // main thread, where the views are changed.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_designerDetail)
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
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        final String jsonString = stringResponse.body();
                        Log.d("okgo的返回结果", jsonString);
                        // A 401 shows the re-login alert, but the body is still parsed afterwards.
                        if (stringResponse.code() == 401) {
                            alertmessage(DesignerInfoActivity.this,"联网超时,请重新登录");
                        }
                        try {
                            JSONObject jsonResult = new JSONObject(jsonString);
                            Log.d("okgo的返回结果result", jsonResult.optString("result"));

                            // getJSONObject and getString throw when a key is missing. The empty
                            // catch below then swallows the error, leaving any remaining views
                            // unfilled.
                            JSONObject object = jsonResult.getJSONObject("result");
                            String success = object.getString("success");
                            String message = object.getString("msg");

                            // success is read as a string, so only the text "0" counts as success.
                            if (success.equals("0")) {

                                // The data field is itself a JSON object string. fastjson parses
                                // it into a map, and ToolsText.getValue reads that map one key at
                                // a time.
                                Map<String, Object> data = JSON.parseObject(object.getString("data"), new TypeReference<Map<String, Object>>() {
                                });
                                Log.d("okgo的返回结果zhi", ToolsText.getValue(data, "customer_name"));
                                WidgetTools.setTextfive(mTvDraUserName, "姓名：", ToolsText.getValue(data, "customer_name"));
                                WidgetTools.setTextfive(mTvDarUserPhone, "电话：", ToolsText.getValue(data, "customer_phone"));
                                WidgetTools.setTextfive(mTvDraRecomTime, "推荐时间：", ToolsText.getValue(data, "create_time"));

                                WidgetTools.setTextfive(mTvDraInfo01, "微信昵称：",ToolsText.getValue(data, "nickname"));

                                WidgetTools.setTextfive(mTvDraInfo02, "地址：", ToolsText.getValue(data, "address"));

                                WidgetTools.setTextfive(tv_laiyuan, "备注：", ToolsText.getValue(data, "remark"));
                                WidgetTools.setTextfive(guishu, "归属：", ToolsText.getValue(data, "distribution_name"));


                                // The avatar is loaded only when a head URL is present. Both the
                                // placeholder and the error image show the default head, and
                                // centerCrop fills the round view.
                                if (!TextUtils.isEmpty(ToolsText.getValue(data, "customer_head"))) {
                                    RequestOptions options = new RequestOptions().centerCrop().placeholder(R.mipmap.icon_default_head_view).error(R.mipmap.icon_default_head_view).priority(Priority.HIGH);

                                    Glide.with(DesignerInfoActivity.this).load(ToolsText.getValue(data, "customer_head")).apply(options).into(mIvDraUserHeads);
                                }
                            } else {
                                // When the server rejects the request, its msg is shown and the
                                // views are left as they were.
                                ToastUtils.showToast(DesignerInfoActivity.this, message);
                            }
                        } catch (Exception e) {
                        }
                    }


                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Transport errors print the stack trace and show a generic toast.
                        e.printStackTrace();
                        ToastUtils.showToast(DesignerInfoActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_info);
        // customer_id must be read before getDesignerDetail, which posts it. It comes from the
        // "customer_id" extra set by DesignerListActivity.
        customer_id = getIntent().getStringExtra("customer_id");
        initView();
        initNormalBack();
        getDesignerDetail();
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a reply that is still pending from updating the views of a destroyed
        // screen.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

}
