/*
 * Shows the user's cloud video list, deletes one video after a confirmation dialog, and submits
 * the id and state of every listed video in one save request. onCreate wires the views and the
 * adapter, reads the uid from shared preferences and calls getDyList. getDyList is called again
 * when the string "refresh" arrives on EventBus and after each successful delete; its response
 * replaces dataBeanList and the adapter's contents. The save button builds its payload from
 * dataBeanList as getDyList last set it. Each request runs on the io scheduler and reports back on
 * the main thread; only the list request's subscription is kept in mDisposables, which onDestroy
 * disposes.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.wode.bean.CloundDouyinBean;
import com.meldazo.mendian.activity.wode.bean.SavedataBean;
import com.meldazo.mendian.activity.wode.bean.mineBaseBean;
import com.meldazo.mendian.activity.wode.dialog.MyDialog;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.CloundDouyinAdapter;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

//云抖音设置
public class CloundDouyinActivity extends BaseActivity implements View.OnClickListener{
    private ImageView backIv;
    private TextView titleTv;

    private ImageView mEmptyView;

    private RelativeLayout mRlHuodong;

    private EmptyRecyclerView mRecyclerView;
    private CloundDouyinAdapter mAdapter;
    /**
     * Holds the beans from the latest successful list response; the save button reads this list to
     * build its payload.
     */
    private List<CloundDouyinBean.ResultBean.DataBean> dataBeanList = new ArrayList<>();
    private RelativeLayout rl_bangzhu;
    private RelativeLayout rl_add;
    private RelativeLayout rl_yingyongselect;
    private RelativeLayout rl_huodong;
    /**
     * Scratch list for the save payload, cleared and refilled on every save tap.
     */
    private List<SavedataBean> List = new ArrayList<>();
    private Context mcontext;
    /**
     * Collects the list request's subscription so onDestroy can cancel a request that is still
     * pending.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_douyin);
        mcontext=this;
        // Must run first: initData and the lines below use the views that initView looks up.
        initView();
        // Registers so onEvent receives strings posted on the default bus; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云抖音");
        setTextBold(titleTv);
        initData();
        // Read into a field so later refreshes and the reload after a delete reuse it; an empty
        // string is the default when no uid is stored.
        uid = (String) SPUtils.getSp(CloundDouyinActivity.this, FHConfig.KEY_USER_UID,"");
        getDyList(uid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels a pending list request so its onNext never touches the adapter after the screen
        // is gone.
        mDisposables.dispose();
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));   //item 的边距
        mAdapter = new CloundDouyinAdapter(this, dataBeanList);
        // The adapter's delete callback only passes the item's dy_id on to the confirmation
        // dialog; nothing is sent until the user confirms.
        mAdapter.setOnItemViewClickListener(new CloundDouyinAdapter.OnItemViewClickListener() {
            @Override
            public void Delete(CloundDouyinBean.ResultBean.DataBean datplist) {
                final String id=datplist.getDy_id();
           showDownloadDialog(id);
            }
        });
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);

        // Item taps are received but perform no action.
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<CloundDouyinBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(CloundDouyinBean.ResultBean.DataBean datplis, int datapos) {
            }
        });
    }

    private void initView() {
        mEmptyView = (ImageView) findViewById(R.id.empty_iv);
        mRlHuodong = (RelativeLayout) findViewById(R.id.rl_huodong);
        mRlHuodong.setOnClickListener(this);
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.recyleview);
        rl_bangzhu = (RelativeLayout) findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv= (TextView) findViewById(R.id.centerTv);
        backIv= (ImageView) findViewById(R.id.leftIv);
        rl_add= (RelativeLayout) findViewById(R.id.rl_add);
        rl_add.setOnClickListener(this);
        rl_yingyongselect= (RelativeLayout) findViewById(R.id.rl_yingyongselect);
        rl_yingyongselect.setOnClickListener(this);
        // Same view id as mRlHuodong, so both fields refer to one view and its taps reach the
        // rl_huodong case below.
        rl_huodong= (RelativeLayout) findViewById(R.id.rl_huodong);
        rl_huodong.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv://返回
                finish();
                break;
            case R.id.rl_bangzhu:
                    WebActivitytwo.runActivity(CloundDouyinActivity.this, "", "https://mp.weixin.qq.com/s/s61mPJPlva5-VVKQVTo6sA");

                break;
            case R.id.rl_add://添加视频
                ShowAty.addVideoActivity(CloundDouyinActivity.this);
                break;
            case R.id.rl_yingyongselect:
                // Cleared first so repeated taps don't append the same videos again.
                List.clear();
                for (int i = 0; i < dataBeanList.size(); i++) {
                    SavedataBean sa=new SavedataBean();
                    sa.setId( dataBeanList.get(i).getDy_id());
                    sa.setState( dataBeanList.get(i).getState());
                    List.add(sa);
                }
             // One JSON object per listed video with its id and state; with two videos the payload
             // is a two-element array, and with an empty list it is an empty array.
             String   jsonStr = new Gson().toJson(List);

                // The whole JSON string is sent as the value of the single "id" parameter.
                save(jsonStr);
                break;
            case R.id.rl_huodong:
                ShowAty.SetActivity(CloundDouyinActivity.this);
                break;
        }
    }
    private String uid;
    private void getDyList(String uid) {
        // Posts the uid with an empty page value and no caching, so every call goes to the network
        // and returns the whole list.
        Observable<Response<String>> result = OkGo.<String>post(HttpConstants.URi_device_DevTool_dyList)//
                .params("uid", uid)//
                .params("page","")//
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        // The request runs on the io scheduler and results come back on the main thread, because
        // onNext updates the adapter and shows toasts.
        result.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        // Registered here so onDestroy can cancel this request.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> stringResponse) {
                        String result = stringResponse.body();
                        Log.d("okgo的返回结果",result);
                        int ok = stringResponse.code();
                        // A 401 shows the re-login alert, but the body is still parsed below.
                        if (ok == 401) {
                            alertmessage(CloundDouyinActivity.this, "联网超时,请重新登录");
                        }
                        // Any exception while parsing or reading the body is swallowed, so the
                        // current list stays as it is and nothing is shown.
                        try {
                            CloundDouyinBean datali = JsonUtils.fromJson(result, CloundDouyinBean.class);
                            // Status 0 marks success; the server list replaces the field itself,
                            // so the next save serialises these beans.
                            if (datali.getStatus() == 0) {
                                dataBeanList=datali.getResult().getData();
                                mAdapter.upDate(dataBeanList);
                            } else {
                                // For any other status the server's message is shown and the list
                                // is left unchanged.
                                ToastUtils.showToast(CloundDouyinActivity.this, datali.getResult().getMsg());
                            }
                        } catch (Exception ex) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CloundDouyinActivity.this,"请求失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    /**
     * Called by EventBus for every String event; only "refresh" reloads the list, and null or
     * other strings are ignored.
     */
    public void onEvent(String msgEvent) {
        if (msgEvent != null) {
            if (msgEvent.equals("refresh")) {
                getDyList(uid);
            }
        }
    }


    /**
     * 删除
     *
     */
    private void delete(String id) {
        // Posts the video's dy_id as "id"; this subscription is not added to mDisposables.
        final Observable<Response<String>> result = OkGo.<String>post(HttpConstants.URi_device_DevTool_deleteVideo)//
                .params("id", id)//
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        result.subscribeOn(Schedulers.io())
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
                        // result 为最终结果，不过是String类型
                        String result = stringResponse.body();
                        try {
                            mineBaseBean base = JsonUtils.fromJson(result, mineBaseBean.class);
                            // On success the whole list is fetched again, so the deleted video
                            // drops out of the adapter.
                            if (base.getStatus() == 0) {
                                getDyList(uid);
                            } else {
                                ToastUtils.showToast(mcontext, base.getResult().getMsg());
                            }
                        } catch (Exception ex) {
                            // A body that cannot be parsed shows the same generic failure toast as
                            // a network error.
                            ToastUtils.showToast(mcontext, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(mcontext, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * 设置弹窗
     */
    private void showDownloadDialog(final String id) {
        //dialog参数设置
        final Dialog dialog = new Dialog(mcontext, R.style.DialogStyle);  //自定义dialog
        dialog.setCancelable(false); //不能用“返回键”取消
        dialog.setCanceledOnTouchOutside(false); //触摸屏幕Dialog以外的地方是否能取消

        //设置内容
        View localView = LayoutInflater.from(mcontext).inflate(R.layout.item_delete, null);
        // The inflated layout supplies the title, message and the two buttons looked up below.
        dialog.setContentView(localView);
        TextView tv_title = (TextView) localView.findViewById(R.id.tv_title);
        TextView tvSexCancel = (TextView) localView.findViewById(R.id.tvSexCancel);
        TextView tvPhone = (TextView) localView.findViewById(R.id.tvPhone);
        TextView tvSexSend = (TextView) localView.findViewById(R.id.tvSexSend);
        tv_title.setText("温馨提示");
        // The message is run through Html.fromHtml so that any markup in it is rendered rather
        // than shown as text.
        tvPhone.setText(Html.fromHtml("确定要删除该视频吗？"));
        // Tapping the message text opens a web page in WebActivitytwo; this does not dismiss the
        // dialog.
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebActivitytwo.runActivity(mcontext, "", "http://www.vendor.example/public/statement/statement");
            }
        });

        //设置控件监听
        tvSexSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // delete only starts an asynchronous request, so the dialog closes at once without
                // waiting for the result.
                delete(id);

                dialog.dismiss();
            }

        });
        tvSexCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        //设置Dialog的属性
        Window dialogWindow = dialog.getWindow();
        // The window attributes are changed after setContentView so the dialog spans the screen
        // width and sits centred.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = MyDialog.getScreenWidth(mcontext);
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setAttributes(params);

        dialog.show();
    }
    /**
     * 更新
     *
     */
    private void save(String savejson) {

        // The JSON array built in onClick is posted as the single "id" parameter.
        final Observable<Response<String>> result = OkGo.<String>post(HttpConstants.URi_device_DevTool_saveChoose)//
                .params("id", savejson)//
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());
        result.subscribeOn(Schedulers.io())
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
                        // result 为最终结果，不过是String类型
                        String result = stringResponse.body();
                        Log.d("okgo的返回结果",result);
                        int ok = stringResponse.code();
                        // As in getDyList, a 401 shows the re-login alert and parsing still goes
                        // on.
                        if (ok == 401) {
                            alertmessage(CloundDouyinActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            mineBaseBean base = JsonUtils.fromJson(result, mineBaseBean.class);
                            // Success and failure both just toast the server's message; the list
                            // is not reloaded after a save.
                            if (base.getStatus() == 0) {
                                ToastUtils.showToast(CloundDouyinActivity.this, base.getResult().getMsg());

                            }
                            else {
                                ToastUtils.showToast(CloundDouyinActivity.this, base.getResult().getMsg());
                            }
                        } catch (Exception ex) {
                            // A body that cannot be parsed gives the generic failure toast.
                            ToastUtils.showToast(CloundDouyinActivity.this, "请求失败");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CloundDouyinActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
