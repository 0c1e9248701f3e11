/*
 * Shows a horizontal row of video category tabs above a pager that holds one list page per
 * category. onCreate reads the navigation values and calls getvideoStyle, whose response builds
 * the pages and tabs through initView and titleRecycleview. A "VideoActivity_refresh" string
 * posted on EventBus leads to notificationRefresh, which tells the pages to reload and calls
 * getvideoStyletwo; that request either reselects the remembered tab or rebuilds everything when
 * the category ids changed. Tabs and pages are built from the same list in the same order, so a
 * tab index is also a page index.
 */
package com.meldazo.video;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.billy.cc.core.component.CCUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.NetUtils;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.L;
import com.meldazo.base.util.StringUtils;
import com.meldazo.base.util.ToastUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.video.gsyvideo.NoScrollViewPager;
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
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VideoActivity extends BaseActivity {

    /**
     * 存储各个TAB 页面的数据对象
     */
    private FragmentAdapter fragmentAdapter;
    /**
     * ViewPager控件实例
     */
    private NoScrollViewPager mOrders;
    /**
     * Adapter of the tab row; titleRecycleview replaces it with a new instance on every call.
     */
    private BaseQuickAdapter adapter;
    /**
     * Index of the last tapped tab. It starts at 0 and is reused when the titles are refreshed, so
     * the same tab stays selected; it goes back to 0 when the categories changed and the pages are
     * built again.
     */
    private int positiontwo = 0;
    /**
     * Style ids the pages were built from, in page order.
     */
    private String[] pageStyleIds;
    /**
     * Navigation values read in onCreate; the first three are only handed to each page fragment,
     * while uid is also the single parameter of both category requests.
     */
    private String access_token;
    private String global_uid;
    private String global_version;
    private String uid;
    /**
     * Subscription of the most recently started category request; each request overwrites it, and
     * onDestroy disposes it so that request delivers no more callbacks after the screen is gone.
     */
    private Disposable styleDisposable;


    /**
     * 获取视频分类 title
     */
    private void getvideoStyle() {
        // Without a connection the first load stops here and no tabs or pages are built; a later
        // refresh event can still build them through getvideoStyletwo.
        if (!NetUtils.isConnected(VideoActivity.this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // Posts uid to the category endpoint, takes the body as a plain string and skips the
        // cache, so each load gets the current categories.
        PostRequest<String> params = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoStyle)
                .params("uid", uid);
        Observable<Response<String>> observable;


        observable = params.converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());

        // The request runs on an IO thread, while every observer callback runs on the main thread,
        // which the toasts and the view building need.
        observable.subscribeOn(Schedulers.io())
                //在IO线程进行网络请求
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    // Filled by onNext and read by onComplete, which follows it on success; RxJava
                    // never calls onComplete after onError, so a failed request builds nothing.
                    private List<VideoStyleBean.ResultBean.DataBean> data;
                    private ArrayList<String> names;
                    private String[] nameids;

                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        styleDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String transdata = stringResponse.body();
                        Log.d("okgo的返回结果", transdata);
                        // A 401 only shows the re-login alert; parsing below still runs on the
                        // same body.
                        if (stringResponse.code() == 401) {
                            alertmessage(VideoActivity.this, "联网超时,请重新登录");
                        }
                        // Any parse or null failure is reported here with a toast. nameids then stays null and
                        // onComplete builds nothing.
                        try {
                            VideoStyleBean videoStyleBean = JsonUtils.fromJson(transdata, VideoStyleBean.class);
                            // Status 0 is success. Names and ids are copied in the order of data,
                            // so index i of both refers to the same category; for ids 1,2,5
                            // nameids becomes ["1","2","5"]. Any other status shows the server's
                            // message.
                            if (videoStyleBean.getStatus() == 0) {
                                data = videoStyleBean.getResult().getData();
                                names = new ArrayList<String>();
                                for (int i = 0; i < data.size(); i++) {
                                    names.add(data.get(i).getName());
                                }
                                nameids = new String[data.size()];
                                for (int i = 0; i < data.size(); i++) {
                                    nameids[i] = data.get(i).getStyle_id();
                                }


                            } else {
                                ToastUtils.showToast(VideoActivity.this, videoStyleBean.getResult().getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.showToast(VideoActivity.this, "数据异常");
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(VideoActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                        //请求失败或数据异常时没有可显示的分类
                        if (nameids != null) {
                            initView(names, nameids, data);
                        }
                    }
                });


    }

    /**
     * 刷新视频分类 title
     */
    private void getvideoStyletwo() {

        // Same request as getvideoStyle, but with no connectivity check and no toast when parsing
        // fails.
        PostRequest<String> params = OkGo.<String>post(HttpConstants.URi_device_DevVideo_videoStyle)
                .params("uid", uid);
        Observable<Response<String>> observable;


        observable = params.converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>());

        observable.subscribeOn(Schedulers.io())
                //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    private List<VideoStyleBean.ResultBean.DataBean> data;


                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        styleDisposable = d;
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> stringResponse) {
                        String transdata = stringResponse.body();
                        // An exception here shows nothing and leaves data null.
                        try {
                            VideoStyleBean videoStyleBean = JsonUtils.fromJson(transdata, VideoStyleBean.class);
                            if (videoStyleBean.getStatus() == 0) {
                                data = videoStyleBean.getResult().getData();

                            } else {
                                ToastUtils.showToast(VideoActivity.this, videoStyleBean.getResult().getMsg());
                            }
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(VideoActivity.this, "请求失败");

                    }

                    @Override
                    public void onComplete() {
                        //请求失败或数据异常时保留原有标题
                        if (data != null) {
                            // Builds the parallel names and ids exactly as getvideoStyle does, so
                            // the ids can be compared with pageStyleIds.
                            ArrayList<String> names = new ArrayList<String>();
                            String[] nameids = new String[data.size()];
                            for (int i = 0; i < data.size(); i++) {
                                names.add(data.get(i).getName());
                                nameids[i] = data.get(i).getStyle_id();
                            }
                            // Same categories: reselects positiontwo in the new list. Otherwise the
                            // pages no longer match the tabs, so both are built again from the
                            // first tab.
                            if (Arrays.equals(nameids, pageStyleIds)) {
                                // Equal ids mean an equal count, so positiontwo is still a valid
                                // index. Example: pages built from ids 1,2,5 and a response of
                                // 1,2,5 keeps the tab at index 2 selected; a response of 1,5
                                // rebuilds and selects index 0. When no pages were ever built,
                                // pageStyleIds is null, the comparison fails and the pages are
                                // built here.
                                refreshTitle(positiontwo, data);
                            } else {
                                positiontwo = 0;
                                initView(names, nameids, data);
                            }
                        }
                    }
                });


    }

    /**
     * 初始化页面TAB
     */
    @SuppressWarnings("unchecked")
    private void initView(List<String> names, String[] nameids, List<VideoStyleBean.ResultBean.DataBean> data) {
        //返回
        findViewById(R.id.retrieve_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }

        });
        // The pager field is also read by the tab click listener, so it must be set before the tab
        // row gets clicks.
        mOrders = (NoScrollViewPager) findViewById(R.id.vp_orders);
        //页面利用容器集合添加
        List<Fragment> orders = new ArrayList<Fragment>();
        for (int i = 0; i < names.size(); i++) {
            // Each page gets its 1-based position, the navigation values and the style id at the
            // same index, so names and nameids must have the same length.
            orders.add(OdersListFragment.newInstance((i + 1), access_token, global_uid, global_version, uid, nameids[i]));

        }
        // Recorded for getvideoStyletwo, which compares a new response with these ids to choose
        // between reselecting a tab and rebuilding.
        pageStyleIds = nameids;
        //实例化适配器
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), orders, names);
        //设置适配器的数据源
        mOrders.setAdapter(fragmentAdapter);

        // With swiping off, the pager moves with the tab row, whose click listener calls
        // setCurrentItem.
        mOrders.setNoScroll(true); //set ViewPager is not scroll

        // The first category starts selected when there is one.
        if (!data.isEmpty()) {
            // Guarded because titleRecycleview calls data.get on the position, which throws on an
            // empty list; with no categories the tab row stays unset.
            titleRecycleview(0, data);
        }

    }

    /**
     * Fragments refresh through a broadcast string, and the titles refresh through a new request
     * (which builds the pages again when the categories changed).
     */
    private void notificationRefresh() {
        //刷新fragment列表
        EventBus.getDefault().post("fragment_refresh");
        //刷新title
        getvideoStyletwo();
    }

    /**
     * 刷新title
     */
    private void refreshTitle(int position, List<VideoStyleBean.ResultBean.DataBean> data) {
        // The list comes from a fresh response whose items all start unselected, so only position
        // ends up marked.
        titleRecycleview(position, data);
    }

    /**
     * recycleview
     */
    private void titleRecycleview(int positionet, List<VideoStyleBean.ResultBean.DataBean> data) {
        // The layout manager and adapter are created anew on each call and replace whatever the
        // row showed before.
        RecyclerView rvStyleTabs = (RecyclerView) findViewById(R.id.esdfewfsdfsgahge);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStyleTabs.setLayoutManager(mLayoutManager);

        // Parsed items have select false by default, so after this line one tab is selected.
        data.get(positionet).setSelect(true);

        adapter = new BaseQuickAdapter<VideoStyleBean.ResultBean.DataBean, BaseViewHolder>(R.layout.item_rl_tab, data) {
            @Override
            protected void convert(BaseViewHolder helper, VideoStyleBean.ResultBean.DataBean item) {
                // An empty num or "0" shows the name alone; any other count is appended in
                // brackets, so name A with num "2" shows "A(2)".
                String num = item.getNum();
                if (StringUtils.isEmpty(num)) {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.img_modify), "", item.getName());
                } else if (num.equals("0")) {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.img_modify), "", item.getName());
                } else {
                    WidgetTools.setTextfive((TextView) helper.getView(R.id.img_modify), "", item.getName() + "(" + num + ")");
                }
                RelativeLayout view_indicator = (RelativeLayout) helper.getView(R.id.view_indicator);
                TextView textView = (TextView) helper.getView(R.id.img_modify);
                // The selected tab is drawn bold with its indicator shown; every other tab is
                // plain with the indicator taken out of the layout.
                if (item.isSelect()) {


                    setTextBold(textView);
                    view_indicator.setVisibility(View.VISIBLE);
                } else {
                    clearTextBold(textView);
                    view_indicator.setVisibility(View.GONE);
                }

            }
        };

        //RecycleView设置Adapter
        rvStyleTabs.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clears every flag before setting the tapped one so a single tab stays selected,
                // stores the index for later title refreshes, and shows the page at the same
                // index, since pages and tabs share one order.
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setSelect(false);
                }
                data.get(position).setSelect(true);
                positiontwo = position;
                adapter.notifyDataSetChanged();
                mOrders.setCurrentItem(position);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_video);
        //返回
        findViewById(R.id.retrieve_back).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });
        // These must be read before getvideoStyle, whose request and page fragments use them.
        access_token = CCUtil.getNavigateParam(this, "access_token", null);
        global_uid = CCUtil.getNavigateParam(this, "global_uid", null);
        global_version = CCUtil.getNavigateParam(this, "global_version", null);
        uid = CCUtil.getNavigateParam(this, "uid", null);
        // Registered before the first request, so a refresh string posted during loading still
        // reaches onEvent; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        L.e("global_uid==" + global_uid);
        L.e("global_version==" + global_version);
        L.e("uid==" + uid);

        getvideoStyle();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when no request ever subscribed, for example when the first load stopped for lack
        // of a connection and no refresh came.
        if (styleDisposable != null) {
            styleDisposable.dispose();
        }
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收EventBus数据
     * 定义参数后，只能刷新指定的页面
     * 定义刷新哪一个界面的状态
     */
    public void onEvent(String status) {
        // EventBus delivers every posted String here, including the "fragment_refresh" that
        // notificationRefresh sends; only "VideoActivity_refresh" acts, so that broadcast does not
        // start another refresh.
        if (status != null) {
            if (status.equals("VideoActivity_refresh")) {
                notificationRefresh();
            }
        }
    }


}
