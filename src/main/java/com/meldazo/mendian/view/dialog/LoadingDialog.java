/*
 * Activity used as a loading screen. It shows the "message" extra, or a default when that extra is
 * empty, and registers itself with ActivityManager. It also exposes its latest instance through a
 * static getter so other code can finish it. The "cancle" extra controls input: when true, back is
 * swallowed and touches are ignored; when false, back works normally and any touch finishes the
 * screen.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.gongju.ActivityManager;

public class LoadingDialog extends Activity {

    private TextView tipTextView;
    /**
     * Defaults to false when the extra is absent, and false makes a touch close the screen.
     */
    private boolean cancle = false;
    /**
     * Holds the most recently created instance so other code can finish it. It is cleared in
     * onDestroy when it still refers to the destroyed activity.
     */
    private static Activity instance;



    public static Activity getActivity() {
        return instance;
    }



    private void setMessage(CharSequence text) {

        // Null or empty text falls back to the default loading message.
        if (TextUtils.isEmpty(text)) {
            tipTextView.setText("正在加载");
        } else {
            tipTextView.setText(text);

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.progressbar_loading);
        instance = this;
        ActivityManager.getInstance().pushOneActivity(this);

        tipTextView = (TextView) findViewById(R.id.progress_loading_tvLoadMsg);

        String stringExtra = getIntent().getStringExtra("message");
        getIntent().getStringExtra("title");
        cancle = getIntent().getBooleanExtra("cancle", false);

        setMessage(stringExtra);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancle) {
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_MENU) {
            // Menu is always consumed, whatever cancle is.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // The static is cleared only if no newer instance has replaced it, so destroying an older
        // screen keeps the current one reachable.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 是否可以点击背后的界面
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch is consumed either way, returning true, and it finishes the activity only when
        // cancle is false.
        if (!cancle) {
            this.finish();
        }
        return true;
    }


}
