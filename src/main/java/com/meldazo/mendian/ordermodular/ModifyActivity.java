/*
 * Shows an editor for an order's discount, sold total and already-paid amounts, then posts the new
 * values to the server. onCreate reads the starting amounts from the intent extras into a
 * ModifyAddBean, binds the views, fills them and focuses the sold-total field. Text listeners on
 * the amount fields write each edit back into that bean. The sold-total and paid listeners also
 * recompute the tail payment (sold total minus paid) into a read-only field. The title-bar "修改"
 * button validates the tail against the order type and calls Addsave, which closes the screen only
 * when the server replies with status 0.
 */
package com.meldazo.mendian.ordermodular;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.base.appBaseModel;
import com.meldazo.mendian.ordermodular.bean.ModifyAddBean;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.NewEditChangedListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ModifyActivity extends BaseActivity {
    private ImageView mIvLeft;
    private RelativeLayout mRlLeft;
    private TextView mTvCenter;
    private TextView RightTv;
    private AutoCompleteTextView mTailPayment;
    /**
     * Shared state for the four amounts: the listeners write into it and the submit handler reads
     * from it, so it is what gets validated and sent, not the raw field text.
     */
    private ModifyAddBean addBean;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_yifukuan;

    private String uid;
    private String clerk_uid;
    private String store_id;
    private String ordernum;
    /**
     * Picks the tail-payment rule at submit: "4" requires a tail that truncates to 0, and every
     * other value requires a tail above 0.
     */
    private String orderType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify);

        addBean = new ModifyAddBean();

        // Defaults to an empty string when no uid is stored, and is sent as the "uid" request
        // parameter.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        ordernum = getIntent().getExtras().getString("ordernum");
        orderType = getIntent().getExtras().getString("orderType");
        // Bundle.getDouble returns 0.0 for an absent key, so any missing amount starts at zero.
        Double repPrice = getIntent().getExtras().getDouble("allRepPice1");
        Double alreadyPrice = getIntent().getExtras().getDouble("alearPice1");
        Double discountPrice = getIntent().getExtras().getDouble("discountPice1");

        addBean.setDiscount_money(discountPrice);
        addBean.setRecudesum(repPrice);
        addBean.setAlreadypayment(alreadyPrice);
        // Tail is sold total minus paid, e.g. 100.0 and 30.0 give 70.0; the discount is stored but
        // never enters this subtraction.
        addBean.setTailpayment(operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()));
        // initDate writes into views that initView binds, and both read addBean, so the bean must
        // be filled first and initView must run before initDate.
        initView();
        initDate();
        //页面进来自动弹软键盘。
        showSoftInputFromWindow(this,et_phone);

    }

    private void initDate() {
        // Double.toString renders whole amounts with one decimal, so 100 appears as "100.0".
        et_name.setText(addBean.getDiscount_money().toString());
        et_phone.setText(addBean.getRecudesum().toString());
        et_yifukuan.setText(addBean.getAlreadypayment().toString());
        String edtextstring_jinge = operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()).toString();
        mTailPayment.setText(edtextstring_jinge);
    }

    private void initView() {
        mRlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvLeft = (ImageView) findViewById(R.id.leftIv);
        mTvCenter = (TextView) findViewById(R.id.centerTv);
        RightTv = (TextView) findViewById(R.id.RightTv);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvCenter.setVisibility(View.VISIBLE);
        RightTv.setVisibility(View.VISIBLE);

        //优惠金额
        et_name = (EditText) findViewById(R.id.et_name);
        // An empty discount stores 0.0 and shows a "0.00" hint; a discount edit never changes the
        // displayed tail.
        et_name.addTextChangedListener(new NewEditChangedListener("ModifyActivity",et_name, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String s) {
                if (AbStrUtil.isEmpty(s)) {
                    addBean.setDiscount_money(0.0);
                    et_name.setHint("0.00");
                } else {
                    addBean.setDiscount_money(Double.parseDouble(s));
                }
            }
        }));
        //实售金额
        et_phone = (EditText) findViewById(R.id.et_phone);
        // Both branches update the sold total and then push the new tail into the disabled field
        // and into the bean, so the display and the value sent stay equal.
        et_phone.addTextChangedListener(new NewEditChangedListener("ModifyActivity",et_phone, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String s) {
                if (AbStrUtil.isEmpty(s)) {
                    addBean.setRecudesum(0.0);
                    et_phone.setHint("0.00");
                    if (!AbStrUtil.isEmpty(addBean.getRecudesum().toString()) && !AbStrUtil.isEmpty(addBean.getAlreadypayment().toString())) {
                        String edtextstring_jinge = operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()).toString();
                        //应付金额 = 实售金额 - 已付款
                        mTailPayment.setText(edtextstring_jinge);
                        addBean.setTailpayment(operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()));
                    }
                } else {
                    // Double.parseDouble throws NumberFormatException if the text it receives is
                    // not a number.
                    addBean.setRecudesum(Double.parseDouble(s));
                    if (!AbStrUtil.isEmpty(addBean.getRecudesum().toString()) && !AbStrUtil.isEmpty(addBean.getAlreadypayment().toString())) {
                        String edtextstring_jinge = operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()).toString();
                        mTailPayment.setText(edtextstring_jinge);
                        addBean.setTailpayment(operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()));
                    }
                }
            }
        }));
        //已付款
        et_yifukuan = (EditText) findViewById(R.id.et_yifukuan);
        // Mirrors the sold-total listener for the paid amount; clearing it counts as 0.0 paid, so
        // the tail becomes the full sold total.
        et_yifukuan.addTextChangedListener(new NewEditChangedListener("ModifyActivity",et_phone, new NewEditChangedListener.CompleteListener() {
            @Override
            public void complete(String s) {
                if (AbStrUtil.isEmpty(s)) {
                    addBean.setAlreadypayment(0.0);
                    et_yifukuan.setHint("0.00");
                    if (!AbStrUtil.isEmpty(addBean.getRecudesum().toString()) && !AbStrUtil.isEmpty(addBean.getAlreadypayment().toString())) {
                        String edtextstring_jinge = operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()).toString();
                        //应付金额 = 实售金额 - 已付款
                        mTailPayment.setText(edtextstring_jinge);
                        addBean.setTailpayment(operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()));
                    }
                } else {
                    addBean.setAlreadypayment(Double.parseDouble(s));
                    if (!AbStrUtil.isEmpty(addBean.getRecudesum().toString()) && !AbStrUtil.isEmpty(addBean.getAlreadypayment().toString())) {
                        String edtextstring_jinge = operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()).toString();
                        mTailPayment.setText(edtextstring_jinge);
                        addBean.setTailpayment(operationResult(addBean.getRecudesum(),addBean.getAlreadypayment()));
                    }
                }
            }
        }));

        setTextBold(mTvCenter);
        setTextBold(RightTv);

        mTvCenter.setText("修改订单金额");
        RightTv.setText("修改");
        mRlLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks run in order: discount, sold total, paid, then the type-specific tail rule; the
        // first failure shows a toast and nothing is sent.
        RightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(addBean.getDiscount_money().toString())) {
                    ToastUtils.showToast(ModifyActivity.this, "请输入优惠金额");
                } else if (StringUtils.isEmpty(addBean.getRecudesum().toString())) {
                    ToastUtils.showToast(ModifyActivity.this, "请输入实售价合计");
                } else if (StringUtils.isEmpty(addBean.getAlreadypayment().toString())) {
                    ToastUtils.showToast(ModifyActivity.this, "请输入已付款");
                } else {
                    if (orderType.equals("4")) {
                        if (!StringUtils.isEmpty(addBean.getTailpayment().toString())) {
                            Double tailPayment = addBean.getTailpayment();
                            // intValue truncates toward zero, so for type "4" any tail strictly
                            // between -1 and 1 (e.g. 0.5) passes, while 1.0 is rejected.
                            int intValue = new Double(tailPayment).intValue();
                            if (intValue != 0) {
                                ToastUtils.showToast(ModifyActivity.this, "尾款金额不等于0");
                                return;
                            }
                        }
                    } else {
                        if (!StringUtils.isEmpty(addBean.getTailpayment().toString())) {
                            // For other order types a settled order is refused, e.g. 100.0 sold
                            // and 100.0 paid gives 0.0 and stops here.
                            if (addBean.getTailpayment() <= 0) {
                                ToastUtils.showToast(ModifyActivity.this, "尾款金额必须大于0");
                                return;
                            }
                        }
                    }
                    if (!AbStrUtil.isEmpty(addBean.getRecudesum().toString()) && !AbStrUtil.isEmpty(addBean.getAlreadypayment().toString())) {
                        Double yingFukuan = addBean.getRecudesum();
                        Double yifukuan = addBean.getAlreadypayment();
                        // The tail is recomputed from the bean rather than read from mTailPayment,
                        // so the sent tail always matches the sent totals.
                        String jinge = operationResult(yingFukuan, yifukuan).toString();
                        Addsave(jinge);
                    }

                }
            }
        });
        // Bound last in initView but before initDate sets any text, so the listeners find it
        // assigned; it is disabled so its value comes only from the subtraction.
        mTailPayment = (AutoCompleteTextView) findViewById(R.id.sdfsdfsdfsdfsdfsd);
        mTailPayment.setEnabled(false);
    }

    /**
     * 获得聚焦
     * @param activity 当前activity
     * @param editText
     */
    public static void showSoftInputFromWindow(Activity activity,EditText editText){
        // Makes the field focusable and focuses it, and the window soft-input mode forces the
        // keyboard open when the screen appears; the EditText must already be bound, which is why
        // onCreate calls this after initView.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    //计算操作
    private Double operationResult(Double a,Double b) {
        // Plain double subtraction with unboxing, so binary rounding shows through, e.g. 0.3 - 0.1
        // yields 0.19999999999999998 on screen.
        return a-b;
    }

    private void Addsave(String  jinClick) {
        // Form POST: the three amounts go as doubles and the tail as the precomputed string;
        // NO_CACHE makes every submit reach the server.
        OkGo.<String>post(HttpConstants.Uri_device_DevOrder_changeOrderSales)
                .params("uid", uid)
                .params("ordernum", ordernum)
                .params("discount_money", addBean.getDiscount_money())
                .params("recudesum", addBean.getRecudesum())
                .params("alreadypayment", addBean.getAlreadypayment())
                .params("tailpayment", jinClick)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {}

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);
                        // A 401 shows the re-login alert but does not return, so the body is still
                        // parsed below.
                        if (stringResponse.code() == 401) {
                            alertmessage(ModifyActivity.this,"联网超时,请重新登录");
                        }
                        try {
                            appBaseModel appBaseModel = JsonUtils.fromJson(body, appBaseModel.class);
                            // Status 0 shows the server message and closes the screen; any other
                            // status shows the message and keeps the form open for another try.
                            if (appBaseModel.getStatus() == 0) {
                                String msg = appBaseModel.getResult().getMsg();
                                ToastUtils.showToast(ModifyActivity.this, msg);
                                finish();
                            } else {
                                String msg = appBaseModel.getResult().getMsg();
                                ToastUtils.showToast(ModifyActivity.this, msg);
                            }
                        }catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ModifyActivity.this, "请求失败");

                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(ModifyActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
