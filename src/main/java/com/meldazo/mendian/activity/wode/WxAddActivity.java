/*
 * Hosts a web page in an X5WebView under the title "创建活动宣传". The address is a fixed base with the
 * stored user id appended. JavaScript, DOM storage, database and geolocation are enabled before
 * loading. Two bridges are registered: "button", whose click2 lets the page close the activity,
 * and "Android", whose calls switch the X5 video playback mode on the view's thread. The back key
 * walks the web history before leaving the screen.
 */
package com.meldazo.mendian.activity.wode;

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
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.util.WebViewJavaScriptFunction;
import com.meldazo.mendian.util.X5WebView;
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;

public class WxAddActivity extends BaseActivity implements View.OnClickListener {
    private String store_id;
    private TextView titleTv;
    private ImageView backIv;
    private RelativeLayout mShare;
    private X5WebView webView;

    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;

    private String uid;
    private String title;
    private String img;
    private GroupShareBean.ResultBean resultbean;


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locatintwo);
        // Read from shared preferences with "" as the default when nothing is stored.
        store_id = (String) SPUtils.getSp(WxAddActivity.this, FHConfig.KEY_STORE_ID, "");
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        webView = (X5WebView) findViewById(R.id.webView);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("创建活动宣传");
        // With no stored uid the default "" is used, and the page URL ends at the base address.
        uid = (String) SPUtils.getSp(WxAddActivity.this, FHConfig.KEY_USER_UID, "");
        getIntent().getStringExtra("id");
        getIntent().getStringExtra("add_source");
        title = getIntent().getStringExtra("title");
        img = getIntent().getStringExtra("img");

        //窗口半透明
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        ButtonClick buttonClick = new ButtonClick();
        // The JavaScript name is whatever ButtonClick.toString returns, so the page sees this
        // object as "button".
        webView.addJavascriptInterface(buttonClick, buttonClick.toString());
        settings.setDatabaseEnabled(true);
        // getDir creates the directory if it is absent.
        String dir = getApplicationContext().getDir("database", MODE_PRIVATE).getPath();
        //设置定位的数据库路径
        settings.setGeolocationEnabled(true);
        // Geolocation data is kept in the app-private "database" directory resolved above.
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissionsCallback callback) {
                // Grants location to the requesting origin without retaining the decision, so the
                // page is asked again on later requests.
                callback.invoke(origin, true, false);
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });
        webView.getView().setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        // Exposed to the page as "Android"; each annotated method below selects one video playback
        // mode.
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {

            @Override
            public void onJsFunctionCalled(String tag) {

            }

            @JavascriptInterface
            public void onX5ButtonClicked() {
                // Each bridge call posts its work to the web view, so the toast and the extension
                // call run on the view's thread.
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
        webView.loadUrl(HttpConstants.Uri_device_wxpt_ywx + uid);
    }

    /**
     * Like the three helpers below, does nothing when getX5WebViewExtension() returns null. This
     * one selects standard full screen, no small window, and full-screen start.
     */
    private void disableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "恢复webkit初始状态", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", true);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * Turns the small playback window on while keeping X5 full screen and a full-screen start.
     */
    private void enableLiteWndFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启小窗模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", true);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * The only mode that starts playback inside the page (DefaultVideoScreen 1), with X5 full
     * screen and no small window.
     */
    private void enablePageVideoFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "页面内全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 1);// 1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }
    }

    /**
     * X5 full screen, small window off, full-screen start; it differs from disableX5FullscreenFunc
     * only in the standardFullScreen flag.
     */
    private void enableX5FullscreenFunc() {
        if (webView.getX5WebViewExtension() != null) {
            Toast.makeText(this, "开启X5全屏播放模式", Toast.LENGTH_LONG).show();
            Bundle data = new Bundle();

            data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏
            data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗
            data.putInt("DefaultVideoScreen", 2);// 1：以页面内开始播放，2：以全屏开始播放

            webView.getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
        }

    }

    //返回手机自带回退按钮，让webview也回退
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while the page has history, so the activity closes only once the web
        // history is exhausted.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //暴露给js的本地方法
    class ButtonClick {
        /**
         * Also marked for JavaScript; its value is the name the object is registered under in
         * onCreate.
         */
        @Override
        @JavascriptInterface
        public String toString() {
            return "button";
        }

        /**
         * Both arguments are ignored; any call from the page simply closes this screen.
         */
        @JavascriptInterface
        public void click2(String x1, String x2) {
            finish();
        }


    }


}
