/*
 * Loads a bargain-share page into an X5 web view and lets the user share it. onCreate takes id,
 * add_source, title and img from the intent and the uid from shared preferences. It posts the
 * first three as a request through OkGo, wrapped as an RxJava observable, with the network work on
 * the io thread and results on the main thread. A success code of 0 loads the returned assembleApp
 * URL, and the parsed result is kept for the share button, which combines it with the intent's
 * title and img. Page script can call the "Android" interface to switch X5 video playback modes.
 * The subscription captured in onSubscribe is disposed in onDestroy.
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

public class BarShareActivity extends BaseActivity implements View.OnClickListener {

    private X5WebView webView;

    private TextView titleTv;

    private ImageView backIv;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    private String img;
    /**
     * Parsed result of the last response, whatever its success code. It stays null until a
     * response parses, and the share click does nothing while it is null.
     */
    private GroupShareBean.ResultBean resultbean;
    private RelativeLayout mShare;
    private String title;
    /**
     * Handle of the share-link request. onDestroy disposes it so results stop being delivered to a
     * destroyed activity.
     */
    private Disposable mDisposable;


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
        titleTv.setText("云砍价");
        // Falls back to an empty string when no uid has been stored.
        String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        String id = getIntent().getStringExtra("id");
        String add_source = getIntent().getStringExtra("add_source");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");
        getBarShare(id, uid, add_source);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Registered for page script under the name Android. The request above delivers its result
        // on the main thread only after onCreate returns, so this interface is in place before
        // loadUrl runs.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @Override
            public void onJsFunctionCalled(String tag) {
            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                // JavaScript interface calls arrive off the UI thread, so each one is posted to
                // the web view's thread before it touches the view.
                webView.post(() -> enableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onCustomButtonClicked() {
                webView.post(() -> disableX5FullscreenFunc());
            }

            @JavascriptInterface
            public void onLiteWndButtonClicked() {
                webView.post(() -> enableLiteWndFunc());
            }

            @JavascriptInterface
            public void onPageVideoClicked() {
                webView.post(() -> enablePageVideoFunc());
            }
        }, "Android");
    }

    /**
     * 获取砍价分享链接并在页面中加载
     *
     * @param id      id
     * @param uid     用户id
     * @param source  来源
     */
    private void getBarShare(String id, String uid, String source) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Form-posts id, uid and add_source and converts the body to a raw string. NO_CACHE makes
        // every call go to the network.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_getBargaiIink)
                .params("id", id)
                .params("uid", uid)
                .params("add_source", source)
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
                .subscribe(new Observer<com.lzy.okgo.model.Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(@NonNull com.lzy.okgo.model.Response<String> response) {
                        String info = response.body();
                        Log.d("okgo的返回结果", info);
                        // A 401 status shows a re-login alert, and the body is still parsed below.
                        if (response.code() == 401) {// 网络超时
                            alertmessage(BarShareActivity.this, "联网超时,请重新登录");
                        }
                        // Any exception while parsing or loading shows the request-failed message.
                        try {
                            GroupShareBean baen = JsonUtils.fromJson(info, GroupShareBean.class);
                            resultbean = baen.getResult();
                            // A success of 0 loads the returned page. Any other value shows the
                            // server message in a dialog whose confirm button closes this screen.
                            if (resultbean.getSuccess() == 0) {
                                webView.loadUrl(resultbean.getAssembleApp());
                            } else {
                                new PersonnelDialogHelptwo().showDownloadDialog(BarShareActivity.this, resultbean.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                                    @Override
                                    public void confirm() {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(BarShareActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport errors arrive here instead of onNext and show the same toast
                        // as a failed parse.
                        e.printStackTrace();
                        ToastUtils.showToast(BarShareActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stays null when the request never started, as when the connection check in getBarShare
        // returned early.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the web view's history, and closes the activity
        // only when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_right:
                // Until a response has been parsed into resultbean, the share tap is ignored.
                if (resultbean == null) break;
                // Combines the title and image from the intent with the assembleMsg and assemble
                // values from the server result.
                ShareWatch.getInstance().shareWatch(this, title, resultbean.getAssembleMsg(), resultbean.getAssemble(), img);
                break;
        }
    }

    /**
     * 开启小窗模式
     * <p>
     * 切换小窗口模式播放，支持的素材为 视频标签
     */
    private void enableLiteWndFunc() {
        // The video settings apply only when the X5 extension is available; otherwise the call
        // does nothing and shows no toast. This mode is the only one that turns the small window
        // on, and it starts playback full screen.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(BarShareActivity.this, "开启小窗模式", Toast.LENGTH_LONG).show();

            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，

            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗；不设置默认true

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * 开启页面内全屏播放模式
     * <p>
     * 页面内全屏播放模式播放，支持的素材为 视频标签、H5页面和定制播放器；其中，不支持将H5页面全屏，即全屏后只有前两类素材可以全屏播放
     */
    private void enablePageVideoFunc() {
        // This mode is the only one that starts playback inside the page (DefaultVideoScreen 1),
        // with the small window off.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(BarShareActivity.this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();

            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true

            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * 开启X5全屏播放模式
     * <p>
     * X5全屏以优化的播放UI，提供更好的视频播放体验，支持的素材为 视频标签
     */
    private void enableX5FullscreenFunc() {
        // This mode differs from the small-window mode only in turning supportLiteWnd off, so
        // playback starts in X5 full screen with no small window.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(BarShareActivity.this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();

            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }

    /**
     * 恢复webkit初始状态
     */
    private void disableX5FullscreenFunc() {
        // This mode is the only one that sets standardFullScreen to true, selecting standard full
        // screen instead of X5 full screen. The small window stays off and playback still starts
        // full screen.
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(BarShareActivity.this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();

            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏；不设置默认false，

            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true

            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放；不设置默认：1

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);

        }
    }
}
