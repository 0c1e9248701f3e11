/*
 * Opens a share page for the item whose id comes in the intent. onCreate reads the uid from
 * SPUtils and the id, title and img extras, and getPowderShare posts id and uid through OkGo
 * wrapped as an RxJava Observable. The request runs on an io thread and its result arrives on the
 * main thread. When the result's success code is 0, the assembleApp URL is loaded into the X5 web
 * view; otherwise a dialog shows the message and closes the screen when confirmed. The share
 * button sends the title, img and the result's assemble value to ShareWatch. A JavaScript bridge
 * named "Android" lets the page switch video playback modes, and the request's Disposable is
 * disposed in onDestroy.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.PowderShareBean;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Screen that hosts the share page and its share button.
 */
public class PowderShareActivitytwo extends BaseActivity implements View.OnClickListener{

    private TextView titleTv;
    private ImageView backIv;
    private X5WebView webView;
    /**
     * img and title come from intent extras and are used only when sharing.
     */
    private String img;
    private String title;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    private RelativeLayout mShare;
    /**
     * Stays null until a response parses, so onClick can tell whether share data exists.
     */
    private PowderShareBean.ResultBean resultbean;
    /**
     * Set in onSubscribe and disposed in onDestroy, so a late response does not reach a destroyed
     * screen.
     */
    private Disposable requestDisposable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fission_sharetwo);
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        webView = (X5WebView) findViewById(R.id.webView);
        mShare = (RelativeLayout) findViewById(R.id.rl_right);
        mShare.setOnClickListener(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云吸粉");
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        String id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        // Results are observed on the main thread, so onNext cannot run before onCreate returns;
        // the JavaScript bridge below is therefore registered before loadUrl is called.
        getPowderShare(id, uid);

        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // The page can call the four @JavascriptInterface methods as Android.onX5ButtonClicked()
        // and so on; onJsFunctionCalled has no annotation and does nothing.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                // post moves the mode switch onto the UI thread, where the web view and toasts
                // must be used.
                webView.post(() -> PowderShareActivitytwo.this.enableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                webView.post(() -> PowderShareActivitytwo.this.disableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                webView.post(() -> PowderShareActivitytwo.this.enableLiteWndFunc());
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                webView.post(() -> PowderShareActivitytwo.this.enablePageVideoFunc());
            }
        }, "Android");

    }


    /**
     * 开启x5全屏播放模式
     */
    private void enableX5FullscreenFunc() {
        // The four mode methods differ only in three values: X5 fullscreen (false, false, 2),
        // webkit default (true, false, 2), in-page (false, false, 1) and small window (false,
        // true, 2). When getX5WebViewExtension() returns null, the call does nothing and no toast
        // appears.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 关闭x5全屏播放模式
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 页面内全屏播
     */
    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * 开启小窗模式
     */
    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true，
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }


    private void getPowderShare(String id, String uid) {

        //判断手机网络是否已连接
        if (!NetUtils.isConnected(PowderShareActivitytwo.this)) {
            ToastUtils.showToast(PowderShareActivitytwo.this,"请连接网络");

            return;
        }

        // Sends id and uid as form params with the body as a plain string and no cache;
        // subscribeOn(io) runs the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks touch views.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_getFansIink)
                .params("id", id)
                .params("uid", uid)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>()) //这里实现RxJava订阅事件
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
                        requestDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String response = stringResponse.body();
                        Log.d("okgo的返回结果", response);
                        // A 401 shows a re-login alert, but the body is still parsed below.
                        if (stringResponse.code() == 401) {
                            alertmessage(PowderShareActivitytwo.this, "联网超时,请重新登录");
                        }
                        try {
                            // A parse error, or a null result that makes getSuccess throw, ends in
                            // the catch block with a toast.
                            final PowderShareBean powderShareBean = JsonUtils.fromJson(response, PowderShareBean.class);
                            resultbean = powderShareBean.getResult();
                            // Success code 0 loads the assembleApp URL; any other code shows the
                            // server message in a dialog.
                            if (resultbean.getSuccess() == 0) {
                                webView.loadUrl(resultbean.getAssembleApp());
                            } else {
                                final PersonnelDialogHelptwo mCustomHeadDialog = new PersonnelDialogHelptwo();
                                mCustomHeadDialog.showDownloadDialog(PowderShareActivitytwo.this, resultbean.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {

                                    @Override
                                    public void confirm() {

                                        // Confirming the dialog closes the screen.
                                        finish();
                                    }

                                });
                            }

                        } catch (Exception e) {
                            Log.e("okgo的返回结果", "解析失败", e);
                            ToastUtils.showToast(PowderShareActivitytwo.this,"请求失败");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // On a network error resultbean stays as it was (null on first load), so
                        // sharing stays off.
                        e.printStackTrace();
                        ToastUtils.showToast(PowderShareActivitytwo.this,"请求失败");

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                this.finish();
                break;
            case R.id.rl_right:
                // 分享数据尚未加载成功时不分享
                if (resultbean != null) {
                    // The shared link is the assemble value, not the assembleApp URL shown in the
                    // page.
                    ShareWatch.getInstance().shareWatch(PowderShareActivitytwo.this,title, "", resultbean.getAssemble(),img);
                }
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the web view's history and leaves the screen only when there is
        // no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Null when the request never started, for example when it was skipped while offline.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        super.onDestroy();
    }


}
