/*
 * Screen that collects a withdrawal amount and submits it by one of two routes chosen in a radio
 * group. The route lives in the string field isdetemin: "1" (chat_rb) sends uid and amount through
 * RequestCenter.getWhatMoney, and "2" (alipay_rb) also needs the account and name fields and goes
 * through RequestCenter.getWithdrawalData. The balance from the "banlance" intent extra feeds the
 * amount hint and the fill-all link. Text watchers on the three inputs only recolor the confirm
 * button; the real checks run in commitWhat or getWithdraw when the throttled click fires.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.textwatcher;
import com.meldazo.mendian.module.mine.WithdrawBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PutMoneyActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout rl_left;
    private TextView centerTv;
    private RadioGroup radiogroup;
    private TextView tv_remind;
    private LinearLayout ll_alipay;
    private EditText et_big_money;
    private Button detemine_btn;
    private EditText alipay_account_et;
    private EditText alipay_name_et;
    private TextView all_tv;
    /**
     * Selected payout route: "1" by default, matching chat_rb, or "2" for alipay_rb. The
     * radio-group listener writes it; the click subscription and the amount watcher read it. Any
     * other value makes a tap do nothing.
     */
    private String isdetemin = "1";
    /**
     * Raw balance text from the launching intent, used unparsed. If the extra is absent it is
     * null, and string concatenation then puts the word "null" into the hint.
     */
    private String banlanceStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_put_money);
        // initView must run before listener(), because listener() uses the views that initView
        // looks up.
        initView();
        listener();
    }

    private void initView() {
        rl_left = findViewById(R.id.rl_left);
        centerTv = findViewById(R.id.centerTv);
        radiogroup = findViewById(R.id.radiogroup);
        tv_remind = findViewById(R.id.tv_remind);
        ll_alipay = findViewById(R.id.ll_alipay);
        et_big_money = findViewById(R.id.et_big_money);
        detemine_btn = findViewById(R.id.detemine_btn);
        alipay_account_et = findViewById(R.id.alipay_account_et);
        alipay_name_et = findViewById(R.id.alipay_name_et);
        all_tv = findViewById(R.id.all_tv);
        rl_left.setOnClickListener(this);
        all_tv.setOnClickListener(this);
        detemine_btn.setOnClickListener(this);
        centerTv.setText("提现");
        banlanceStr = getIntent().getStringExtra("banlance");
        et_big_money.setHint("最大可提现"+banlanceStr+"元，最小需提现10元");

        // Only the first tap in each 2-second window gets through; a double tap 0.5 s apart sends
        // one request. RxView.clicks installs its own click listener on the button, so taps are
        // handled here and not in onClick.
        RxView.clicks(detemine_btn).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (isdetemin.equals("1")) {
                    commitWhat();
                } else if (isdetemin.equals("2")) {
                    getWithdraw();
                }
            }
        });
    }

    //微信提现
    private void commitWhat() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        } else {
            // Falls back to an empty string when no uid is stored.
            String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
            String money = et_big_money.getText().toString();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showToast(this, "请输入提现金额");
                return;
            }
            // Only amounts of 10 or more go out: "10" passes and "9.99" gets the toast. Text that
            // does not parse as a number gets the same toast.
            if (parseMoney(money) >= 10) {
                // The dialog is shown before the request and dismissed in both callbacks.
                showProgressDialog("加载中...", this);
                RequestCenter.getWhatMoney(uid, money, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object object) {
                        dismissProgressDialog();
                        Log.e("我的：提现", JsonUtils.toJson(object));
                        // The cast expects RequestCenter to deliver this call's parsed response as
                        // a WithdrawBean.
                        WithdrawBean entity = (WithdrawBean) object;
                        // Success code 0 shows the server's message. A missing result or any other
                        // code shows the generic data_exception text, and the screen closes in
                        // every case.
                        if (entity.getResult()!=null && entity.getResult().getSuccess() == 0) {
                            ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                            finish();
                        } else {
                            ToastUtils.showToast(PutMoneyActivity.this, R.string.data_exception);
                        }
                        finish();
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        dismissProgressDialog();
                        // On a network failure the screen stays open, so the user can tap again.
                        ToastUtils.showToast(PutMoneyActivity.this, R.string.httpException);
                    }
                });
            } else {
                ToastUtils.showToast(this, "提现金额需要满10元可以提现！");
            }
        }
    }

    /**
     * The button color is only a cue: FECC41 when the required fields are filled, ffd9d9d9
     * otherwise. It never enables or disables the button.
     */
    private void listener() {
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Picking alipay_rb shows the account/name block and resets the button to grey,
                // because those fields must be filled again. Switching back hides the block but
                // leaves the color alone until the next edit.
                if (checkedId == R.id.alipay_rb) {
                    ll_alipay.setVisibility(View.VISIBLE);
                    detemine_btn.setBackgroundResource(R.color.color_ffd9d9d9);
                    tv_remind.setText("支付宝账号和姓名必须一致，提现金额将在七个工作日内到账。");
                    isdetemin = "2";
                } else if (checkedId == R.id.chat_rb) {
                    ll_alipay.setVisibility(View.GONE);
                    tv_remind.setText("将提现到账号已绑定的微信中，提现金额将在七个工作日内到账。");
                    isdetemin = "1";
                }
            }
        });

        et_big_money.addTextChangedListener(new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Route "1" needs only the amount and route "2" needs all three fields, the same
                // fields its submit path insists on.
                switch (isdetemin) {
                    case "1":
                        if (!TextUtils.isEmpty(et_big_money.getText().toString())) {
                            detemine_btn.setBackgroundResource(R.color.color_FECC41);

                        } else {
                            detemine_btn.setBackgroundResource(R.color.color_ffd9d9d9);
                        }
                        break;
                    case "2":
                        if (!TextUtils.isEmpty(alipay_account_et.getText().toString()) && !TextUtils.isEmpty(alipay_name_et.getText().toString()) && !TextUtils.isEmpty(et_big_money.getText().toString())) {
                            detemine_btn.setBackgroundResource(R.color.color_FECC41);

                        } else {
                            detemine_btn.setBackgroundResource(R.color.color_ffd9d9d9);
                        }
                        break;

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        // The account and name watchers apply the three-field rule without checking isdetemin.
        // Their fields are only visible under route "2".
        alipay_account_et.addTextChangedListener(new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(alipay_account_et.getText().toString()) && !TextUtils.isEmpty(alipay_name_et.getText().toString()) && !TextUtils.isEmpty(et_big_money.getText().toString())) {
                    detemine_btn.setBackgroundResource(R.color.color_FECC41);

                } else {
                    detemine_btn.setBackgroundResource(R.color.color_ffd9d9d9);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        alipay_name_et.addTextChangedListener(new textwatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                if (!TextUtils.isEmpty(alipay_account_et.getText().toString()) && !TextUtils.isEmpty(alipay_name_et.getText().toString()) && !TextUtils.isEmpty(et_big_money.getText().toString())) {
                    detemine_btn.setBackgroundResource(R.color.color_FECC41);

                } else {
                    detemine_btn.setBackgroundResource(R.color.color_ffd9d9d9);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                super.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the back area and the fill-all link; confirm taps go through the Rx subscription
        // instead.
        int id = v.getId();
        if (id == R.id.rl_left) {
            finish();
        } else if (id == R.id.all_tv) {
            // Setting the text fires the amount watcher, which recolors the button. The cursor is
            // then moved to the end of the filled-in balance.
            et_big_money.setText(banlanceStr);
            et_big_money.setSelection(et_big_money.getText().toString().length());
        }
    }

    /**
     * Text that Double.parseDouble rejects, such as "12a", yields 0. The >= 10 check then fails
     * with a toast instead of throwing.
     */
    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void getWithdraw() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "网络暂时不可连接！");
        } else {

            String uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
            String alipay_account = alipay_account_et.getText().toString();
            String alipay_name = alipay_name_et.getText().toString();
            String money = et_big_money.getText().toString();
            // When any value is empty, only the first empty field is toasted, checked in the order
            // name, account, amount. With both name and account empty, only the name prompt
            // appears. An empty uid with all fields filled returns silently.
            if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(alipay_account) || TextUtils.isEmpty(alipay_name) || TextUtils.isEmpty(money)) {
                if (TextUtils.isEmpty(alipay_name)) {
                    ToastUtils.showToast(this, "请输入账户姓名");
                    return;
                }
                if (TextUtils.isEmpty(alipay_account)) {
                    ToastUtils.showToast(this, "请输入支付宝账号");
                    return;
                }
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showToast(this, "请输入提现金额");
                    return;
                }
                return;
            }
            // Same 10-minimum rule as commitWhat; this route shows no progress dialog.
            if (parseMoney(money) >= 10) {
                RequestCenter.getWithdrawalData(uid, alipay_account, alipay_name,
                        money, new DisposeDataListener() {
                            @Override
                            public void onSuccess(Object object) {
                                Log.e("我的：提现", JsonUtils.toJson(object));
                                WithdrawBean entity = (WithdrawBean) object;
                                // Code 0 shows the server's message and closes. Codes -1, 1, 2 and
                                // 3 also show the server's message. A null result or any other
                                // code shows data_exception, and the finish below closes the
                                // screen in every success case.
                                if (entity.getResult()!=null && entity.getResult().getSuccess() == 0) {
                                    ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                                    finish();

                                } else if (entity.getResult() == null) {
                                    ToastUtils.showToast(PutMoneyActivity.this, R.string.data_exception);
                                } else if (entity.getResult().getSuccess() == -1) {
                                    ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                                } else if (entity.getResult().getSuccess() == 1) {
                                    ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                                } else if (entity.getResult().getSuccess() == 2) {
                                    ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                                } else if (entity.getResult().getSuccess() == 3) {
                                    ToastUtils.showToast(PutMoneyActivity.this, entity.getResult().getMsg().toString());
                                } else {
                                    ToastUtils.showToast(PutMoneyActivity.this, R.string.data_exception);
                                }
                                finish();
                            }

                            @Override
                            public void onFailure(Object reasonObj) {
                                // A network failure leaves the screen open with the entered values
                                // intact.
                                ToastUtils.showToast(PutMoneyActivity.this, R.string.httpException);
                            }
                        });
            } else {
                ToastUtils.showToast(this, "提现金额需要满10元可以提现！");

            }

        }
    }
}
