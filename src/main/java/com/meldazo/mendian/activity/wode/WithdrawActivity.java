/*
 * Lets the user request a withdrawal of their balance to an Alipay account. onCreate reads the
 * balance text from the Intent extra banlance, shows it, then wires the back and confirm buttons.
 * Confirm runs getWithdraw, which checks the network and the three input fields, requires a
 * whole-number amount of at least 10, and then sends the request through RequestCenter. The reply
 * is shown as a toast, and any reply that reaches onSuccess closes the screen.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.WithdrawBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;

/**
 * 提现界面
 */
public class WithdrawActivity extends BaseActivity implements View.OnClickListener {

    private ImageView mIvBack;
    private TextView mTvWithdrawTitle, mTvBalance, mTvWithdrawMoney, mTvMoneyToAlipayTime, mTvMsgAccoundance;
    private Button mBtnConfirm;
    private EditText mEtInputAccountName, mEtAlipayId, mEtInpuntWithdrawMoney;
    /**
     * Balance text from the launching Intent, shown as is in two places and never parsed.
     */
    private String banlanceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the layout is set; initData, which displays it, runs only after initView has
        // bound the views.
        banlanceStr = getIntent().getStringExtra("banlance");
        setContentView(R.layout.activity_withdraw);
        initView();
        initData();
        event();
    }

    private void initView() {
        mIvBack = (ImageView) findViewById(R.id.leftIv);
        mTvWithdrawTitle = (TextView) findViewById(R.id.centerTv);
        mTvBalance = (TextView) findViewById(R.id.tv_balance);
        mTvWithdrawMoney = (TextView) findViewById(R.id.tv_withdraw_money);
        mEtInputAccountName = (EditText) findViewById(R.id.et_input_account_name);
        mEtAlipayId = (EditText) findViewById(R.id.et_alipay_id);
        mEtInpuntWithdrawMoney = (EditText) findViewById(R.id.et_input_withdraw_money);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mIvBack.setVisibility(View.VISIBLE);
        mTvWithdrawTitle.setVisibility(View.VISIBLE);
        mTvWithdrawTitle.setText(R.string.withdraw);
        mTvBalance.setText(banlanceStr);
        mTvWithdrawMoney.setText("可提现金额：" + banlanceStr);
    }

    /**
     * 点击事件
     */
    private void event() {
        mIvBack.setOnClickListener(this);
        mBtnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                this.finish();
                break;
            case R.id.btn_confirm:

                getWithdraw();
                break;
        }

    }

    /**
     * 获取提现数据
     */
    private void getWithdraw() {
        // Without a connection only a toast is shown and no field is read.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        } else {
            // Stored user id, an empty string when absent.
            String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
            String alipayId = mEtAlipayId.getText().toString();
            String accountName = mEtInputAccountName.getText().toString();
            String money = mEtInpuntWithdrawMoney.getText().toString();

            // When a field is empty, the toast names the first empty one in the order account
            // name, Alipay account, amount; if only uid is empty, no inner branch matches and
            // nothing is shown.
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(alipayId) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(money)) {
                if (TextUtils.isEmpty(accountName)) {
                    ToastUtils.showToast(this, "请输入账户姓名");
                } else if (TextUtils.isEmpty(alipayId)) {
                    ToastUtils.showToast(this, "请输入支付宝账号");
                } else if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(this, "请输入提现金额");
                }
            } else {
                // Integer.parseInt accepts only whole numbers inside int range. Other input such as
                // "10.5" shows a toast instead of reaching the amount check.
                int i;
                try {
                    i = Integer.parseInt(money);
                } catch (NumberFormatException e) {
                    ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }
                // The minimum is 10: an entry of 9 gets the minimum toast, while 10 goes to the
                // request. The request carries the original text money, not the parsed i.
                if (i >= 10) {
                    RequestCenter.getWithdrawalData(uid, alipayId, accountName, money, new DisposeDataListener() {
                        @Override
                        public void onSuccess(Object responseObj) {
                            // Logs the response converted to JSON before it is handled.
                            Log.e("我的：提现", JsonUtils.toJson(responseObj));
                            WithdrawBean withdrawBean = (WithdrawBean) responseObj;
                            // A missing result, or a success code other than 0, -1, 1, 2 and 3,
                            // gives the generic data error toast; each listed code shows the
                            // server's message instead.
                            if (withdrawBean.getResult() == null) {
                                ToastUtils.showToast(WithdrawActivity.this, R.string.data_exception);
                            } else if (withdrawBean.getResult().getSuccess() == 0) {
                                ToastUtils.showToast(WithdrawActivity.this, withdrawBean.getResult().getMsg().toString());
                                // Code 0 closes the screen at once; the finish after the chain
                                // runs for every branch anyway.
                                WithdrawActivity.this.finish();
                            } else if (withdrawBean.getResult().getSuccess() == -1) {
                                ToastUtils.showToast(WithdrawActivity.this, withdrawBean.getResult().getMsg().toString());
                            } else if (withdrawBean.getResult().getSuccess() == 1) {
                                ToastUtils.showToast(WithdrawActivity.this, withdrawBean.getResult().getMsg().toString());
                            } else if (withdrawBean.getResult().getSuccess() == 2) {
                                ToastUtils.showToast(WithdrawActivity.this, withdrawBean.getResult().getMsg().toString());
                            } else if (withdrawBean.getResult().getSuccess() == 3) {
                                ToastUtils.showToast(WithdrawActivity.this, withdrawBean.getResult().getMsg().toString());
                            } else {
                                ToastUtils.showToast(WithdrawActivity.this, R.string.data_exception);
                            }
                            // Runs after every branch, so any reply that reaches onSuccess closes
                            // the screen, error codes included, and the user must reopen it to try
                            // again.
                            WithdrawActivity.this.finish();
                        }

                        @Override
                        public void onFailure(Object reasonObj) {
                            // On a request failure only a toast appears; the screen stays open
                            // with the entered values.
                            ToastUtils.showToast(WithdrawActivity.this, R.string.httpException);
                        }
                    });
                } else {
                    ToastUtils.showToast(this, "提现金额需要满10元可以提现！");
                }
            }
        }
    }
}
