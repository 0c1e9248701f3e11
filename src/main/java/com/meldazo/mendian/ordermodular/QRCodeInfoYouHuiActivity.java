/*
 * Shows the details of a scanned coupon and lets the user confirm or cancel it. onCreate parses
 * the SCAN_RESULT extra into scanRes and then either fills the labels from it directly or, when
 * entertype is "1", posts fission_id to the server and fills them from the LdxBean reply. The
 * network call runs on an IO thread and delivers on the main thread. Its Disposable is kept in
 * mDisposable and released in onDestroy. Confirming posts scanRes on the default EventBus before
 * closing, so whoever listens receives the scanned bean, not the server data.
 */
package com.meldazo.mendian.ordermodular;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.CaptureBean;
import com.meldazo.mendian.module.order.LdxBean;
import com.meldazo.mendian.util.ToastUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class QRCodeInfoYouHuiActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtnBack;
    private TextView mTvTitle;
    private ImageView mImageView;

    private TextView mQrcCustomerName;

    private TextView mQrcCustomerPhone;

    private TextView mQrcCustomerActivity;

    private TextView mQrcSelectEnter;

    private TextView mQrcSelectQuxiao;

    private ConstraintLayout mItemQrcOne;
    private TextView mQrcMoney;

    private ConstraintLayout mItemQrcTwo;

    private TextView mQrcForkEnter;
    private TextView textView5;
    private TextView textView7;
    private TextView textView8;
    /**
     * Parsed once in onCreate from the SCAN_RESULT JSON extra. It is the object posted on confirm
     * in both entry modes.
     */
    private CaptureBean scanRes;
    private ImageView imageview;
    /**
     * Set in onSubscribe so onDestroy can cancel a request that is still running when the screen
     * closes.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_youhui_info);
        // Views must be bound before either fill path runs, because both write into the TextViews
        // found here.
        initView();
        Intent intent = getIntent();
        String fission_id = intent.getStringExtra("fission_id");
        String entertype = intent.getStringExtra("entertype");

        String SCAN_RESULT=intent.getStringExtra("SCAN_RESULT");
        // Parsed before the branch so scanRes is available for the confirm button even when the
        // labels come from the server.
        scanRes = new Gson().fromJson(SCAN_RESULT,CaptureBean.class);
        // Only the exact string "1" triggers the server lookup; any other value shows the scanned
        // data as it is.
        if (entertype.equals("1")){//需要请求数据
            GetLdx(fission_id);
        }else {//不需要请求数据
            initData();
        }



    }

    /**
     * Each label gets a fixed Chinese prefix plus the matching CaptureBean value, via
     * WidgetTools.setTextfive.
     */
    private void initData(){
        WidgetTools.setTextfive(mQrcCustomerName, "姓名：", scanRes.getName());
        WidgetTools.setTextfive(mQrcCustomerPhone, "电话：", scanRes.getPhone());
        WidgetTools.setTextfive(mQrcCustomerActivity, "券名：", scanRes.getTicketname());
        WidgetTools.setTextfive(textView5, "面额：", scanRes.getAmount());
        WidgetTools.setTextfive(textView7, "类型：", scanRes.getTictype());
        WidgetTools.setTextfive(textView8, "说明：", scanRes.getExplains());
    }

    /**
     * Only the back, confirm and cancel views get this activity as click listener. The return icon
     * is hidden so the back button is the only way back in the title bar.
     */
    private void initView() {
        mBtnBack = findViewById(R.id.btn_back);
        mBtnBack.setOnClickListener(this);

        mTvTitle = findViewById(R.id.tv_title);
        mImageView = findViewById(R.id.imageView);
        mQrcCustomerName = findViewById(R.id.qrc_customer_name);
        mQrcCustomerPhone = findViewById(R.id.qrc_customer_phone);
        mQrcCustomerActivity = findViewById(R.id.qrc_customer_activity);
        mQrcSelectEnter = findViewById(R.id.qrc_select_enter);
        mQrcSelectEnter.setOnClickListener(this);
        mQrcSelectQuxiao = findViewById(R.id.qrc_select_quxiao);
        mQrcSelectQuxiao.setOnClickListener(this);
        mItemQrcOne = findViewById(R.id.item_qrc_one);
        mQrcMoney = findViewById(R.id.qrc_money);
        textView5 = findViewById(R.id.textView5);
        textView7 = findViewById(R.id.textView7);
        textView8 = findViewById(R.id.textView8);
        imageview = findViewById(R.id.iv_return);
        imageview.setVisibility(View.GONE);
    }

    /**
     * okGo 的Post方式请求
     */
    private void GetLdx(String fission_id) {
        // POSTs fission_id to the getLdx endpoint and reads the body as a plain string. NO_CACHE
        // makes every visit hit the network. adapt wraps the call as an Observable of the full
        // Response, so the HTTP code can be checked in onNext.
        Observable<Response<String>> observable = OkGo.<String>post(HttpConstants.URi_device_DevOrder_getLdx)
                .params("fission_id", fission_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        // The request runs on an IO thread, and observeOn moves the callbacks to the main thread
        // so they may touch views and show toasts.
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        mDisposable = d;
                    }
                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String results = stringResponse.body();
                        Log.d("okgo的返回结果", results);
                        // A 401 shows a re-login alert. Parsing still goes on after it, so a
                        // failed body then also falls into the toast branches below.
                        if (stringResponse.code() == 401) {
                            alertmessage(QRCodeInfoYouHuiActivity.this, "联网超时,请重新登录");
                        }
                        LdxBean yearMentAct =JsonUtils.fromJson(results,LdxBean.class);
                        // A body that does not parse, or has no result object, gets the generic
                        // failure toast and leaves the labels empty.
                        if (yearMentAct == null || yearMentAct.getResult() == null) {
                            ToastUtils.showToast(QRCodeInfoYouHuiActivity.this, "请求失败" );
                            return;
                        }
                        // success 0 counts as success. Any other value shows the server's own msg
                        // text.
                        if (yearMentAct.getResult().getSuccess() == 0){

                            setData(yearMentAct);
                        }else{
                            ToastUtils.showToast(QRCodeInfoYouHuiActivity.this, yearMentAct.getResult().getMsg()  );
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(QRCodeInfoYouHuiActivity.this, "请求失败" );
                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same labels as initData, but taken from the server's DataBean field names.
     */
    private void setData(LdxBean yearMentAct) {
        LdxBean.ResultBean.DataBean dataBean = yearMentAct.getResult().getData();
        // The name label is written only when u_name is non-null. The other fields are passed on
        // as they arrive.
        if (dataBean.getU_name() != null) {
           WidgetTools.setTextfive(mQrcCustomerName,"姓名：",dataBean.getU_name());
        }
        WidgetTools.setTextfive(mQrcCustomerPhone,"电话：",dataBean.getU_phone());
        WidgetTools.setTextfive(mQrcCustomerActivity,"券名：",dataBean.getTitle());
        WidgetTools.setTextfive(textView5,"面额：",dataBean.getAmount());
        WidgetTools.setTextfive(textView7,"类型：",dataBean.getStyle());
        WidgetTools.setTextfive(textView8,"说明：",dataBean.getExplains());

    }

    @Override
    protected void onDestroy() {
        // Null when entertype was not "1", since no request was ever subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.qrc_select_enter:
                // scanRes is null when the SCAN_RESULT extra was missing, since fromJson returns
                // null on null input. In that case confirm just closes.
                if (scanRes!=null){
                    EventBus.getDefault().post(scanRes);
                }
                finish();
                break;
            case R.id.qrc_select_quxiao:
                finish();
                break;
            case R.id.qrc_fork_enter:
                finish();
                break;
        }
    }
}
