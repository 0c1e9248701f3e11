/*
 * Shows one URL in an X5WebView, started through runActivity with title and URL extras that
 * onCreate reads back. A chrome client copies page titles into the title bar only when the title
 * extra was null or empty. The webView field then serves onBackPressed, which steps back through
 * page history before closing, and onDestroy. Unlike WebActivitytwo, this screen sets no web
 * settings, page client or progress bar of its own.
 */
package com.meldazo.mendian.view.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.widget.TitleBar;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A web page in the Tencent X5 view, for the H5 tools that need it; otherwise as WebActivitytwo.
 */
public class XfiveWebActivity extends BaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private X5WebView webView;

    public static void runActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, XfiveWebActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // A context that isn't an Activity needs a new task to start an activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_x5);
        final TitleBar titleBar = findViewById(R.id.title_bar);
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleBar.setTitle(title);
        initNormalBack();
        webView = findViewById(R.id.web_view);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                if (TextUtils.isEmpty(title)) {
                    titleBar.setTitle(pageTitle);
                }
            }
        });
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The view is destroyed before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
