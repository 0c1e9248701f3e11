/*
 * Lets the user submit a video share link tied to the logged-in user id. onCreate sets up the
 * title bar and reads the uid from shared preferences. Tapping the submit button checks that the
 * link is not empty, then posts the uid and link with OkGo, wrapped as an RxJava Observable. The
 * request runs on an io thread and its result is handled on the main thread. A status of 0 closes
 * the screen and posts "refresh" on EventBus; any other status shows the server's message.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.mineBaseBean;
import com.meldazo.mendian.util.ToastUtils;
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

/**
 * 新增视频
 */
public class addVideoActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleTv;
    private ImageView backIv;
    private Button mPwdButton;
    private EditText et_link;
    /**
     * Read once in onCreate, with "" as the default when nothing is stored, and sent as a
     * parameter with every post.
     */
    private String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addvideo);
        initView();
        // The shared title-bar views are made visible here; only the back icon gets a click
        // listener in onCreate.
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("新增视频");
        setTextBold(titleTv);
        // KEY_USER_UID is the preference key that holds the logged-in user id.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
        mPwdButton = (Button) findViewById(R.id.pwd_button);
        et_link = (EditText) findViewById(R.id.et_link);
        // Only the submit button is wired here; the back listener is added in onCreate.
        mPwdButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.pwd_button:
                //判断分享链接栏
                if (et_link.getText().toString().equals("")) {
                    ToastUtils.showToast(this, "请添加分享链接");
                } else {
                    // A new request is built on every tap; the button is disabled until the
                    // request ends, so a link is not posted again meanwhile. NO_CACHE makes every
                    // post go to the server.
                    mPwdButton.setEnabled(false);
                    Observable<Response<String>> stringResponse = OkGo.<String>post(HttpConstants.URi_device_DevTool_addVideo)
                            .params("uid", uid)
                            .params("link", et_link.getText().toString())
                            .converter(new StringConvert())
                            .cacheMode(CacheMode.NO_CACHE)
                            .adapt(new ObservableResponse<String>());

                    stringResponse
                            // 网络请求在工作线程中进行的
                            .subscribeOn(Schedulers.io())
                            .doOnSubscribe(new Consumer<Disposable>() {
                                @Override
                                public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                                }
                            })
                            // rxJava相关的东西在UI线程中进行
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Response<String>>() {
                                @Override
                                public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                                    // The raw body string is parsed below as mineBaseBean.
                                    String data = response.body();
                                    Log.d("okgo的返回结果", data);
                                    // A 401 response only raises the re-login alert; the body is
                                    // still parsed after it.
                                    if (response.code() == 401) {
                                        alertmessage(addVideoActivity.this, "联网超时,请重新登录");
                                    }
                                    try {
                                        // A body that cannot be parsed, or that lacks the expected
                                        // fields, ends in the catch block with a generic failure
                                        // toast.
                                        mineBaseBean jsonobject = JsonUtils.fromJson(data, mineBaseBean.class);
                                        if (jsonobject.getStatus() == 0) {
                                            // The screen finishes first, then "refresh" is posted
                                            // so that subscribers elsewhere can reload.
                                            finish();
                                            EventBus.getDefault().post("refresh");
                                        } else {
                                            // A non-zero status shows the server's message and
                                            // keeps the screen open; onComplete then re-enables
                                            // the button so the user can retry.
                                            ToastUtils.showToast(addVideoActivity.this, jsonobject.getResult().getMsg());
                                        }
                                    } catch (Exception e) {
                                        ToastUtils.showToast(addVideoActivity.this, "请求失败");
                                    }
                                }

                                @Override
                                public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                                    e.printStackTrace();
                                    // After an error RxJava does not call onComplete, so the
                                    // button has to be re-enabled here as well.
                                    mPwdButton.setEnabled(true);
                                    ToastUtils.showToast(addVideoActivity.this, "请求失败");
                                }


                                @Override
                                public void onComplete() {
                                    // Called after onNext on a normal finish, whatever status the
                                    // server returned.
                                    mPwdButton.setEnabled(true);
                                }
                            });
                }
        }

    }


}
