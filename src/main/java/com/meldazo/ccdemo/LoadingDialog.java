package com.meldazo.ccdemo;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TextView;

/**
 * The loading overlay that AbActivity starts as an activity (extras "message" and "cancle": whether
 * the back key may close it) and closes through {@link #getActivity()}.
 */
public class LoadingDialog extends Activity {
    private static Activity instance;
    private boolean cancle;

    public static Activity getActivity() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progressbar_loading);
        instance = this;
        ActivityManager.getInstance().pushOneActivity(this);
        String message = getIntent().getStringExtra("message");
        ((TextView) findViewById(R.id.progress_loading_tvLoadMsg)).setText(TextUtils.isEmpty(message) ? "正在加载" : message);
        cancle = getIntent().getBooleanExtra("cancle", false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancle) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
