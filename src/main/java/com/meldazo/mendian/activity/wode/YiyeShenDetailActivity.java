/*
 * Shows one referral review record and lets an eligible user approve or reject it. onCreate reads
 * type, orderid and check_type from the intent and asks ZhuanShenDetailPresenterImpl to load the
 * record with the intent's referuid and orderid. The presenter reports back through success, which
 * fills the referral and deal sections and stores the ids the detail link forwards, or through
 * failure, which shows a toast. Approve and reject both go through checkBaobei, which posts the
 * user id, order number, edited amount and decision code, and closes the screen when the server
 * replies with status 0.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.meldazo.mendian.activity.wode.bean.ZhuanShenDetailBean;
import com.meldazo.mendian.activity.wode.bean.mineBaseBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanShenDetailInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ZhuanShenDetailPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ZhuanShenDetailView;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.CircleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class YiyeShenDetailActivity extends BaseActivity implements View.OnClickListener, ZhuanShenDetailView {
    private ImageView mLeftIv;
    private TextView mCenterTv;
    private Button mRightBtn;
    private String uid;
    private CircleImageView mZhuanjieHeadImg;
    private TextView mTvZhuanjieName;
    private TextView mTvZhuanjieCustomer;
    private TextView mTvZhuanjiePhone;
    private TextView mTvZhuanjieAddress;
    private RelativeLayout mRlZhuanjie;
    private CircleImageView mTranscationHeadImg;
    private TextView mTvTranscationName;
    private TextView mTvTranscationCustomer;
    private TextView mTvTranscationPhone;
    /**
     * Shared by both avatar loads; the default head image is used as the placeholder and also when
     * a load fails.
     */
    private RequestOptions options;
    private TextView mTvTranscationAddress;
    private RelativeLayout mRlZhuanjieDetail;
    private TextView mTvBohuiYuanyin;
    private LinearLayout mLlBohui;
    private TextView mTv;
    private String type;
    private EditText tv_jine;
    private Button btn_tongguo;
    private Button btn_bohui;
    /**
     * Taken from the intent and sent as ordernum when submitting; order_id below is a separate
     * value from the loaded record.
     */
    private String orderid;
    private String check_type;
    /**
     * These four fields are filled only in success, so until the record arrives the detail link
     * forwards null for them.
     */
    private String referuid;
    private String visitorid;
    private String storeid;
    private String order_id;
    private RelativeLayout mRlBack;
    private LinearLayout ll_order_tb;
    private RelativeLayout rl_chengjiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yiye_shen_detail);
        // Current user's id from preferences, sent as uid with the review request.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);

        type = getIntent().getStringExtra("type");

        orderid = getIntent().getStringExtra("orderid");
        check_type = getIntent().getStringExtra("check_type");
        String referuid = getIntent().getStringExtra("referuid");

        // The presenter is given this activity as its view, so the load result returns through
        // success or failure.
        ZhuanShenDetailPresenterImpl presenter = new ZhuanShenDetailPresenterImpl(this, new ZhuanShenDetailInteractorImpl(this));
        presenter.ZhuanShenDetail(referuid, orderid);
        String user_type = ProfileSpUtils.getInstance().getUserProfie().getUser_type();
        // The amount field and decision buttons show only for an unreviewed record that is not of
        // type "2", viewed by user_type "4" or "9". For example, check_type "0", type "1" and
        // user_type "4" shows them, while type "2" hides them whatever the user type.
        if (check_type.equals("0") && !type.equals("2")) {
            if (user_type.equals("4") || user_type.equals("9")) {
                ll_order_tb.setVisibility(View.VISIBLE);
                rl_chengjiao.setVisibility(View.VISIBLE);
            } else {
                ll_order_tb.setVisibility(View.GONE);
                rl_chengjiao.setVisibility(View.GONE);

            }
        } else {
            ll_order_tb.setVisibility(View.GONE);
            rl_chengjiao.setVisibility(View.GONE);
        }
    }

    private void initView() {
        mLeftIv = (ImageView) findViewById(R.id.leftIv);
        mRlBack = (RelativeLayout) findViewById(R.id.rl_back);
        mCenterTv = (TextView) findViewById(R.id.centerTv);
        mRightBtn = (Button) findViewById(R.id.RightBtn);
        mRightBtn.setOnClickListener(this);
        mZhuanjieHeadImg = (CircleImageView) findViewById(R.id.zhuanjie_head_img);
        mTvZhuanjieName = (TextView) findViewById(R.id.tv_zhuanjie_name);
        mTvZhuanjieCustomer = (TextView) findViewById(R.id.tv_zhuanjie_customer);
        mTvZhuanjiePhone = (TextView) findViewById(R.id.tv_zhuanjie_phone);
        mTvZhuanjieAddress = (TextView) findViewById(R.id.tv_zhuanjie_address);
        mRlZhuanjie = (RelativeLayout) findViewById(R.id.rl_zhuanjie);
        mTranscationHeadImg = (CircleImageView) findViewById(R.id.transcation_head_img);
        mTvTranscationName = (TextView) findViewById(R.id.tv_transcation_name);
        mTvTranscationCustomer = (TextView) findViewById(R.id.tv_transcation_customer);
        mTvTranscationPhone = (TextView) findViewById(R.id.tv_transcation_phone);
        mTvTranscationAddress = (TextView) findViewById(R.id.tv_transcation_address);
        mRlZhuanjieDetail = (RelativeLayout) findViewById(R.id.rl_zhuanjie_detail);
        mTvBohuiYuanyin = (TextView) findViewById(R.id.tv_bohui_yuanyin);
        mLlBohui = (LinearLayout) findViewById(R.id.ll_bohui);
        mTv = (TextView) findViewById(R.id.tv);

        mRlBack.setOnClickListener(this);
        mRlZhuanjieDetail.setOnClickListener(this);
        mCenterTv.setText("审核详情");
        btn_bohui = findViewById(R.id.btn_bohui);
        btn_bohui.setOnClickListener(this);
        btn_tongguo = findViewById(R.id.btn_tongguo);
        btn_tongguo.setOnClickListener(this);
        tv_jine = findViewById(R.id.tv_jine);
        ll_order_tb = (LinearLayout) findViewById(R.id.ll_order_tb);
        rl_chengjiao = (RelativeLayout) findViewById(R.id.rl_chengjiao);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Forwards the ids that success stored from the loaded record, plus the type from this
            // screen's intent.
            case R.id.rl_zhuanjie_detail:
                Intent intent = new Intent(this, ZhuanjieDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("referuid", referuid);
                intent.putExtra("visitorid", visitorid);
                intent.putExtra("storeid", storeid);
                intent.putExtra("order_id", order_id);
                startActivity(intent);
                break;
            case R.id.btn_tongguo:
                //审核通过
                checkBaobei("1");
                break;
            case R.id.btn_bohui:
                //审核驳回
                checkBaobei("2");
                break;

        }
    }

    /**
     * Fills the referral section (avatar, customer, phone, building) and the deal section. The
     * deal customer text is record_fist_name and name joined with no separator.
     */
    @Override
    public void success(ZhuanShenDetailBean.ResultBean.DataBean data) {

        //转介信息
        referuid = data.getRefer_uid();
        visitorid = data.getVisitor_id();
        storeid = data.getStore_id();
        order_id = data.getOrderid();
        Glide.with(this)
                .load(data.getRefer_img())
                .apply(options)
                .into(mZhuanjieHeadImg);
        mTvZhuanjieCustomer.setText("转介客户：" + data.getRefer_name());
        mTvZhuanjiePhone.setText("联系方式：" + data.getRefer_phone());
        mTvZhuanjieAddress.setText("转介地址：" + data.getRefer_build());

        //成交信息

        Glide.with(this)
                .load(data.getRecord_img())
                .apply(options)
                .into(mTranscationHeadImg);
        mTvTranscationCustomer.setText("成交客户：" + data.getRecord_fist_name() + data.getName());
        mTvTranscationPhone.setText("联系方式：" + data.getRecord_phone());
        mTvTranscationAddress.setText("成交地址：" + data.getRecord_buid());

        // Prefills the editable amount; checkBaobei sends whatever the field holds at submit time,
        // so the user's edits replace this value.
        tv_jine.setText(data.getRecudesum());

        //审核信息
        if (check_type.equals("2")) {
            mLlBohui.setVisibility(View.VISIBLE);
            mTv.setVisibility(View.VISIBLE);
            mTvBohuiYuanyin.setText(data.getCheck_desc());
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
     * The parameter is the decision code sent as check ("1" from the approve button, "2" from the
     * reject button), and it shadows the type field. It builds a form POST with caching disabled
     * and wraps the response in an Observable.
     */
    private void checkBaobei(String type) {
        PostRequest<String> request = OkGo.<String>post(HttpConstants.URi_device_DevRefer_checkRefer)
                .params("uid", uid)
                .params("ordernum", orderid)
                .params("recudesum", tv_jine.getText().toString())
                .params("check", type);
        Observable<Response<String>> deslogin;
        deslogin = request.converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());

        // The request runs on an IO thread and results are delivered on the main thread, so the
        // toasts and finish below run on the UI thread.
        deslogin.subscribeOn(Schedulers.io()) //指定请求线程
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String result = stringResponse.body();
                        Log.d("okgo的返回结果", result);
                        // A 401 shows a re-login alert, but the body is still parsed afterwards,
                        // so a toast or finish may follow the alert.
                        if (stringResponse.code() == 401) {
                            alertmessage(YiyeShenDetailActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            mineBaseBean baseBean = JsonUtils.fromJson(result, mineBaseBean.class);
                            // Status 0 closes the screen and any other status shows the server
                            // message. A parse failure shows a generic toast and leaves the screen
                            // open.
                            if (baseBean.getStatus() == 0) {
                                YiyeShenDetailActivity.this.finish();

                            } else {
                                ToastUtils.showToast(YiyeShenDetailActivity.this, baseBean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            //网络解析有问题
                            e.printStackTrace();
                            ToastUtils.showToast(YiyeShenDetailActivity.this, "数据异常，请求失败");
                        }

                    }

                    // Transport failures end here with a generic toast and leave the screen open.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(YiyeShenDetailActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }
}
