/*
 * Shows KPI progress for one task. It sends a POST with the task id and activity_type from the
 * launching intent and the store id from shared preferences. It parses the JSON reply into
 * taskDetailBeantwo and writes the period, the bond and four current/target pairs into text rows
 * and progress bars. initView starts the request, the Observer callbacks run on the main thread,
 * and initData and setProgressBar turn the reply into widget state. The request's Disposable is
 * the only state shared between the network callback and onDestroy.
 */
package com.meldazo.mendian.gongju;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.taskDetailBeantwo;
import com.meldazo.mendian.util.ToastUtils;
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

import java.text.DecimalFormat;

public class TaskDetailsActivity  extends BaseActivity {
    private TextView mLayTopTitle;
    private RelativeLayout mLayTopLeftTv;
    private ProgressBar mProgressBar;
    private ProgressBar mProgressBar02;
    private ProgressBar mProgressBar03;
    private ProgressBar mProgressBar04;
    private TextView mTvTask03U;
    private TextView mTvTask02U;
    private TextView mTvTask01U;
    private TextView tv_task_02;
    private TextView tv_task_03;
    private TextView tv_task_04;
    private TextView tv_task_05;
    /**
     * Assigned in onSubscribe; onDestroy disposes it so a reply arriving after the screen closes
     * is not delivered to its views.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_details);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Null if the screen is destroyed before the request subscribed; disposing before
        // super.onDestroy stops onNext from writing into views of a finished activity.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Each label shows the raw "current/target" strings, and each bar gets the same pair through
     * setProgressBar. A missing result or data, or a non-numeric value, throws here and is caught
     * by the try in onNext.
     */
    private void initData(taskDetailBeantwo taskdetail) {
        taskDetailBeantwo.ResultBean.DataBean data = taskdetail.getResult().getData();
        WidgetTools.setTextfive(mTvTask01U,"活动期限：",data.getStart_time()+"至"+data.getEnd_time());
        WidgetTools.setTextfive(mTvTask02U,"保证金额：",data.getBond());
        WidgetTools.setTextfive(mTvTask03U,"保证人：",data.getBond_name());
        WidgetTools.setTextfive(tv_task_02,"浏览量：",data.getFission()+"/"+data.getKpi_browse());
        WidgetTools.setTextfive(tv_task_03,"报名量：",data.getEnroll()+"/"+data.getKpi_enroll());
        WidgetTools.setTextfive(tv_task_04,"成交量：",data.getOrder_num()+"/"+data.getKpi_deal());
        String s = data.getOrder_money() + "/" + data.getKpi_sale();
        WidgetTools.setTextfive(tv_task_05,"成交额：",s);
        setProgressBar(mProgressBar,data.getFission(),data.getKpi_browse());
        setProgressBar(mProgressBar02,data.getEnroll(),data.getKpi_enroll());
        setProgressBar(mProgressBar03,data.getOrder_num(),data.getKpi_deal());
        setProgressBar(mProgressBar04,data.getOrder_money(),data.getKpi_sale());
    }

    private void initView() {
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              finish();
            }
        });

        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText("KPI进度");
        setTextBold(mLayTopTitle);
        // The request starts before the result views below are looked up; this works because
        // observeOn(mainThread) delivers onNext in a later main-thread message, after onCreate has
        // returned and every field is assigned.
        taskDetail(getIntent().getStringExtra("id"),getIntent().getStringExtra("activity_type"),(String) SPUtils.getSp(this,FHConfig.KEY_STORE_ID,""));

        mTvTask03U = (TextView) findViewById(R.id.tv_task_03_u);
        mTvTask02U = (TextView) findViewById(R.id.tv_task_02_u);
        mTvTask01U = (TextView) findViewById(R.id.tv_task_01_u);

        tv_task_02 = (TextView) findViewById(R.id.tv_task_02);
        tv_task_03 = (TextView) findViewById(R.id.tv_task_03);
        tv_task_04 = (TextView) findViewById(R.id.tv_task_04);
        tv_task_05 = (TextView) findViewById(R.id.tv_task_05);


        mProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        mProgressBar02 = (ProgressBar) findViewById(R.id.progressBar02);
        mProgressBar03 = (ProgressBar) findViewById(R.id.progressBar03);
        mProgressBar04 = (ProgressBar) findViewById(R.id.progressBar04);


    }

    /**
     * Sets the bar to current/target as a whole percent: the ratio is rounded to two decimals,
     * multiplied by 100 and truncated, e.g. 37 of 120 gives 0.3083, then "0.31", then 31. A zero
     * target returns early and leaves the bar as it was; a null or non-numeric string throws from
     * parseFloat.
     */
    private void setProgressBar(ProgressBar progressBar, String fission, String kpi_browse) {
        Float aFloat = Float.parseFloat(fission);
        Float bFloat = Float.parseFloat(kpi_browse);
        if (bFloat == 0) {
            return;
        }
        DecimalFormat df   = new DecimalFormat("0.00");
        String s = df.format(aFloat / bFloat);
        Log.e("除法计算结果：",s);
        float v = Float.parseFloat(s)*100;
        progressBar.setProgress((int)v);
    }

    /**
     * Posts id, activity_type and store_id with no caching, runs the call on the IO scheduler and
     * observes on the main thread; the loading dialog shown first is dismissed on error, on
     * complete, and after a successful bind.
     */
    private void taskDetail(String id, String activity_type, String store_id){
        showProgressDialog("正在加载",this);
        OkGo.<String>post(HttpConstants.Uri_device_DevFission_taskDetail)
                .params("id",id)
                .params("activity_type",activity_type)
                .params("store_id",store_id)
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
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network or conversion failures land here instead of onNext, and
                        // onComplete does not follow an error, so the dialog must be dismissed
                        // here.
                        e.printStackTrace();
                        ToastUtils.showToast(TaskDetailsActivity.this,"请求失败");
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        // 拿到response对象之后可以通过response.body() 拿到返回的数据，进而展示
                        String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);
                        // A 401 shows a re-login prompt but does not return, so the body is still
                        // parsed and may also raise the failure toast.
                        if (stringResponse.code() == 401) {
                            alertmessage(TaskDetailsActivity.this,"联网超时,请重新登录");
                        }
                        // Any parse or binding exception is logged and reported with a toast, though
                        // a bad body may still leave a partly filled screen.
                        try {
                            taskDetailBeantwo taskDetailBeantwo = JsonUtils.fromJson(body, com.meldazo.mendian.activity.wode.bean.taskDetailBeantwo.class);
                            initData(taskDetailBeantwo);
                            // Skipped when parsing or binding throws, but onComplete still runs
                            // afterwards and dismisses the dialog.
                            dismissProgressDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(TaskDetailsActivity.this,"请求失败");
                        }

                    }
                });
    }

}
