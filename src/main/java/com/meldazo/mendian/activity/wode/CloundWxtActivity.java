/*
 * Loads a paged list of cloud WeChat entries through getPcwechatList and keeps it current.
 * onResume, pull-to-refresh, the adapter's RefreshList callback and a "list_refresh" EventBus
 * string each reload page 1; the scroll listener's loadMore asks for the next page until the
 * adapter's isLoadAll flag is set. For a row with a positive djs_time, daojishi runs a one-second
 * countdown on the main thread. When it ends, the row's panel is hidden and deletePc is posted,
 * and its completion reloads the list. Countdowns are keyed by their TextView, and onDestroy
 * disposes them and unregisters from EventBus.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.dialog.WxaddDialog;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.mine.CloundWxListAdapter;
import com.meldazo.mendian.module.base.appBaseModel;
import com.meldazo.mendian.module.mine.PcwechatListBaen;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.AbStrUtil;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.dialog.CloundWxDialog;
import com.meldazo.mendian.view.webview.XfiveWebActivity;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import de.greenrobot.event.EventBus;

import io.reactivex.Flowable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

//云微信
public class CloundWxtActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshLayout mSrl;
    private EmptyRecyclerView recyclerView;
    private ImageView mEmptyView;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private CloundWxListAdapter wxListAdapter;
    /**
     * Read once in onCreate and sent as the uid with every list request.
     */
    private String uid;
    private TextView right;
    private ImageView iv_code;
    /**
     * One-based number of the last requested page: set back to 1 on refresh and raised by one
     * before a load-more request.
     */
    private int page =1;
    private String clound_code;
    private TextView tv_know;
    /**
     * Backing list handed to CloundWxListAdapter when the adapter is created in initRecyclerView.
     */
    private List<PcwechatListBaen.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Holds only the countdown started most recently, because each daojishi call overwrites it.
     * onDestroy disposes every countdown through mTimerDisposables.
     */
    private Disposable mdDisposable;
    /**
     * Maps each row's timer TextView to its running countdown, so a recycled row that reuses the
     * same TextView can have its previous countdown cancelled before a new one starts.
     */
    private final Map<TextView, Disposable> mTimerDisposables = new HashMap<>();
    private RelativeLayout rl_help;
    /**
     * Taken from the latest list response; the rl_help click opens the add dialog only when this
     * is "1", and shows the once-a-month notice for any other value, including null before the
     * first load.
     */
    private String settype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloundwx_list);
        // Read from SharedPreferences with an empty-string default.
        uid = (String) SPUtils.getSp(this,FHConfig.KEY_USER_UID, "");
        clound_code = (String) SPUtils.getSp(this,FHConfig.KEY_CLOUND_CODE,"");
        // Pairs with the unregister in onDestroy; posted strings arrive in onEvent.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mSrl = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.recyleview);
        mEmptyView = findViewById(R.id.empty_iv);
        // Runs before the scroll listener is attached, so wxListAdapter already exists when
        // loadMore reads its isLoadAll flag.
        initRecyclerView();
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        right = findViewById(R.id.right);
        iv_code = findViewById(R.id.iv_code);
        tv_know = findViewById(R.id.tv_know);
        rl_help = findViewById(R.id.rl_help);
        rl_help.setOnClickListener(this);
        mLayTopTitle.setText("云微信");
        setTextBold(mLayTopTitle);
        right.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPcwechatList(true);
            }
        });
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in getPcwechatList once a page comes back with fewer than 10
                // items, which stops further page requests.
                if (!wxListAdapter.isLoadAll){
                    getPcwechatList(false);
                }
            }
        }));
    }
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        wxListAdapter = new CloundWxListAdapter(CloundWxtActivity.this, mDataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(wxListAdapter);
        wxListAdapter.setRecommendClickListener(new CloundWxListAdapter.OnItemViewClickListener() {
            @Override
            public void RefreshList() {
                getPcwechatList(true);
            }

            @Override
            public void ShouQuanClients(PcwechatListBaen.ResultBean.DataBean dataBean, int time) {
                Intent intent = new Intent(CloundWxtActivity.this,WxCodeActivity.class);
                intent.putExtra("task_id",dataBean.getTask_id());
                intent.putExtra("message_type",dataBean.getMessage_type());
                intent.putExtra("time",time);
                startActivity(intent);
            }

            @Override
            public void Waitqueue(PcwechatListBaen.ResultBean.DataBean dataBean) {
                // Shows the entry's queue length and estimated wait in minutes.
                alertmessage(CloundWxtActivity.this, "当前排队人数"+dataBean.getQueue()+"人，预计时间"+dataBean.getEstimated_time()+"分钟");
            }

            // Starts or restarts the countdown for one row, from the entry's remaining seconds in
            // djs_time.
            @Override
            public void daojishi(PcwechatListBaen.ResultBean.DataBean dataBean, TextView tv_information, final TextView tv_timer, final RelativeLayout rl_super) {
                // Cancelling the earlier countdown for this TextView first means only one timer
                // writes to a given tv_timer; otherwise a rebound row would show two counts at
                // once.
                Disposable oldTimer = mTimerDisposables.remove(tv_timer);
                if (oldTimer != null) {
                    oldTimer.dispose();
                }
                final String djs_time = dataBean.getDjs_time();
                // An empty djs_time leaves the row as it is, with no timer, after any old timer
                // has been cancelled.
                if(!AbStrUtil.isEmpty(djs_time)){
                    Log.e("云微信——占用微信后剩余时间==",djs_time);
                    // parseInt throws NumberFormatException on non-numeric text, and nothing in
                    // this callback catches it.
                    final int b = Integer.parseInt(djs_time);
                    // Zero or negative time left means the hold is over, so the panel is hidden
                    // and the release request is sent at once instead of counting down.
                    if (b<=0){

                        rl_super.setVisibility(View.GONE);
                        Log.e("云微信——占用微信后剩余时间<=0","");
                        tv_information.setText("等待排队");
                        String uid = (String) SPUtils.getSp(CloundWxtActivity.this, FHConfig.KEY_USER_UID, "");
                        deletePc(uid,dataBean.getPcid(),dataBean.getTask_id());
                    }else {
                        rl_super.setVisibility(View.VISIBLE);
                        Log.e("云微信——占用微信后剩余时间>0","");
                        tv_information.setText("点击授权");
                        // intervalRange(0, b + 1, 0, 1s) emits 0 through b, the first value at
                        // once and then one per second. For example, b = 3 shows 3, 2, 1 and 0 and
                        // then completes. Emitting b + 1 values lets the display reach 0 before
                        // completion.
                        mdDisposable = Flowable.intervalRange(0, b + 1, 0, 1, TimeUnit.SECONDS)
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnNext(aLong -> {
                                    tv_timer.setText(b - aLong + "秒(请尽快扫码授权)");
                                })
                                .doOnComplete(new Action() {
                                    @Override
                                    public void run() throws Exception {
                                        rl_super.setVisibility(View.GONE);
                                        String uid = (String) SPUtils.getSp(CloundWxtActivity.this, FHConfig.KEY_USER_UID, "");
                                        deletePc(uid,dataBean.getPcid(),dataBean.getTask_id());
                                    }
                                })
                                .subscribe();
                        // Stored under tv_timer so that the next daojishi call for the same view,
                        // or onDestroy, can dispose it.
                        mTimerDisposables.put(tv_timer, mdDisposable);
                    }
                }

            }
        });
    }
    //占用微信“释放”接口
    private void deletePc(String uid, String pcid, String task_id) {
        OkGo.<String>post(HttpConstants.Uri_device_DevTool_deletePc)
                .params("uid", uid)
                .params("pcid", pcid)
                .params("task_id", task_id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>()).subscribeOn(Schedulers.io()).doOnSubscribe(new Consumer<Disposable>() {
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
                        String data = response.body();
                        Log.d("okgo的返回结果", data);
                        int code = response.code();
                        // Parse failures are swallowed, so a malformed body still ends in
                        // onComplete and a list reload.
                        try {
                            appBaseModel readResponse = JsonUtils.fromJson(data,appBaseModel.class);
                            String message = readResponse.getResult().getMsg();
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(CloundWxtActivity.this, "请求失败");
                    }

                    @Override
                    public void onComplete() {
                        getPcwechatList(true);
                    }
                });
    }
    /**
     * With isrefresh true it fetches page 1 and replaces the adapter's data; with false it fetches
     * the next page and appends it. With no network it shows a toast and returns before changing
     * page or the progress dialog.
     */
    public void getPcwechatList(final boolean isrefresh) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        showProgressDialog("加载中...", CloundWxtActivity.this);
        // The page is changed before the request goes out, so a failed load-more lowers it again
        // in onFailure.
        if (!isrefresh) {
            page = page + 1;
        } else {
            page = 1;
        }
        RequestCenter.pcwechatList(uid, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                dismissProgressDialog();
                // The cast relies on RequestCenter.pcwechatList delivering a PcwechatListBaen.
                PcwechatListBaen objResult = (PcwechatListBaen) responseObj;
                if (objResult.getResult() != null) {
                    // settype is taken even when success is not 0, so the help button follows the
                    // latest response.
                    settype = objResult.getResult().getSettype();
                }
                // Only a success value of 0 counts as a usable page; anything else, or a null
                // result, goes to the toast branch.
                if (objResult.getResult() != null && String.valueOf(objResult.getResult().getSuccess()).equals("0")) {
                    if (isrefresh) {
                        wxListAdapter.isLoadAll = false;
                        // A first page with fewer than 10 items means there is nothing more to
                        // load. For example, 7 items sets isLoadAll and later scrolling does not
                        // request page 2.
                        if (objResult.getResult().getData().size() < 10) {
                            wxListAdapter.isLoadAll = true;
                        }
                        mSrl.setRefreshing(false);
                        wxListAdapter.upDate(objResult.getResult().getData());
                        mSrl.setRefreshing(false);
                    } else {
                        wxListAdapter.upDateAdd(objResult.getResult().getData());
                        // After page 1, a short page ends paging. For example, page 3 returning 4
                        // items sets isLoadAll to true.
                        wxListAdapter.isLoadAll = page > 1 && objResult.getResult().getData().size() < 10;
                        if (page > page - 1) {
                            wxListAdapter.upDateAdd(null);
                        }
                    }
                } else {
                    // Shows the server message, or "数据异常" when the result is missing.
                    ToastUtils.showToast(CloundWxtActivity.this, objResult.getResult() != null ? objResult.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(CloundWxtActivity.this, "数据异常");
                if (!isrefresh) {
                    page = page - 1;
                }
                dismissProgressDialog();
                // Stops the pull-to-refresh spinner on failure, since onSuccess clears it only on
                // its refresh branch.
                mSrl.setRefreshing(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv://返回
                finish();
                break;
            case R.id.iv_code://跳转云观店
                XfiveWebActivity.runActivity(CloundWxtActivity.this, "云观店", "https://mp.weixin.qq.com/s/5TlLIfNqkvCgmYqApSea7A");
                break;
            case R.id.rl_help:
                // Comparing with "1".equals also handles a null settype before any response has
                // arrived.
                if ("1".equals(settype)){
                    // Both dialog actions first show a CloundWxDialog with an empty title and
                    // content, and only its confirm button goes on.
                    WxaddDialog wxaddDialog = new WxaddDialog(CloundWxtActivity.this, R.style.dialog, new WxaddDialog.OnCloseListener() {
                        @Override
                        public void EditClick() {
                            CloundWxDialog dialog1 = new CloundWxDialog();
                            String title ="";
                            String content = "";
                            dialog1.showDownloadDialog(CloundWxtActivity.this, title, content, new CloundWxDialog.ClickListener() {
                                @Override
                                public void confirm() {
                                    Intent intent = new Intent(CloundWxtActivity.this,WxAddActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void cancle() {

                                }
                            });
                        }

                        @Override
                        public void activityClick() {
                            CloundWxDialog dialog1 = new CloundWxDialog();
                            String title ="";
                            String content = "";
                            dialog1.showDownloadDialog(CloundWxtActivity.this, title, content, new CloundWxDialog.ClickListener() {
                                @Override
                                public void confirm() {
                                    // Builds the group invitation page address by appending the
                                    // user's uid to the base endpoint.
                                    XfiveWebActivity.runActivity(CloundWxtActivity.this, "群邀请", HttpConstants.Uri_device_wxpt_groupInvitation+uid);
                                }

                                @Override
                                public void cancle() {

                                }
                            });

                        }
                    });
                    wxaddDialog.show();
                }else {
                    alertmessage(CloundWxtActivity.this, "云微信功能一个月只可以使用一次");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // mdDisposable is also held in mTimerDisposables; disposing an RxJava Disposable twice has
        // no further effect.
        if (mdDisposable!=null){
            mdDisposable.dispose();
        }
        for (Disposable timer : mTimerDisposables.values()) {
            timer.dispose();
        }
        // Clearing the map drops the references to the disposed timers and their TextViews.
        mTimerDisposables.clear();

    }
    /**
     * Receives strings posted on the EventBus; only "list_refresh" triggers a reload of page 1,
     * and other or null messages are ignored.
     */
    public void onEvent(String msg) {
        if (msg!=null){
            if (msg.equals("list_refresh")){
                getPcwechatList(true);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the screen becomes visible, including right after onCreate, so
        // returning from WxCodeActivity or WxAddActivity shows fresh data.
        getPcwechatList(true);
    }
}
