/*
 * Opens the follow-up history screen for the record and clerk given as Intent extras. It sets the
 * title and back action, then adds the fragment that lists the history.
 */
package com.meldazo.mendian.ui;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.view.fragment.MoFragmenttwo;
import com.meldazo.mendian.widget.TitleBar;

/**
 * 跟踪历史: the follow-up history of one record ("record_id") as the clerk who tagged it
 * ("sign_uid") wrote it, shown by MoFragmenttwo.
 */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_history);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("跟踪历史");
        initNormalBack();
        // Adding the fragment only on the first creation stops a second copy after recreation,
        // because the fragment manager restores the first one itself.
        if (savedInstanceState == null) {
            // A missing extra comes back as null and is passed on unchanged.
            String record_id = getIntent().getStringExtra("record_id");
            String sign_uid = getIntent().getStringExtra("sign_uid");
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_history, new MoFragmenttwo(new Savaselect(), record_id, sign_uid))
                    .commit();
        }
    }
}
