/*
 * Shows the details of one completed deal. onCreate binds the views, then initData reads the order
 * keys from the launching Intent and asks ReportDetailPresenterImpl for the record. The presenter
 * reports back through the ReportDetailView methods showProgress, hideProgress, success and
 * failure. success fills the avatar and customer text and stores store_id and record_id, which the
 * detail row later forwards to NewMarkingHomePagekehu, so that row needs success to have run
 * first.
 */
package com.meldazo.mendian.activity.wode;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ReportDetailBean;
import com.meldazo.mendian.activity.wode.interactor.ReportDetailInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ReportDetailPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ReportDetailView;
import com.meldazo.mendian.widget.CircleImageView;

/**
 * 成交详情
 */
public class TransactionDetailActivity extends BaseActivity implements View.OnClickListener, ReportDetailView {
    /**
     * Glide options built once in initData and reused by success; the default head image serves as
     * both the placeholder and the error image.
     */
    private RequestOptions options;
    private ImageView mLeftIv;
    private RelativeLayout mRlBack;
    private TextView mCenterTv;
    private Button mRightBtn;

    // 成交客户人物头像
    private CircleImageView mTranscationHeadImg;
    // 成交客户人物信息
    private TextView mTvNameTwo, mTvTranscationCustomer, mTvTranscationPhone, mTvTranscationAddress;
    // 成交详情
    private RelativeLayout mTvTranscationDetail;
    private ReportDetailPresenterImpl mReportDetailPresenterImpl;
    /**
     * Keys read from the launching Intent; store_id and record_id stay null until success fills
     * them from the server reply.
     */
    private String ordernum, visitor_id, baobei_uid, type, check, record_id, store_id;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_detail);
        // initView must run before initData, because initData writes the title into mCenterTv and
        // success later writes into the bound views.
        initView();
        initData();
    }

    private void initView() {
        // 返回键
        mRlBack = findViewById(R.id.rl_back);
        mRlBack.setOnClickListener(this);
        // 中间标题
        mCenterTv = findViewById(R.id.centerTv);
        // 右边菜单栏
        mRightBtn = findViewById(R.id.RightBtn);
        mRightBtn.setOnClickListener(this);
        // 成交头像
        mTranscationHeadImg = findViewById(R.id.transcation_head_img);
        // 成交客户信息
        mTvNameTwo = findViewById(R.id.tv_name_two);
        mTvTranscationCustomer = findViewById(R.id.tv_transcation_customer);
        mTvTranscationPhone = findViewById(R.id.tv_transcation_phone);
        mTvTranscationAddress = findViewById(R.id.tv_transcation_address);
        // 成交详情
        mTvTranscationDetail = findViewById(R.id.tv_transcation_detail);
        mTvTranscationDetail.setOnClickListener(this);

    }

    private void initData() {
        // 标题
        mCenterTv.setText("成交详情");
        // 显示成交头像图片
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);

        //获取Intent对象
        Intent intent = getIntent();
        ordernum = intent.getStringExtra("ordernum");
        visitor_id = intent.getStringExtra("visitor_id");
        baobei_uid = intent.getStringExtra("baobei_uid");
        type = intent.getStringExtra("type");
        check = intent.getStringExtra("check");
        // The interactor and the presenter both receive this activity; the request starts at once,
        // and its result arrives through success or failure.
        mReportDetailPresenterImpl = new ReportDetailPresenterImpl(this, new ReportDetailInteractorImpl(this));
        // 请求成交详情
        mReportDetailPresenterImpl.ReportDetail(ordernum, visitor_id, baobei_uid, type);
    }


    /***
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 左键
            case R.id.rl_back:
                finish();
                break;
            // 成交详情
            case R.id.tv_transcation_detail:
                // Opens the customer page with visitor_id from the Intent plus store_id and
                // record_id from success; if the row is tapped before success has run, the last
                // two extras are null.
                Intent intent = new Intent(TransactionDetailActivity.this, NewMarkingHomePagekehu.class);
                intent.putExtra("visitor_id", visitor_id);
                intent.putExtra("store_id", store_id);
                intent.putExtra("record_id", record_id);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showProgress() {
        // Uses the progress dialog from BaseActivity with a loading message; hideProgress
        // dismisses it.
        showProgressDialog("加载中...", this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void success(ReportDetailBean.ResultBean.DataBean mBean) {
        // 门店ID
        store_id = mBean.getStore_id();
        // recordId
        record_id = mBean.getRecord_id();
        // 成交客户头像
        Glide.with(this).load(mBean.getOrder_head_img()).apply(options).into(mTranscationHeadImg);
        // 成交客户信息
        mTvTranscationCustomer.setText("成交客户：" + mBean.getCustorname());
        mTvTranscationPhone.setText("联系方式：" + mBean.getCustorphone());
        // The address parts are joined with no separator, so province 广东, city 深圳, area 南山, detail
        // 科技园 and address 1栋 show as 广东深圳南山科技园1栋.
        mTvTranscationAddress.setText("成交地址：" + mBean.getProvince() + mBean.getCity() + mBean.getArea()
                + mBean.getAddressdetail() + mBean.getAddress());
    }

    @Override
    public void failure() {
        // Only a short toast is shown; the fields keep their layout defaults, and store_id and
        // record_id stay null.
        Toast.makeText(this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

}
