/*
 * Customer-management screen with two rows, each opening a different screen through ShowAty from
 * onClick; the second row is visible only when the stored user type value is "7".
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.widget.TitleBar;

public class ManCusActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar titleBar;
    private RelativeLayout mManCusRl01, mManCusRl02;

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("客户管理");

        mManCusRl01 = (RelativeLayout) findViewById(R.id.man_cus_rl_01);
        mManCusRl01.setOnClickListener(this);

        mManCusRl02 = (RelativeLayout) findViewById(R.id.man_cus_rl_02);
        mManCusRl02.setOnClickListener(this);

        // Reads the stored user type with "" as the default, so an unset value hides the second
        // row the same way as any value other than "7".
        String user_type_two = (String) SPUtils.getSp(this, FHConfig.KEY_USER_TYPE_TWO, "");
        //user_type_two 为7 时显示第二项
        if (user_type_two.equals("7")) {
            mManCusRl02.setVisibility(View.VISIBLE);
        } else {
            mManCusRl02.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has to be set before initView, which looks up its rows by id.
        setContentView(R.layout.activity_man_cus);

        initView();

        initNormalBack();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.man_cus_rl_01:
                ShowAty.FromManagerActivity(this);
                break;

            case R.id.man_cus_rl_02:
                ShowAty.FromManagerActivitytwo(this);
                break;
        }
    }
}
