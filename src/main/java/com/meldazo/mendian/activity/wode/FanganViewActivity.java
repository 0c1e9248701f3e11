/*
 * Opens activity_web_x5 with the usual back header and loads the page URL passed as the href
 * extra.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.X5WebView;

/**
 * Shows a solution's panorama page, the "href" extra, in the X5 web view.
 */
public class FanganViewActivity extends BaseActivity {
    private X5WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_x5);
        initNormalBack();
        webView = (X5WebView) findViewById(R.id.web_view);
        webView.loadUrl(getIntent().getStringExtra("href"));
    }

    /**
     * The web view is destroyed before super.onDestroy, so its internal state is released together
     * with the screen.
     */
    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
