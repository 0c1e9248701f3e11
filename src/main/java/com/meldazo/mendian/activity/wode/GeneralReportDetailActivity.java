/*
 * Shows one ordinary report (报备) in detail and lets a permitted user approve or reject it.
 * onCreate reads the user uid and binds views. initData then takes the order keys from the
 * launching Intent and asks ReportDetailPresenterImpl for the record. The presenter answers
 * through ReportDetailView with showProgress and hideProgress, then either success or failure.
 * success fills both the reporter and the deal sections and stores store_id and record_id for the
 * detail-row click. The approve and reject buttons post the review through OkGo in checkBaobei,
 * sending whatever amount the editable field holds, and close the screen when the server reports
 * status 0.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class GeneralReportDetailActivity extends BaseActivity implements View.OnClickListener, ReportDetailView {
    private RelativeLayout mRlBack;
    private TextView mTvTile;
    private RelativeLayout mRlReportDetail;
    private TextView mTv;
    private LinearLayout mLlBohui;
    private CircleImageView mReportHeadImg;
    private TextView mTvReportName;
    private TextView mTvReportCustomer;
    private TextView mTvReportPhone;
    private TextView mTvReportAddress;
    private RelativeLayout mRlReport;
    private CircleImageView mTranscationHeadImg;
    private TextView mTvTranscationName;
    private TextView mTvTranscationCustomer;
    private TextView mTvTranscationPhone;
    private TextView mTvTranscationAddress;
    private TextView mTvBohuiYuanyin;
    private RequestOptions options;
    private RelativeLayout rl_chengjiao;
    private LinearLayout ll_order_tb;
    private Button btn_bohui;
    private Button btn_tongguo;
    /**
     * Review state taken from the Intent: "0" helps decide whether the review panel shows, and "2"
     * reveals the rejection reason once success runs.
     */
    private String check;
    /**
     * Order number sent both with the detail request and with the review post in checkBaobei.
     */
    private String ordernum;
    private String visitor_id;
    private String baobei_uid;
    private String type;
    private EditText tv_jine;
    private String uid;
    /**
     * store_id and record_id stay null until success runs, so tapping the detail row before the
     * record arrives forwards null extras to NewMarkingHomePagekehu.
     */
    private String store_id;
    private String record_id;
    private ReportDetailPresenterImpl mReportDetailPresenterImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_report_detail);
        // Defaults to an empty string when no uid is stored; it is used only as the uid parameter
        // of the review post.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        initData();
    }

    private void initView() {
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(this);
        mTvTile = (TextView) findViewById(R.id.centerTv);
        mReportHeadImg = (CircleImageView) findViewById(R.id.report_head_img);
        mTvReportName = (TextView) findViewById(R.id.tv_report_name);
        mTvReportCustomer = (TextView) findViewById(R.id.tv_report_customer);
        mTvReportPhone = (TextView) findViewById(R.id.tv_report_phone);
        mTvReportAddress = (TextView) findViewById(R.id.tv_report_address);
        mRlReport = (RelativeLayout) findViewById(R.id.rl_report);
        mTranscationHeadImg = (CircleImageView) findViewById(R.id.transcation_head_img);
        mTvTranscationName = (TextView) findViewById(R.id.tv_transcation_name);
        mTvTranscationCustomer = (TextView) findViewById(R.id.tv_transcation_customer);
        mTvTranscationPhone = (TextView) findViewById(R.id.tv_transcation_phone);
        mTvTranscationAddress = (TextView) findViewById(R.id.tv_transcation_address);
        mRlReportDetail = (RelativeLayout) findViewById(R.id.rl_report_detail);
        mRlReportDetail.setOnClickListener(this);
        mTvBohuiYuanyin = (TextView) findViewById(R.id.tv_bohui_yuanyin);
        mTv = (TextView) findViewById(R.id.tv);
        mLlBohui = (LinearLayout) findViewById(R.id.ll_bohui);
        btn_bohui = (Button) findViewById(R.id.btn_bohui);
        btn_bohui.setOnClickListener(this);
        btn_tongguo = (Button) findViewById(R.id.btn_tongguo);
        btn_tongguo.setOnClickListener(this);
        tv_jine = (EditText) findViewById(R.id.tv_jine);
        ll_order_tb = (LinearLayout) findViewById(R.id.ll_order_tb);
        rl_chengjiao = (RelativeLayout) findViewById(R.id.rl_chengjiao);
    }

    private void initData() {
        mTvTile.setText("普通报备详情");
        // Both avatars share these options, so the default head icon shows while an image loads
        // and also when its URL fails.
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
        mReportDetailPresenterImpl = new ReportDetailPresenterImpl(this, new ReportDetailInteractorImpl(this));
        // The detail request starts before the review panel's visibility is decided; its results
        // come back later through success or failure on this activity.
        mReportDetailPresenterImpl.ReportDetail(ordernum, visitor_id, baobei_uid, type);
        String user_type = ProfileSpUtils.getInstance().getUserProfie().getUser_type();
        // Because && binds tighter than ||, this reads as (check is "0" and user type is "4") or
        // user type is "9". A type 9 user sees the amount field and review buttons for any check
        // value, while a type 4 user sees them only while check is "0".
        if ("0".equals(check) && user_type.equals("4") || user_type.equals("9")) {
            ll_order_tb.setVisibility(View.VISIBLE);
            rl_chengjiao.setVisibility(View.VISIBLE);
        } else {
            ll_order_tb.setVisibility(View.GONE);
            rl_chengjiao.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_report_detail:
                intent = new Intent(this, NewMarkingHomePagekehu.class);
                intent.putExtra("visitor_id", visitor_id);
                intent.putExtra("store_id", store_id);
                intent.putExtra("record_id", record_id);
                startActivity(intent);
                break;
            case R.id.btn_bohui:
                // Reject and approve send the same request; only the check value passed to
                // checkBaobei differs.
                checkBaobei("2");
                break;
            case R.id.btn_tongguo:
                checkBaobei("1");
                break;
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(ReportDetailBean.ResultBean.DataBean result) {
        // These two ids are kept only so the detail-row click in onClick can forward them.
        store_id = result.getStore_id();
        record_id = result.getRecord_id();
        Glide.with(this).load(result.getBaobei_head_img()).apply(options).into(mReportHeadImg);
        mTvReportCustomer.setText("报备客户：" + result.getFistname() + result.getName());
        mTvReportPhone.setText("联系方式：" + result.getPhone());
        mTvReportAddress.setText("报备地址：" + result.getBuild_info());
        Glide.with(this).load(result.getOrder_head_img()).apply(options).into(mTranscationHeadImg);
        mTvTranscationCustomer.setText("成交客户：" + result.getCustorname());
        mTvTranscationPhone.setText("联系方式：" + result.getCustorphone());
        mTvTranscationAddress.setText("成交地址：" + result.getProvince() + result.getCity() + result.getArea() + result.getAddressdetail() + result.getAddress());
        Log.e("sdfsdfds", "成交金额：" + result.getRecudesum());
        // Prefills the editable amount with the server's recudesum. checkBaobei sends the field's
        // text at tap time, so any edit the user makes replaces the server value.
        tv_jine.setText(result.getRecudesum());
        // The rejection reason shows only when the Intent's check is exactly "2"; a missing or
        // empty extra takes the hidden branch.
        if (!TextUtils.isEmpty(check) && check.equals("2")) {
            mLlBohui.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.VISIBLE);
            mTvBohuiYuanyin.setText(result.getReturn_notes());
        } else {
            mLlBohui.setVisibility(View.GONE);
            mTv.setVisibility(View.GONE);
        }


    }

    @Override
    public void failure() {
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Submits the review result ("1" approve, "2" reject) for this report.
     */
    private void checkBaobei(String s) {
        // The post runs on the io scheduler and the Observer is moved to the main thread, so
        // finish, the alert and the toasts all run on the UI thread.
        OkGo.<String>post(HttpConstants.URi_device_DevClient_checkBaobei)
                .params("uid", uid)
                .params("ordernum", ordernum)
                .params("recudesum", tv_jine.getText().toString())
                .params("check", s)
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
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果", body);
                        // A 401 shows the re-login alert but does not return, so the body is still
                        // parsed below and can add a toast on top of the alert.
                        if (stringResponse.code() == 401) {
                            alertmessage(GeneralReportDetailActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            mineBaseBean baseBean = JsonUtils.fromJson(body, mineBaseBean.class);
                            // Status 0 closes the screen without a message; any other status shows
                            // the server's result msg.
                            if (baseBean.getStatus() == 0) {
                                finish();
                            } else {
                                ToastUtils.showToast(GeneralReportDetailActivity.this, baseBean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            // Malformed JSON lands here, and so does a missing result object,
                            // because getResult().getMsg() is called inside the try.
                            e.printStackTrace();
                            ToastUtils.showToast(GeneralReportDetailActivity.this, "数据异常，请求失败");

                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Transport failures with no parsed body arrive here and get a shorter
                        // generic toast than parse failures.
                        e.printStackTrace();
                        ToastUtils.showToast(GeneralReportDetailActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
