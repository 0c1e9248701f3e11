/*
 * Shows a WeChat QR code that the server generates for a task and loads it into a WebView once it
 * is ready. There are two entry paths. onCreate either resumes with the pcid and task id saved in
 * preferences, or calls pcwechatQrcode to request a new code, which saves those ids. Either path
 * then polls pcwechatGetQrcode every 5 seconds until a code URL arrives, and runs a countdown that
 * calls deletePc and closes the page when it reaches zero. Leaving by the back key or the back
 * button runs scanningSucceed, which queries the code's status and then finishes. rxTimer and
 * mdDisposable are shared by these methods and released in onDestroy.
 */
package com.meldazo.mendian.activity.wode;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.pcwechatQrcodeBean;
import com.meldazo.mendian.activity.wode.bean.pcwechatQrcodeBeantwo;
import com.meldazo.mendian.activity.wode.model.WxCodeBean;
import com.meldazo.mendian.module.base.appBaseModel;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.RxTimer;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.wxapi.ShareUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 加微信
 */

public class WxCodeActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout activityMain;
    private WebView webview;
    private LinearLayout ly_djs;//给导购看的倒计时
    private RelativeLayout leftBack;//返回
    private Button shareBtn;
    private RelativeLayout rl_dialog, rl_jiazaishibai;
    private ImageView imageView,iv_refresh;
    private Button saveBtn;
    private TextView tv_know;
    private TextView tv_wxadd_03;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    private WxCodeBean wxCodeBean;
    /**
     * Latest parsed result from the get-qrcode endpoint. It is written by pcwechatGetQrcode and
     * scanningSucceed, and the share button reads the code URL from it.
     */
    private pcwechatQrcodeBean.ResultBean bean;
    /**
     * Set only by scanningSucceed when the server reports success; it stays null until then and
     * keeps its last value afterwards.
     */
    private String status;
    static String qrcodeUrl;//二维码图片
    /**
     * Static, like qrcodeUrl, so it is shared by every instance and outlives this activity. Glide
     * fills it asynchronously, after the code URL arrives.
     */
    static Bitmap qrcodeBitmap;
    /**
     * pcid, task_id1 and djs_time are assigned only in pcwechatQrcode's success branch; djs_time
     * holds the countdown length in seconds as text.
     */
    String task_id1, djs_time, pcid, uid, recommend;
    pcwechatQrcodeBeantwo.ResultBean mbean;
    final Bitmap[] bitmapHolder = new Bitmap[1];
    /**
     * Drives the 5-second poll; it is cancelled once a code URL arrives and again in onDestroy.
     */
    RxTimer rxTimer;
    /**
     * Holds whichever countdown subscription was started last, so onDestroy can dispose it.
     */
    Disposable mdDisposable;
    /**
     * Shows the seconds left in the countdown.
     */
    TextView time_sheng;

    /**
     * Picks the entry path from the "time" extra, then binds the views and configures the WebView.
     * The network work starts before the views are looked up.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxadd);
        rxTimer = new RxTimer();
        wxCodeBean = new WxCodeBean();
        // The uid comes from preferences and defaults to an empty string; it is reused by every
        // request in this activity.
        uid = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_USER_UID, "");
        String task_id = getIntent().getStringExtra("task_id");
        String message_type = getIntent().getStringExtra("message_type");
        // A missing extra gives 0, which takes the else branch and requests a fresh code.
        int time = getIntent().getIntExtra("time", 0);
        if (time > 0) {
            // These locals shadow the pcid and task_id1 fields. Only the poll and the
            // countdown below use them; the fields are not assigned on this path.
            String pcid = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_REFER_PCID, "");
            String task_id1 = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_REFER_TASKID, "");
            // 5s 轮询一次...
            rxTimer.interval(1000, 5 * 1000, new RxTimer.RxAction() {
                @Override
                public void action(long number) {
                    pcwechatGetQrcode(uid, pcid, task_id1);
                }
            });

            int finalTime = time;
            // intervalRange emits 0..finalTime, one value per second starting at once. For time =
            // 60 it emits 61 values, shows 60 down to 0, then completes about 60 s later.
            mdDisposable = Flowable.intervalRange(0, (finalTime + 1), 0, 1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(aLong -> {
                        // time_sheng is looked up further down in onCreate. Emissions reach this
                        // lambda through observeOn on the main thread, which runs them after
                        // onCreate has returned.
                        time_sheng.setText(finalTime - aLong + "");
                    })
                    .doOnComplete(() -> {
                        // The uid is read from preferences again at completion rather than taken
                        // from the field.
                        String uid = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_USER_UID, "");
                        // Passes the pcid and task id read from preferences above, so the code
                        // being shown is the one deleted.
                        deletePc(uid, pcid, task_id1);
                    })
                    .subscribe();
        } else {
            // New-code path: the countdown starts only after this request completes, in its
            // onComplete.
            pcwechatQrcode(uid, task_id, message_type);
        }
        leftBack = (RelativeLayout) findViewById(R.id.rl_left);
        leftBack.setOnClickListener(this);
        webview = (WebView) findViewById(R.id.webview);
        shareBtn = (Button) findViewById(R.id.btn_share);
        shareBtn.setEnabled(false);
        shareBtn.setOnClickListener(this);
        saveBtn = (Button) findViewById(R.id.btn_save);
        tv_know = (TextView) findViewById(R.id.tv_know);
        time_sheng = findViewById(R.id.time_sheng);
        rl_dialog = (RelativeLayout) findViewById(R.id.rl_dialog);
        rl_jiazaishibai = findViewById(R.id.rl_jiazaishibai);
        rl_jiazaishibai.setOnClickListener(this);
        ly_djs = findViewById(R.id.ly_djs);
        recommend = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_RECOMMEND, "");

        // JavaScript must be on for imgReset, which injects a script through a javascript: URL.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        // Until a code URL arrives, this client only keeps navigation inside the WebView;
        // pcwechatGetQrcode later replaces it with one that also resizes images.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps link clicks in this WebView
                // instead of handing them to another app.
                view.loadUrl(url); //在当前的webview中跳转到新的url
                return true;
            }
        });
        saveBtn.setOnClickListener(this);
        activityMain = findViewById(R.id.activity_main);
        imageView = findViewById(R.id.image_view);
    }

    /**
     * Injects a script that caps every img at 100% of the viewport width and sets its height to
     * auto, so the QR image fits the screen. It runs from onPageFinished, after the images are in
     * the page.
     */
    private void imgReset() {
        webview.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img');" +
                " for(var i=0;i<objs.length;i++)  " +
                "{"
                + "var img = objs[i];       "
                + " img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" +
                "})()");
    }

    //删除生成的码
    final void deletePc(String uid, String pcid, String task_id) {
        // Asks the server to delete this code. The server's msg is shown as a toast, and finish()
        // runs in onComplete, which follows only a response that did not error. On a network error
        // the toast says the request failed and the page stays open.
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_deletePc)
                .params("uid", uid)
                .params("pcid", pcid)
                .params("task_id", task_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int tag = response.code();
                        Log.d("okgo的返回结果", body);
                        // If the JSON is malformed or has no result, the exception is swallowed
                        // and no toast appears; the page still closes in onComplete.
                        try {
                            appBaseModel str = JsonUtils.fromJson(body, appBaseModel.class);
                            appBaseModel.ResultBean result = str.getResult();
                            String msg = result.getMsg();
                            ToastUtils.showToast(WxCodeActivity.this, msg);
                        } catch (Exception e) {
                        }
                    }

                    public void onComplete() {
                        finish();
                    }

                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(WxCodeActivity.this, "请求失败");
                    }
                });
    }

    //获取二维码链接
    final void pcwechatGetQrcode(String uid, String pcid, String task_id) {
        //网络判断
        boolean connected = NetUtils.isConnected(WxCodeActivity.this);
        // When offline it returns without a request. The poll keeps ticking, so the toast repeats
        // every 5 seconds until the device reconnects.
        if (!connected) {
            ToastUtils.showToast(WxCodeActivity.this, "请连接网络");
            return;
        }
        // Polls for the code URL; success == 0 means the code is ready.
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_pcwechatGetQrcode)
                .params("uid", uid)
                .params("pcid", pcid)
                .params("task_id", task_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    public void onComplete() {

                    }

                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int tag = response.code();
                        Log.d("okgo的返回结果", body);
                        // A 401 shows the re-login alert, but parsing still goes on below.
                        if (response.code() == 401) {
                            alertmessage(WxCodeActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            pcwechatQrcodeBean str = JsonUtils.fromJson(body, pcwechatQrcodeBean.class);
                            bean = str.getResult();
                            // Any other success value changes nothing, so the next poll tick
                            // simply asks again.
                            if (bean.getSuccess() == 0) {
                                qrcodeUrl = bean.getQrcode();
                                webview.loadUrl(qrcodeUrl);
                                rl_dialog.setVisibility(View.GONE);
                                // Sharing is enabled only now, because the share handler reads the
                                // code URL from bean.
                                shareBtn.setEnabled(true);
                                // Replaces the client set in onCreate so that each finished page
                                // load also runs imgReset.
                                webview.setWebViewClient(new WebViewClient() {
                                    @Override
                                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                        view.loadUrl(url); //在当前的webview中跳转到新的url
                                        return true;
                                    }

                                    public void onPageFinished(WebView view, String url) {
                                        super.onPageFinished(view, url);
                                        imgReset();//图片自适应
                                    }
                                });
                                //转bitmap
                                Glide.with(WxCodeActivity.this)
                                        .load(bean.getQrcode())
                                        .into(new SimpleTarget<Drawable>() {
                                            @Override
                                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                                qrcodeBitmap = ((BitmapDrawable) resource).getBitmap();
                                            }
                                        });
                                // Stops polling after the first success, so the page is not
                                // reloaded every 5 seconds.
                                rxTimer.cancel();
                            }
                        } catch (Exception e) {

                        }

                    }

                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Swaps the WebView and loading view for the failure view; tapping that
                        // view retries through onClick.
                        webview.setVisibility(View.GONE);
                        rl_dialog.setVisibility(View.GONE);
                        rl_jiazaishibai.setVisibility(View.VISIBLE);
                    }
                });
    }

    //导购生成
    private void pcwechatQrcode(String uid, String task_id, String message_type) {
        //网络判断
        boolean connected = NetUtils.isConnected(WxCodeActivity.this);
        if (!connected) {
            ToastUtils.showToast(WxCodeActivity.this, "请连接网络");
            return;
        }
        // Asks the server to create a code for this task and message type. A successful reply
        // carries the pcid, the task id and the countdown length.
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_pcwechatQrcode)
                .params("uid", uid)
                .params("task_id", task_id)
                .params("message_type", message_type)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    public void onComplete() {
                        // onComplete follows onNext. djs_time is set only on success, so after a
                        // failure reply or a parse error it stays empty and no countdown starts.
                        if (!AbStrUtil.isEmpty(djs_time)) {

                            int time = Integer.parseInt(djs_time);
                            // Same countdown as in onCreate. For example, djs_time "30" shows 30
                            // down to 0, then deletes the code.
                            mdDisposable = Flowable.intervalRange(0, time + 1, 0, 1, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .doOnNext(aLong -> {
                                        time_sheng.setText(time - aLong + "");
                                    })
                                    .doOnComplete(() -> {
                                        String uid = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_USER_UID, "");
                                        // Uses the pcid and task_id1 fields set in onNext.
                                        deletePc(uid, pcid, task_id1);
                                    })
                                    .subscribe();
                        }
                    }

                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int tag = response.code();
                        Log.d("okgo的返回结果", body);
                        if (response.code() == 401) {
                            alertmessage(WxCodeActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            pcwechatQrcodeBeantwo str = JsonUtils.fromJson(body, pcwechatQrcodeBeantwo.class);
                            mbean = str.getResult();
                            if (mbean.getSuccess() == 0) {
                                pcid = mbean.getData().getPcid();
                                task_id1 = mbean.getData().getTask_id();
                                djs_time = mbean.getData().getDjs_time();
                                // Saving the ids lets a later launch with a "time" extra, and the
                                // retry view, poll for the same code.
                                SPUtils.setSP(WxCodeActivity.this, FHConfig.KEY_REFER_PCID, pcid);
                                SPUtils.setSP(WxCodeActivity.this, FHConfig.KEY_REFER_TASKID, task_id1);
                                // 5s 轮询一次...
                                rxTimer.interval(1000, 5 * 1000, new RxTimer.RxAction() {
                                    @Override
                                    public void action(long number) {
                                        pcwechatGetQrcode(uid, pcid, task_id1);
                                    }
                                });
                            } else {
                                //拉起一个dialog 提示
                                new PersonnelDialogHelptwo().showDownloadDialog(WxCodeActivity.this, mbean.getMsg(), "确定", new PersonnelDialogHelptwo.ClickListener() {
                                    @Override
                                    public void confirm() {
                                        finish();
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // Parse failures show the same toast as a network error.
                            e.printStackTrace();
                            ToastUtils.showToast(WxCodeActivity.this, "请求失败");
                        }

                    }

                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(WxCodeActivity.this, "请求失败");
                    }
                });
    }

    //查询是否已扫码，然后关闭页面
    private void scanningSucceed(String uid, String pcid, String task_id) {
        // Calls the same endpoint as the poll, but only to read whether anyone has scanned the
        // code. finish() in onComplete runs whether or not status was read, so the page closes
        // after any non-error response; on a network error it stays open and shows a toast.
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_pcwechatGetQrcode)
                .params("uid", uid)
                .params("pcid", pcid)
                .params("task_id", task_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        int tag = response.code();
                        Log.d("okgo的返回结果", body);
                        if (response.code() == 401) {
                            alertmessage(WxCodeActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            pcwechatQrcodeBean str = JsonUtils.fromJson(body, pcwechatQrcodeBean.class);
                            bean = str.getResult();
                            if (bean.getSuccess() == 0) {
                                status = bean.getStatus();//是否有1人扫过微信码0否 1是
                            }
                        } catch (Exception e) {

                        }

                    }

                    public void onComplete() {
                        // status is null if no query has succeeded yet, and then the visibility is
                        // left unchanged.
                        if (status != null) {
                            if (status.equals("1")) {//扫过微信码 影藏
                                ly_djs.setVisibility(View.GONE);
                            } else {
                                ly_djs.setVisibility(View.VISIBLE);
                            }
                        }
                        finish();
                    }

                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(WxCodeActivity.this, "请求失败");
                    }
                });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_left://返回
                // The page closes later, in scanningSucceed's onComplete, and not here.
                scanningSucceed(uid, pcid, task_id1);
                break;
            case R.id.btn_share://分享
                //截屏获得图片
                Bitmap bitmap = takeScreenShotOfView(activityMain);
                ShareUtils.shareRecommend(this, bean.getQrcode(), SHARE_MEDIA.WEIXIN, bitmap);
                break;
            case R.id.rl_jiazaishibai:
                webview.setVisibility(View.VISIBLE);
                rl_dialog.setVisibility(View.VISIBLE);
                rl_jiazaishibai.setVisibility(View.GONE);
                // Reads the ids from preferences rather than the fields, so the retry works on
                // both entry paths.
                String pcid = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_REFER_PCID, "");
                String task_id1 = (String) SPUtils.getSp(WxCodeActivity.this, FHConfig.KEY_REFER_TASKID, "");
                pcwechatGetQrcode(uid, pcid, task_id1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the poll and the countdown here keeps their callbacks from touching views or
        // calling deletePc after the page is gone.
        rxTimer.cancel();
        if (mdDisposable != null) {
            mdDisposable.dispose();
        }
    }


    @Override
    public boolean onKeyDown(int KeyCode, KeyEvent event) {
        if (KeyCode == KeyEvent.KEYCODE_BACK) {
            // Starts the status query; finish() comes from scanningSucceed after a response.
            scanningSucceed(uid, pcid, task_id1);
        }
        // Returns false without calling super, so this method reports the key as not handled.
        return false;

    }

    /**
     * Renders the view through its drawing cache into a Bitmap. The cache must be built first, and
     * the Bitmap is taken from it before the cache is switched off and released.
     */
    public Bitmap takeScreenShotOfView(View v) {
        // 打开图像缓存
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);

        // 得到可视化缓存，转成Bitmap
        Bitmap bm = Bitmap.createBitmap(v.getDrawingCache());
        // 释放可视化缓存
        v.setDrawingCacheEnabled(false);

        return bm;
    }
}
