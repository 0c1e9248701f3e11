/*
 * Fetches a group-buy (云拼团) link for an id and shows it in an X5WebView, with a header button that
 * shares it. onCreate reads the uid from preferences and id, add_source, title and img from the
 * Intent, then getGroupShare posts them through OkGo. When the result's success is 0, the web view
 * loads getAssembleApp; otherwise a dialog shows the server message and closes the activity on
 * confirm. The parsed result is kept in resultbean so the share button can pass its fields,
 * together with the Intent's title and img, to ShareWatch. The back key walks the web view history
 * before leaving, and onDestroy disposes the pending request.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.wxapi.ShareWatch;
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

public class GroupShareActivityTwo extends BaseActivity implements View.OnClickListener {
    private TextView titleTv;
    private android.widget.ImageView backIv;
    private X5WebView webView;
    /**
     * Stays null until a response parses, so a share tap before then, after an offline start or
     * after a parse failure does nothing.
     */
    private GroupShareBean.ResultBean resultbean;
    private RelativeLayout mShare;
    private String title;
    private String img;
    /**
     * Captured in onSubscribe so onDestroy can dispose an in-flight request and stop later
     * callbacks from reaching a finished activity.
     */
    private Disposable subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fission_sharetwo);
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (android.widget.ImageView) findViewById(R.id.leftIv);
        webView = (X5WebView) findViewById(R.id.webView);
        mShare = (RelativeLayout) findViewById(R.id.rl_right);
        mShare.setOnClickListener(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云拼团");
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        String id = getIntent().getStringExtra("id");
        String add_source = getIntent().getStringExtra("add_source");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        // loadUrl runs only when the response is delivered on the main thread, which happens after
        // onCreate has finished configuring the web view below.
        getGroupShare(id, uid, add_source);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Exposes a JavaScript bridge named "Android" to the page; its callback ignores every tag
        // it receives.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {
            }
        }, "Android");
    }

    private void getGroupShare(String id, String uid, String add_source) {
        // When offline, no request is made, so the page stays blank and resultbean stays null.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        OkGo.<String>post(HttpConstants.URi_device_DevGroup_getAssembleLink)
                .params("id", id)
                .params("uid", uid)
                .params("add_source", add_source)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        subscription = d;
                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果", body);
                        // The 401 alert does not stop the method, so the body is still parsed
                        // below.
                        if (stringResponse.code() == 401) {
                            alertmessage(GroupShareActivityTwo.this, "联网超时,请重新登录");
                        }
                        try {
                            GroupShareBean baseBean = JsonUtils.fromJson(body, GroupShareBean.class);
                            resultbean = baseBean.getResult();
                            // A success value of 0 is the only case that loads the link; any other
                            // value shows the dialog whose confirm closes the activity.
                            if (resultbean.getSuccess() == 0) {
                                webView.loadUrl(resultbean.getAssembleApp());
                            } else {
                                PersonnelDialogHelptwo helper = new PersonnelDialogHelptwo();
                                helper.showDownloadDialog(GroupShareActivityTwo.this, resultbean.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                                    @Override
                                    public void confirm() {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Reached on malformed JSON or a null result, since getSuccess is
                            // called on resultbean inside the try.
                            e.printStackTrace();
                            ToastUtils.showToast(GroupShareActivityTwo.this, "请求失败");
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GroupShareActivityTwo.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back navigates the web view's history while it has entries; only then does the default
        // back handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_right:
                if (resultbean != null) {
                    // Passes the Intent's title and img together with the result's assembleMsg and
                    // assemble fields from the last successful parse.
                    ShareWatch.getInstance().shareWatch(GroupShareActivityTwo.this, title, resultbean.getAssembleMsg(), resultbean.getAssemble(), img);
                }
                break;
        }
    }
}
