/*
 * Opens the Xike detail screen: it sets the title and back action, then places the list fragment
 * in its container.
 */
package com.meldazo.mendian.ui;

import android.os.Bundle;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.view.fragment.XikeInfoFragment;
import com.meldazo.mendian.widget.TitleBar;

/**
 * 喜刻详情: my Xike index and its points list, the paged list of XikeInfoFragment under a title bar.
 */
public class XikeInfoActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xike_info);
        ((TitleBar) findViewById(R.id.title_bar)).setTitle("喜刻详情");
        initNormalBack();
        // On recreation the restored fragment is reused; adding another would stack two lists in
        // the same container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_content, new XikeInfoFragment(new Savaselect()))
                    .commit();
        }
    }
}
