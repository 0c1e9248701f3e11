/*
 * Opens a web page bundled in the app's assets in a WebView. The back button simply finishes the
 * activity.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.meldazo.mendian.R;

public class TestWebActivity extends AppCompatActivity {
    private WebView webview;
    private Button mLlLeft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web);
        initView();
    }

    private void initView() {
        mLlLeft = findViewById(R.id.landingPage_retrieve_back);
        mLlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview = findViewById(R.id.webview);
        webview.loadUrl("file:///android_asset/MySetting.html");
    }
}
