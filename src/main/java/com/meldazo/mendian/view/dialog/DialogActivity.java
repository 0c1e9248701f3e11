/*
 * Activity that reads a serialized allshowVisitor from the "ZdBean" extra and pages through its
 * result data in a ViewPager via SimpleOverlayAdaptertwo. The back key and a tap on textView both
 * finish it with a fade transition.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.SimpleOverlayAdaptertwo;
import com.meldazo.mendian.module.marking.allshowVisitor;

import java.util.ArrayList;

public class DialogActivity extends Activity implements View.OnClickListener {

    private ViewPager vp;
    private TextView mTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dialog);
        initView();
        Intent intent = getIntent();

        // getSerializableExtra returns null if "ZdBean" is missing, and the next line then throws.
        allshowVisitor str = (allshowVisitor) intent.getSerializableExtra("ZdBean");
        ArrayList<allshowVisitor.ResultBean.DataBean> data = str.getResult().getData();

        vp = (ViewPager) findViewById(R.id.example_vp);

        SimpleOverlayAdaptertwo simpleOverlayAdaptertwo = new SimpleOverlayAdaptertwo(this, data);
        simpleOverlayAdaptertwo.setImgUrlsAndBindViewPager(vp, data, 3);
        vp.setAdapter(simpleOverlayAdaptertwo);

        // Opens on page 100000; ViewPager clamps this to the adapter's last page when the count is
        // smaller.
        vp.setCurrentItem(100000);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes with a fade, and super is not called for this key, so the default back
        // handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private void initView() {
        mTextView = (TextView) findViewById(R.id.textView);
        mTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Same exit path as the back key, so both ways out use the same fade.
            case R.id.textView: {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        }
    }

}
