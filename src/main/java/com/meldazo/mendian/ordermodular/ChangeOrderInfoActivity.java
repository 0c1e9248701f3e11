/*
 * A screen that lists the change history for one order. onCreate reads the order number from the
 * launching intent, builds the list and reads the user id from shared preferences. It then posts
 * both values to the server through OkGo, adapted to an RxJava Observable. The response is parsed
 * on the main thread into ChangeOrderInfoBean. A status of 0 replaces the adapter's data, while
 * other statuses and failures show a toast. The request's Disposable is kept so onDestroy can
 * cancel it.
 */
package com.meldazo.mendian.ordermodular;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.meldazo.mendian.activity.wode.bean.SavedataBean;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.ordermodular.adapter.ChangeAdapter;
import com.meldazo.mendian.ordermodular.bean.ChangeOrderInfoBean;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChangeOrderInfoActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_add;
    private RelativeLayout rl_yingyongselect;
    private RelativeLayout rl_bangzhu;
    private RelativeLayout rl_huodong,mRlHuodong;
    private Context mcontext;

    private String uid,ordernum;
    /**
     * This is the list the adapter is built with, and each successful response replaces it
     * wholesale.
     */
    private List<ChangeOrderInfoBean.ResultBean.DataBean> dataBeanList = new ArrayList<ChangeOrderInfoBean.ResultBean.DataBean>();
    private EmptyRecyclerView mRecyclerView;
    private ChangeAdapter mAdapter;
    private boolean isRefresh = true;
    private int limt = 1;
    private View notDataView;
    private View errorView;
    private List<SavedataBean> List = new ArrayList<>();
    private TextView titleTv;
    private ImageView backIv;
    /**
     * Set in onSubscribe and disposed in onDestroy, so results are no longer delivered once the
     * screen is destroyed.
     */
    private Disposable mDisposable;


    /**
     * Posts uid and ordernum to the change-order-info endpoint with caching disabled. The call
     * runs on the io scheduler and results are delivered on the main thread, so the adapter can be
     * updated directly. ordernum must already be set, which onCreate does before calling this.
     */
    private void getDyList(String uid) {
        PostRequest<String> post = OkGo.<String>post(HttpConstants.URi_device_DevOrder_changeOrderInfo);
        post.params("uid", uid)
                .params("ordernum", ordernum)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())//回到主线程
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable disposable) {
                        mDisposable = disposable;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String s = response.body();
                        Log.d("okgo的返回结果", s);
                        // A 401 shows a re-login prompt, but the parsing below still runs on the
                        // same body.
                        if (response.code()==401){
                            alertmessage(ChangeOrderInfoActivity.this,"联网超时,请重新登录");
                        }
                        // Parse errors, including a missing result, show a failure toast and the
                        // list keeps its previous contents.
                        try {
                            ChangeOrderInfoBean bean = JsonUtils.fromJson(s, ChangeOrderInfoBean.class);
                            // Here status 0 means success, the opposite of the convention in
                            // LifeTreeConverterFactory.
                            if (bean.getStatus() == 0) {
                                // The adapter receives the new list through upDate, and the field
                                // is reassigned so later reads see the same list.
                                dataBeanList = bean.getResult().getData();
                                mAdapter.upDate(dataBeanList);
                            }else {
                                // Other statuses show the msg nested under result.
                                ToastUtils.showToast(ChangeOrderInfoActivity.this,bean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(ChangeOrderInfoActivity.this, "请求失败");
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Network and conversion failures get the same toast as a parse failure in
                        // onNext.
                        e.printStackTrace();
                        ToastUtils.showToast(ChangeOrderInfoActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Must run after initView, because it attaches the decoration, layout manager and adapter to
     * mRecyclerView. It must also run before getDyList, whose onNext calls mAdapter.upDate.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        int spacingInPixels = 20;
        final SpacesItemDecoration decoration=new SpacesItemDecoration(spacingInPixels);
        mRecyclerView.addItemDecoration(decoration);
        mAdapter = new ChangeAdapter(ChangeOrderInfoActivity.this, dataBeanList);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Item clicks are accepted but do nothing.
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ChangeOrderInfoBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(ChangeOrderInfoBean.ResultBean.DataBean item, int position) {
            }
        });
    }


    /**
     * Looks up the list and the title bar's back and title views that onCreate uses.
     */
    private void initView() {
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.recyleview);

        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon registers this listener, so a tap on it closes the screen.
        if (v.getId() == R.id.leftIv) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change);
        mcontext=ChangeOrderInfoActivity.this;
        // The launching intent must carry extras, and getString returns null if the ordernum key
        // is absent.
        ordernum=getIntent().getExtras().getString("ordernum");
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("修改金额历史");
        setTextBold(titleTv);
        initData();
        // Defaults to an empty string when no uid has been stored.
        uid = (String) SPUtils.getSp(ChangeOrderInfoActivity.this, FHConfig.KEY_USER_UID, "");
        getDyList(uid);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes only if a subscription was received and is still live.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }

    }
}
