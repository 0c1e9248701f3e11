/*
 * Screen that shows three order lists as swipeable tabs with an accordion page effect. onCreate
 * reads four string values passed in by the previous navigation, then builds the tabs and the
 * pager. getvideoStyle posts those values to a server endpoint through OkGo wrapped in RxJava. The
 * request runs on an I/O thread and the response is handled on the main thread.
 */
package com.billy.cc.demo.component.a;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.billy.cc.core.component.CCUtil;
import com.meldazo.base.NetUtils;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.ToastUtils;
import com.google.android.material.tabs.TabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ActivityA extends BaseActivity {

    private TabLayout mTab;
    private ViewPager mOrders;
    private String access_token;
    private String global_uid;
    private String global_version;
    private String uid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        //            获取前一个页面传递的值
        access_token = CCUtil.getNavigateParam(ActivityA.this, "access_token", null);
        global_uid = CCUtil.getNavigateParam(ActivityA.this, "global_uid", null);
        global_version = CCUtil.getNavigateParam(ActivityA.this, "global_version", null);
        uid = CCUtil.getNavigateParam(ActivityA.this, "uid", null);

        initView();
    }


    private void getvideoStyle() {
        // With no network connection a toast is shown and no request is built.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Builds a POST that carries the four stored values as parameters, converts the body to a
        // String and skips the cache so each call reaches the network. The call is then exposed as
        // an Observable.
        OkGo.<String>post(HttpConstants.URi_device_DevPerManager_storeInfo)
                .params("uid", uid)
                .params("access_token", access_token)
                .params("global_uid", global_uid)
                .params("global_version", global_version)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
                .subscribeOn(Schedulers.io())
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
                        Log.d("okgo的返回结果", stringResponse.body());
                        // Only HTTP 401 gets special handling, which asks the user to log in
                        // again; any other code is only logged.
                        if (stringResponse.code() == 401) {
                            alertmessage(ActivityA.this, "联网超时,请重新登录");
                        }
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        // Transport failures arrive here rather than in onNext, and the user sees
                        // only a generic failure toast.
                        e.printStackTrace();
                        ToastUtils.showToast(ActivityA.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    private void initView(){
        mTab = (TabLayout) findViewById(R.id.tab);
        mOrders = (ViewPager) findViewById(R.id.vp_orders);
        List<Fragment> fragmentList = new ArrayList<>();
        // Fragment i gets type i+1, so list types 1, 2 and 3 match the three titles by index.
        String[] title = {"待处理","处理中","已完成" };
        for (int i = 0; i < title.length; i++) {
            fragmentList.add(OdersListFragment.newInstance(i+1));
        }
        mOrders.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, title));
        // Passing true draws pages in reverse order, so the left page is drawn over its neighbour
        // during a swipe.
        mOrders.setPageTransformer(true, new AccordionTransformer());
        // The tab labels are taken from the adapter's getPageTitle.
        mTab.setupWithViewPager(mOrders);
        // Fixed mode spreads the three tabs evenly across the width instead of letting them
        // scroll.
        mTab.setTabMode(TabLayout.MODE_FIXED);
    }
}
