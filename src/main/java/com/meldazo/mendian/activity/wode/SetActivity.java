/*
 * Shows four on/off settings as switches, loads their current values from the server and posts
 * every change back. onCreate finds the views, reads the user id from shared preferences and calls
 * toolSet, whose response goes to initdata; initdata fills the shared setStutasBean, sets each
 * switch and attaches its listener. Each toggle writes one flag into setStutasBean and calls
 * toolUpdate, which sends all four flags as JSON. pendingUpdates counts requests in flight, so
 * only the last one to finish calls rebind, which detaches the listeners before initdata runs
 * again.
 */
package com.meldazo.mendian.activity.wode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.SetStutasBean;
import com.meldazo.mendian.activity.wode.bean.ToolSetBean;
import com.meldazo.mendian.util.ToastUtils;
import com.google.gson.Gson;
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

/**
 * Description: 设置
 */

public class SetActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleTv;
    private ImageView backIv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("应用设置");
        setTextBold(titleTv);
        // Read once here; toolSet sends it as the uid parameter.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        aSwitch = (Switch) findViewById(R.id.switch1);
        aSwitch2 = (Switch) findViewById(R.id.switch2);
        aSwitch3 = (Switch) findViewById(R.id.switch3);
        aSwitch4 = (Switch) findViewById(R.id.switch4);


        // Called only after the four switches are found, because its response handler calls
        // initdata, which uses them.
        toolSet();

    }

    private void initView() {
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
    }

    private EditText et_link;
    private Switch aSwitch;
    private Switch aSwitch2;
    private Switch aSwitch3;
    private Switch aSwitch4;
    private String uid;
    private Button mPwdButton;
    private SetStutasBean setStutasBean;
    /**
     * Incremented when toolUpdate sends a request and decremented in its onNext or onError;
     * switches are rebound only when it is back to zero. Example: two quick toggles raise it to 2,
     * the first reply drops it to 1 and changes nothing, and the second drops it to 0 and rebinds.
     */
    private int pendingUpdates;

    /**
     * Listeners must be cleared first because initdata calls setChecked, and a listener still
     * attached would take that as a user toggle and send another toolUpdate.
     */
    private void rebind(ToolSetBean.ResultBean.DataBean data) {
        aSwitch.setOnCheckedChangeListener(null);
        aSwitch2.setOnCheckedChangeListener(null);
        aSwitch3.setOnCheckedChangeListener(null);
        aSwitch4.setOnCheckedChangeListener(null);
        initdata(data);
    }


    /**
     * This binds the four server flags to the switches. It runs on first load and again when a
     * toolUpdate succeeds or fails with no other update pending, which rebuilds setStutasBean and
     * replaces the listeners. A null flag from the server makes the equals() calls below throw.
     */
    private void initdata(final ToolSetBean.ResultBean.DataBean data1) {

        String fans = data1.getFans();
        final String fission = data1.getFission();
        final String assemble = data1.getAssemble();
        final String bargain = data1.getBargain();

        //设置参数实体类
        setStutasBean = new SetStutasBean();
        setStutasBean.setFans(fans);
        setStutasBean.setFission(fission);
        setStutasBean.setAssemble(assemble);
        setStutasBean.setBargain(bargain);

        // A value of "1" shows the switch off; any other value, such as "0", shows it on. On first
        // load no listener is attached yet, so these setChecked calls send nothing.
        if (fans.equals("1")) {
            aSwitch.setChecked(false);
        } else {
            aSwitch.setChecked(true);
        }
        aSwitch.setSwitchTextAppearance(SetActivity.this, 0);


        // The listener copies the new state into the shared setStutasBean and posts the whole
        // bean. Example: with fans "1" shown off, checking aSwitch sets fans to "0", and
        // toolUpdate sends it along with the other three flags unchanged.
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开  0;
                    setStutasBean.setFans("0");
                    toolUpdate(data1,setStutasBean);

                } else {
                    //关 1
                    setStutasBean.setFans("1");
                    toolUpdate(data1,setStutasBean);
                }
            }
        });

        // fission, assemble and bargain below follow the same mapping and listener pattern as
        // fans, on aSwitch2, aSwitch3 and aSwitch4.
        if (fission.equals("1")) {
            aSwitch2.setChecked(false);
        } else {
            aSwitch2.setChecked(true);
        }
        aSwitch2.setSwitchTextAppearance(SetActivity.this, 0);


        aSwitch2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开  0;
                    setStutasBean.setFission("0");
                    toolUpdate(data1,setStutasBean);

                } else {
                    //关 1
                    setStutasBean.setFission("1");
                    toolUpdate(data1,setStutasBean);
                }
            }
        });

        if (assemble.equals("1")) {
            aSwitch3.setChecked(false);
        } else {
            aSwitch3.setChecked(true);
        }
        aSwitch3.setSwitchTextAppearance(SetActivity.this, 0);


        aSwitch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开  0;
                    setStutasBean.setAssemble("0");
                    toolUpdate(data1,setStutasBean);

                } else {
                    //关 1
                    setStutasBean.setAssemble("1");
                    toolUpdate(data1,setStutasBean);
                }
            }
        });

        if (bargain.equals("1")) {
            aSwitch4.setChecked(false);
        } else {
            aSwitch4.setChecked(true);
        }
        aSwitch4.setSwitchTextAppearance(SetActivity.this, 0);


        aSwitch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //开  0;
                    setStutasBean.setBargain("0");
                    toolUpdate(data1,setStutasBean);

                } else {
                    //关 1
                    setStutasBean.setBargain("1");
                    toolUpdate(data1,setStutasBean);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv://返回
                finish();
                break;
        }
    }


    private void toolSet() {
        // Caching is off, so each opening of the screen reads the current server values.
        PostRequest postRequest = OkGo.<String>post(HttpConstants.URi_device_DevTool_toolSet)
                .params("uid", uid);

        PostRequest postRequest2 = (PostRequest) postRequest.converter(new StringConvert());
        ((Observable<Response<String>>) postRequest2.cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>()))
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Keeps the parsed data; initdata gets this same object, which the switch
                    // listeners then capture for their toolUpdate calls.
                    private ToolSetBean.ResultBean.DataBean data;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String body = response.body();
                        Log.d("okgo的返回结果", body);
                        // After the 401 alert, parsing still goes on; any exception from parsing
                        // or from a missing result falls into the empty catch and leaves the
                        // switches unbound.
                        if (response.code() == 401) {
                            alertmessage(SetActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            ToolSetBean toolDeviceBean = JsonUtils.fromJson(body, ToolSetBean.class);

                            int status = toolDeviceBean.getStatus();
                            // Status 0 carries the data to bind; any other status shows the
                            // server's message instead.
                            if (status == 0) {
                                ToolSetBean.ResultBean result = toolDeviceBean.getResult();
                                data = result.getData();

                                //调用
                                initdata(data);

                            } else {
                                ToastUtils.showToast(SetActivity.this, toolDeviceBean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(SetActivity.this, "请求失败");
                    }
                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     *  应用设置开关
     */
    private void toolUpdate(final ToolSetBean.ResultBean.DataBean data, SetStutasBean setStutasBean) {

        // The id comes from the data bound when the listener was created.
        String tool_id = data.getTool_id();
        // Counted before the request is built; onNext or onError lowers it again.
        pendingUpdates++;
        Gson gson = new Gson();
        // The whole bean is serialized under setState, so each request states all four flags, not
        // just the one toggled.
        String s = gson.toJson(setStutasBean);
        PostRequest postRequest = OkGo.<String>post(HttpConstants.URi_device_DevTool_toolUpdate)
                .params("id", tool_id).params("setState",s);

        PostRequest postRequest2 = (PostRequest) postRequest.converter(new StringConvert());
        ((Observable<Response<String>>) postRequest2.cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>()))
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
                    public void onNext(@NonNull Response<String> response) {
                        // Lowered before parsing, so a reply that fails to parse or has a non-zero
                        // status still lowers the count; in those cases no rebind happens and the
                        // switches keep the user's states.
                        pendingUpdates--;
                        String body = response.body();
                        Log.d("okgo的返回结果", body);
                        if (response.code() == 401) {
                            alertmessage(SetActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            ToolSetBean toolDeviceBean = JsonUtils.fromJson(body, ToolSetBean.class);

                            int status = toolDeviceBean.getStatus();
                            if (status == 0) {
                                ToolSetBean.ResultBean result = toolDeviceBean.getResult();
                                ToolSetBean.ResultBean.DataBean updatedData = result.getData();

                                //调用
                                if (pendingUpdates == 0) {
                                    rebind(updatedData);
                                }

                            }
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // The user is told, and unless another update is still pending the
                        // switches are set back to the last confirmed state.
                        pendingUpdates--;
                        e.printStackTrace();
                        ToastUtils.showToast(SetActivity.this, "请求失败");
                        if (pendingUpdates == 0) {
                            rebind(data);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
