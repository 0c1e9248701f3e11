/*
 * Shows the detail of one linked report and lets the user approve or reject it. onCreate reads the
 * user uid and binds the views, then initData reads the intent extras and asks
 * ReportDetailPresenterImpl to load the detail, with this activity passed as the view. The loaded
 * data comes back through success(), which fills the screen and keeps store_id and record_id for
 * the detail link. The approve and reject buttons both call checkBaobei, which posts the decision
 * with OkGo on an IO thread and handles the reply on the main thread.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;
import com.meldazo.mendian.activity.wode.bean.mineBaseBean;
import com.meldazo.mendian.activity.wode.interactor.ReportDetailInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ReportDetailPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ReportDetailView;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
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

/**
 * 功能：关联报备详情页
 */
public class GuanlianReportDetailActivity extends BaseActivity implements View.OnClickListener, ReportDetailView {
    private RelativeLayout mRlBack;
    private ImageView mLeftIv;
    private TextView mCenterTv;
    private Button mRightBtn;
    private CircleImageView mGuanlianHeadImg;
    private CircleImageView mReportHeadImg;
    private LinearLayout mLlImg;
    private TextView mTvReportCustomer;
    private TextView mTvReportPhoneNumber;
    private TextView mTvReportAddress;
    private RelativeLayout mRlReport;
    private CircleImageView mTranscationHeadImg;
    private TextView mTvNameTwo;
    private TextView mTvTranscationCustomer;
    private TextView mTvTranscationPhone;
    private TextView mTvTranscationAddress;
    private RelativeLayout mRlReportDetail;
    private TextView mTvBohuiYuanyin;
    private LinearLayout mLlBohui;
    private TextView mTv;
    private Button btn_bohui, btn_tongguo;
    private EditText tv_jine;
    private LinearLayout ll_order_tb;
    private RelativeLayout rl_chengjiao;
    /**
     * Set from the launching intent in initData; ordernum is also the key sent by checkBaobei.
     */
    private String ordernum;
    private String visitor_id;
    private String baobei_uid;
    private String type;
    /**
     * record_id and store_id are null until success() has run, so the detail link passes null
     * extras if tapped before the load finishes.
     */
    private String record_id;
    /**
     * check is the intent value that chooses which sections show; checkBaobei's parameter of the
     * same name hides this field inside that method.
     */
    private String store_id,check;
    private String uid;
    private ReportDetailPresenterImpl mReportDetailPresenterImpl;
    private RequestOptions options;//Glide的图片设置

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData sets text and visibility on views
        // that initView looks up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guanlian_report_detail);
        // Read once here and sent as the uid parameter of every check request.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        initData();

    }

    private void initData() {
        mCenterTv.setText("关联报备详情");

        // Shared by all three avatar loads in success(): the default head icon shows while loading
        // and when a load fails.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);

        ordernum = getIntent().getStringExtra("ordernum");
        visitor_id = getIntent().getStringExtra("visitor_id");
        baobei_uid = getIntent().getStringExtra("baobei_uid");
        type = getIntent().getStringExtra("type");
        check = getIntent().getStringExtra("check");
        // Passing this activity as the view means the results come back through success, failure,
        // showProgress and hideProgress below.
        mReportDetailPresenterImpl = new ReportDetailPresenterImpl(this, new ReportDetailInteractorImpl(this));
        mReportDetailPresenterImpl.ReportDetail(ordernum,visitor_id,baobei_uid,type);

        // && binds tighter than ||, so this reads (check is "0" and user_type is "4") or user_type
        // is "9". For example, check "2" with type "9" shows the amount and buttons, and check "2"
        // with type "4" hides them.
        String user_type = ProfileSpUtils.getInstance().getUserProfie().getUser_type();
        if("0".equals(check)&&user_type.equals("4")||user_type.equals("9")){
            ll_order_tb.setVisibility(View.VISIBLE);
            rl_chengjiao.setVisibility(View.VISIBLE);
        }else{
            ll_order_tb.setVisibility(View.GONE);
            rl_chengjiao.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(this);
        mCenterTv = (TextView) findViewById(R.id.centerTv);
        mRightBtn = (Button) findViewById(R.id.RightBtn);
        mRightBtn.setOnClickListener(this);
        mGuanlianHeadImg = (CircleImageView) findViewById(R.id.guanlian_head_img);
        mReportHeadImg = (CircleImageView) findViewById(R.id.report_head_img);
        mLlImg = (LinearLayout) findViewById(R.id.ll_img);
        mTvReportCustomer = (TextView) findViewById(R.id.tv_report_customer);
        mTvReportPhoneNumber = (TextView) findViewById(R.id.tv_report_phone_number);
        mTvReportAddress = (TextView) findViewById(R.id.tv_report_address);
        mRlReport = (RelativeLayout) findViewById(R.id.rl_report);
        mTranscationHeadImg = (CircleImageView) findViewById(R.id.transcation_head_img);
        mTvNameTwo = (TextView) findViewById(R.id.tv_name_two);
        mTvTranscationCustomer = (TextView) findViewById(R.id.tv_transcation_customer);
        mTvTranscationPhone = (TextView) findViewById(R.id.tv_transcation_phone);
        mTvTranscationAddress = (TextView) findViewById(R.id.tv_transcation_address);
        mRlReportDetail = (RelativeLayout) findViewById(R.id.rl_report_detail);
        // Only these four views get this listener; the other views found here are filled from the
        // loaded data and are not clickable.
        mRlReportDetail.setOnClickListener(this);
        mTvBohuiYuanyin = (TextView) findViewById(R.id.tv_bohui_yuanyin);
        mLlBohui = (LinearLayout) findViewById(R.id.ll_bohui);
        mTv = (TextView) findViewById(R.id.tv);
        btn_bohui = (Button) findViewById(R.id.btn_bohui);
        btn_bohui.setOnClickListener(this);
        btn_tongguo = (Button) findViewById(R.id.btn_tongguo);
        btn_tongguo.setOnClickListener(this);
        tv_jine = (EditText) findViewById(R.id.tv_jine);
        ll_order_tb = (LinearLayout) findViewById(R.id.ll_order_tb);
        rl_chengjiao = (RelativeLayout) findViewById(R.id.rl_chengjiao);
    }


    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_report_detail:
                // Opens the customer page with the store and record ids that success() saved from
                // the loaded detail.
                intent = new Intent(this, NewMarkingHomePagekehu.class);
                intent.putExtra("visitor_id", visitor_id);
                intent.putExtra("store_id", store_id);
                intent.putExtra("record_id", record_id);
                startActivity(intent);
                break;
            // btn_tongguo sends "1" and btn_bohui sends "2" as the check value of the same
            // request.
            case R.id.btn_tongguo:
                checkBaobei("1");
                break;
            case R.id.btn_bohui:
               checkBaobei("2");
                break;
        }
    }

    @Override
    public void success(ReportDetailBean.ResultBean.DataBean bean) {
        // Kept for the rl_report_detail click, which needs both ids.
        store_id = bean.getStore_id();
        record_id = bean.getRecord_id();
        Glide.with(this).load(bean.getRelation_head_img()).apply(options).into(mGuanlianHeadImg);
        Glide.with(this).load(bean.getBaobei_head_img()).apply(options).into(mReportHeadImg);
        mTvReportCustomer.setText("报备客户：" + bean.getFistname() + bean.getName());
        mTvReportPhoneNumber.setText("联系方式：" + bean.getPhone());
        mTvReportAddress.setText("报备地址：" + bean.getBuild_info());
        Glide.with(this).load(bean.getOrder_head_img()).apply(options).into(mTranscationHeadImg);
        mTvTranscationCustomer.setText("成交客户：" + bean.getCustorname());
        mTvTranscationPhone.setText("联系方式：" + bean.getCustorphone());
        mTvTranscationAddress.setText("成交地址：" + bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddressdetail() + bean.getAddress());
        // Pre-fills the editable amount; checkBaobei sends whatever text the field holds at click
        // time, so an edit here changes the submitted amount.
        tv_jine.setText(bean.getRecudesum());
        // The isEmpty test comes first, so a missing check extra hides the reason section and
        // never calls equals on null. Only "2" shows it.
        if (!TextUtils.isEmpty(check)&&check.equals("2")) {
            mLlBohui.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.VISIBLE);
            mTvBohuiYuanyin.setText(bean.getReturn_notes());
        } else {
            mLlBohui.setVisibility(View.GONE);
            mTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...",this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void failure() {
        ToastUtils.showToast(GuanlianReportDetailActivity.this, "数据异常，请求失败");
    }

    /**
     * The check parameter is the decision from the clicked button, not the field read from the
     * intent.
     */
    private void checkBaobei(String check) {
        // Sends the stored uid, the order number, the current amount text and the decision as form
        // parameters, with caching turned off.
        OkGo.<String>post(HttpConstants.URi_device_DevClient_checkBaobei)
                .params("uid", uid)
                .params("ordernum", ordernum)
                .params("recudesum",tv_jine.getText().toString())
                .params("check", check)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io()) //请求在io中进行
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())// 回调到主线程
                .subscribe(new Observer<Response<String>>() {
                    // Subscribing starts the request. The request runs on an IO thread and the
                    // reply is handled on the main thread, so the callbacks below may change views
                    // and finish the activity.
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        // The raw body is logged before any check of the status code.
                        String bodyStr = stringResponse.body();
                        Log.d("okgo的返回结果", bodyStr);
                        // A 401 shows the re-login alert, but the body is still parsed below.
                        if (stringResponse.code() == 401) {
                            alertmessage(GuanlianReportDetailActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            mineBaseBean Status = JsonUtils.fromJson(bodyStr, mineBaseBean.class);
                            // Status 0 closes the page. Any other status shows the message from
                            // the reply's result.
                            if (Status.getStatus() == 0) {
                                finish();
                            } else {
                                ToastUtils.showToast(GuanlianReportDetailActivity.this, Status.getResult().getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GuanlianReportDetailActivity.this, "请求失败" );
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
