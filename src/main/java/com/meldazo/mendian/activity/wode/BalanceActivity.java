/*
 * Shows the user's account balance and links to the withdrawal and spending-detail screens. Each
 * onResume fetches the logged-in user's info using the uid stored in shared preferences. When the
 * success code is 0, the money sum is kept in banlanceStr and written to the balance text; any
 * other code shows the server message as a toast. The withdraw click passes banlanceStr on as the
 * "banlance" extra, so it carries whatever the last successful fetch returned, or null before one.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.LoggedMsgBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.TitleBar;

/**
 * 余额
 */

public class BalanceActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvBalanceData, mTvWithdraw, mTvExpenditureDetail;

    /**
     * Set only by a successful fetch, and read both by initData and by the withdraw click.
     */
    private String banlanceStr;
    private TitleBar titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        initView();
        initNormalBack();
        event();
    }

    private void event() {
        mTvBalanceData.setOnClickListener(this);
        mTvWithdraw.setOnClickListener(this);
        mTvExpenditureDetail.setOnClickListener(this);
    }

    /**
     * 获取个人获得的余额
     */
    private void getLoggedMsg() {
        // With no connection the fetch is skipped, and the balance text keeps whatever it showed
        // before.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
            return;
        }
        RequestCenter.getLoggedMsg((String) SPUtils.getSp(BalanceActivity.this, FHConfig.KEY_USER_UID, ""), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                LoggedMsgBean loggedMsgBean = (LoggedMsgBean) responseObj;
                // A response with no result object changes nothing on screen.
                if (loggedMsgBean.getResult() != null) {
                    // A success value of 0 means the data holds the balance; any other value
                    // carries a message to show instead.
                    if (loggedMsgBean.getResult().getSuccess() == 0) {
                        banlanceStr = loggedMsgBean.getResult().getData().getMoney_sum();
                        initData();
                    } else {
                        ToastUtils.showToast(BalanceActivity.this, loggedMsgBean.getResult().getMsg().toString());
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

            }
        });
    }

    private void initData() {
        // A null or empty sum from the server is shown as a zero balance.
        if (!TextUtils.isEmpty(banlanceStr)) {
            mTvBalanceData.setText(banlanceStr + "元");
        } else {
            mTvBalanceData.setText("0.00 元");
        }
    }

    private void initView() {
        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(R.string.balance);
        mTvBalanceData = (TextView) findViewById(R.id.tv_balance);
        mTvWithdraw = (TextView) findViewById(R.id.tv_withdraw);
        mTvExpenditureDetail = (TextView) findViewById(R.id.tv_expenditure_detail);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_balance:

                break;
            case R.id.tv_withdraw: //点击提现
                startActivity(new Intent(this, PutMoneyActivity.class)
                        .putExtra("banlance", banlanceStr));
                break;
            case R.id.tv_expenditure_detail://进入支出明细
                startActivity(new Intent(this, DetialDiscraptionActivtiy.class));
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the balance each time the screen comes
        // back to the front, for example on return from PutMoneyActivity.
        getLoggedMsg();
    }
}
