/*
 * Shows a distribution page inside an X5WebView. onCreate posts the user's uid once to the yiye
 * list endpoint. When the result's success is 0, the returned data is loaded into the web view as
 * a URL; otherwise the server message is shown as a toast. The request runs on an io thread and is
 * handled on the main thread, and its Disposable is kept so onDestroy can cancel it. Header clicks
 * go back, open a help article or start CrossReCodeActivity.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.YiyeListBean;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

//全民分销
public class CrossReActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshLayout mSrl;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    /**
     * Holds the last parsed result; it is read only inside the request's onNext.
     */
    private YiyeListBean.ResultBean resultbean;
    private TextView right;
    private RelativeLayout rl_code;
    private String uid;
    private X5WebView webView;
    private LinearLayout ll_know;
    private RelativeLayout rl_help;
    /**
     * Set in onSubscribe so onDestroy can cancel a request that is still running.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cross_re);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        // Looked up before getyiyeList runs, so onNext can load the returned URL into it.
        webView = findViewById(R.id.webView);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Registered under the name "Android" so page scripts can reach it; the override ignores
        // the tag it receives.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android");
        // The page is requested only here, once per activity creation; nothing in this class
        // reloads it afterwards.
        getyiyeList(uid);//加载页面
    }
    private void initView() {
        mSrl = findViewById(R.id.srl);

        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        right = findViewById(R.id.right);
        rl_code = findViewById(R.id.rl_code);
        rl_code.setOnClickListener(this);
        ll_know = findViewById(R.id.ll_know);
        rl_help = findViewById(R.id.rl_help);
        rl_help.setOnClickListener(this);
        mLayTopTitle.setText("全民分销");
        setTextBold(mLayTopTitle);
        right.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            case R.id.rl_help:
                WebActivitytwo.runActivity(this,"","https://mp.weixin.qq.com/s/B7Bhl00twEkupPlcsPop0g");
                break;
            case R.id.rl_code:
                startActivity(new Intent(this,CrossReCodeActivity.class));
                break;
            case R.id.tv_know:
                ll_know.setVisibility(View.GONE);
                SPUtils.setSP(this,FHConfig.KEY_CLOUND_CODE,"1");
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops a late response from loading a URL into the web
        // view of a destroyed activity.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Returns with a toast when there is no network; otherwise it posts the uid and handles the
     * response on the main thread.
     */
    private void getyiyeList(String uid) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        OkGo.<String>post(HttpConstants.URi_device_DevTool_yiyeList)
                .params("uid", uid)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(@NonNull Disposable disposable) throws Exception {
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String data = response.body();
                        Log.d("okgo的返回结果", data);
                        int code = response.code();
                        // A 401 shows a re-login alert, but the body is still parsed below.
                        if (code == 401) {
                            alertmessage(CrossReActivity.this, "联网超时,请重新登录");
                        }
                        // Any parse error, including a missing result, is caught and shown as
                        // "请求失败".
                        try {
                            YiyeListBean yiyeListBean = JsonUtils.fromJson(data, YiyeListBean.class);
                            resultbean = yiyeListBean.getResult();
                            // On success the data field holds the page address, which is loaded
                            // into the web view.
                            if (resultbean.getSuccess() == 0) {//成功刷新页面
                                webView.loadUrl(resultbean.getData());
                            } else {
                                ToastUtils.showToast(CrossReActivity.this, resultbean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(CrossReActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport or conversion errors end here and show the same "请求失败" toast
                        // as a parse failure.
                        e.printStackTrace();
                        ToastUtils.showToast(CrossReActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
