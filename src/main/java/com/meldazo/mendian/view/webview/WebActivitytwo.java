/*
 * Shows one URL in a platform WebView inside the app's title-bar layout. Callers start it through
 * runActivity, which packs the title and URL as extras, and onCreate reads both back. A chrome
 * client drives the progress bar and, only when the title extra was null or empty, copies each
 * page title into the bar. The webView field is shared by onBackPressed, which walks the page
 * history first, and onDestroy, which releases it.
 */
package com.meldazo.mendian.view.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.widget.TitleBar;

/**
 * An in-app web page: the title bar shows the given title, or the page's own when it is empty.
 * Back goes back in the page's history before it closes the screen.
 */
public class WebActivitytwo extends BaseActivity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";
    private WebView webView;

    public static void runActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebActivitytwo.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        // Starting an activity from a context that isn't an Activity, such as a service or the
        // application, needs a new task, so the flag is added only then.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_two);
        final TitleBar titleBar = findViewById(R.id.title_bar);
        // Kept final so the chrome client below can test it; a null or empty title lets page
        // titles replace it.
        final String title = getIntent().getStringExtra(EXTRA_TITLE);
        titleBar.setTitle(title);
        initNormalBack();
        final ProgressBar progress = findViewById(R.id.web_progress);
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link clicks loading inside this view instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progress.setProgress(newProgress);
                // The bar stays up while loading, for example at 40, and is removed from the
                // layout at 100.
                progress.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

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
        // The view is destroyed before super so its page is released while the activity still
        // exists.
        webView.destroy();
        super.onDestroy();
    }
}
