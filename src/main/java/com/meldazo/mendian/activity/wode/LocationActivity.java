/*
 * Shows the store location page in a Tencent X5 WebView. onCreate reads the stored store id, turns
 * on JavaScript, DOM storage and geolocation, and loads a page keyed by that id. It exposes two
 * script bridges: "button", whose click1 closes the activity, and "Android", whose methods post
 * video display changes to the UI thread. The hardware Back key moves back through the web history
 * before it leaves the screen.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;

/**
 * @describe:店面定位
 */
public class LocationActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private ImageView backIv;
    private RelativeLayout mShare;
    private String title;
    private String img;
    private GroupShareBean.ResultBean resultbean;
    private X5WebView webView;
    /**
     * Read from shared preferences, not from the intent, and added to the end of the loaded page
     * path; an unset id leaves the path ending in "id=".
     */
    private String store_id;

    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locatin);
        store_id = (String) SPUtils.getSp(this, FHConfig.KEY_STORE_ID, "");
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        webView = (X5WebView) findViewById(R.id.webView);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("店铺定位");
        //拿到uid
        String uid = (String) SPUtils.getSp(LocationActivity.this, FHConfig.KEY_USER_UID, "");

        Intent intent = getIntent();
        String id = intent.getStringExtra("id");
        String add_source = intent.getStringExtra("add_source");

        title = intent.getStringExtra("title");
        img = intent.getStringExtra("img");

        // Sets a translucent window format; all other window setup is left to the base activity.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        com.tencent.smtt.sdk.WebSettings wSet = webView.getSettings();
        wSet.setJavaScriptEnabled(true);
        ButtonClick buttonClick = new ButtonClick();
        // The bridge name comes from ButtonClick.toString(), so scripts reach it as window.button.
        webView.addJavascriptInterface(buttonClick, buttonClick.toString());
        wSet.setDatabaseEnabled(true);
        // Geolocation needs a writable path, so a private app directory named "database" is
        // created or reused here and passed to setGeolocationDatabasePath below.
        String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //启用地理定位
        wSet.setGeolocationEnabled(true);
        //设置定位的数据库路径  
        wSet.setGeolocationDatabasePath(dbPath);
        //启用DOM存储
        wSet.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            // 配置权限（同样在WebChromeClient中实现）  
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin,
                                                           GeolocationPermissionsCallback callback) {
                // Every origin is granted location without a prompt to the user, and the grant is
                // not remembered, so each request is granted again.
                callback.invoke(origin, true, false);    //注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住  

                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        // OVER_SCROLL_ALWAYS is set on the X5 view returned by getView(), not on the wrapper.
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Script calls to bridge methods may arrive on a thread other than the UI thread, so each
        // method below uses webView.post to run its change on the view's thread, where toasts and
        // X5 calls belong.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @android.webkit.JavascriptInterface
            public void onCustomButtonClicked() {
                webView.post(() -> disableX5FullscreenFunc());
            }

            @android.webkit.JavascriptInterface
            public void onLiteWndButtonClicked() {
                webView.post(() -> enableLiteWndFunc());
            }

            @android.webkit.JavascriptInterface
            public void onPageVideoClicked() {
                webView.post(() -> enablePageVideoFunc());
            }

            @android.webkit.JavascriptInterface
            public void onX5ButtonClicked() {
                webView.post(() -> enableX5FullscreenFunc());
            }
        }, "Android");
        // The page is loaded last, after both bridges and the chrome client are in place, so its
        // scripts can call them from the start.
        webView.loadUrl("https://www.shop-app.example/wxpt/app/dw/index/id=" + store_id);
    }

    /**
     * Every video mode method first checks getX5WebViewExtension(), which is null when the X5
     * kernel is not in use; in that case the call does nothing, with no toast. The four methods
     * differ only in their three bundle values.
     */
    private void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Only standardFullScreen changes from the X5 full-screen settings: it is true here, so
     * playback returns to standard full screen.
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", true);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);//false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Same as the X5 full-screen settings except supportLiteWnd is true.
     */
    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);//true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true);//false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);//1：以页面内开始播放，2：以全屏开始播放
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * The one mode that sets DefaultVideoScreen to 1, so playback starts inside the page instead
     * of full screen.
     */
    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();
            data.putBoolean("standardFullScreen", false);
            data.putBoolean("supportLiteWnd", false);
            data.putInt("DefaultVideoScreen", 1);
            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                this.finish();
                break;


        }
    }

    /**
     * Both parameters of click1 are ignored; any call from the page just closes the activity.
     */
    class ButtonClick {
        @JavascriptInterface
        public void click1(String img, String url) {
            LocationActivity.this.finish();
        }

        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed while the web view has history, so each press goes back one page. Only
        // when no history remains does the activity handle it and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
