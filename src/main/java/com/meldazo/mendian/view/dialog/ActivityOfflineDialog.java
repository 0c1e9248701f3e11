/*
 * Confirmation dialog that takes an activity offline once the sure button is tapped. It posts the
 * stored id and the signed-in user's uid through OkGo, wrapped as an RxJava Observable. The
 * request runs on the IO scheduler, and the main thread toasts the JSON result's message. When the
 * success flag is "0", the dialog dismisses itself and posts the string event "clo_refresh" on
 * EventBus. A 401 status also shows a separate alert through alertmessage, and onCreate must run
 * first because it inflates the layout and binds both buttons.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.meldazo.base.dialog.PersonnelDialogHelptwo;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class ActivityOfflineDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_offine_cancel;
    private TextView tv_offine_sure;
    /**
     * Sent as the "id" request parameter and fixed at construction.
     */
    private String id;

    /**
     * Assigned in onCreate from the widget's showDialog factory, so it exists from the moment the
     * dialog is created.
     */
    com.meldazo.mendian.widget.LoadingDialog loadingDialog;

    public ActivityOfflineDialog(@NonNull Context context, String id) {
        super(context);
        this.mContext = context;
        this.id = id;
    }

    /**
     * 请求网络,将活动下线
     */

    private void fissionOffline() {


        // Builds a POST with id and uid, a string converter and no caching; adapt turns it into a
        // cold Observable, so no request goes out until subscribe below.
        final Observable<Response<String>> response = OkGo.<String>post(HttpConstants.URi_device_DevFission_fissionOffline)
                .params("id", id)
                .params("uid", ProfileSpUtils.getInstance().getUserProfie().getUuid())
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());

        // Network work runs on the IO pool, and observeOn moves onNext and onError to the main
        // thread, which the toasts and dismiss need.
        response.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {


                        String body = stringResponse.body();
                        Log.d("okgo的返回结果",body);

                        // A 401 shows the re-login alert but does not return, so the same body is
                        // still parsed below and may add a toast.
                        if (stringResponse.code()==401){
                            String shibai = "联网超时,请重新登录";
                            alertmessage(mContext,shibai);
                        }

                        try{
                            JSONObject object = new JSONObject(body);

                            String result1 = object.optString("result");
                            Log.d("okgo的返回结果result",result1);
                            // Expects {"result":{"msg":...,"success":...}}. A non-JSON body or a
                            // missing key throws, and the catch shows a failure toast.
                            JSONObject result = object.getJSONObject("result");
                            String msg = result.getString("msg");
                            String success = result.getString("success");
                            Log.d("okgo的返回结果msg",msg);


                            ToastUtils.showToast(mContext,msg);
                            // Only the exact string "0" counts as success; for example, success
                            // "1" toasts msg and leaves the dialog open for another tap.
                            if (success.equals("0")){
                                dismiss();
                                // Posted after dismiss; the event is the bare string
                                // "clo_refresh", not a typed object, so receivers must handle a
                                // String event.
                                EventBus.getDefault().post("clo_refresh");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        Toast.makeText(mContext, "请求失败", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 请求失败,弹出dialog提示
     */


    public void alertmessage(Context context, String message) {

        // Shows a one-button message dialog on the given context; the confirm callback is empty,
        // so the tap adds no action of its own here.
        PersonnelDialogHelptwo personnelDialogHelp = new PersonnelDialogHelptwo();
        personnelDialogHelp.showDownloadDialog(context, message, "确定", new PersonnelDialogHelptwo.ClickListener() {

            @Override
            public void confirm() {

            }

        });


    }

    @Override
    public void onClick(View view) {
        // close and tv_offine_cancel both just dismiss, and only tv_offine_sure starts the offline
        // request.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tv_offine_cancel:
                dismiss();
                break;
            case R.id.tv_offine_sure:
                fissionOffline();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_activity_offline);

        loadingDialog = com.meldazo.mendian.widget.LoadingDialog.showDialog(mContext, "加载中...");

        // Lookups come after setContentView, because before it findViewById has no layout to
        // search.
        tv_offine_cancel = findViewById(R.id.tv_offine_cancel);
        tv_offine_cancel.setOnClickListener(this);
        tv_offine_sure = findViewById(R.id.tv_offine_sure);
        tv_offine_sure.setOnClickListener(this);
    }
}
