/*
 * Shows a swipe-refreshable, paged list of visit-tracking customer records from the server, and
 * lets the user call or WeChat a customer, open a record's detail page, or change its status.
 * Loads go through requestmakinggengzongzhongdata, which posts an OkGo request wrapped in an
 * RxJava Observable on the io scheduler and hands the parsed result to MyCustomerAdapter on the
 * main thread. Pull-to-refresh restarts at page 1, and scrolling to the end appends the next page.
 * The first load is deferred through a Handler and runs once per IS_LOADED reset, so callers can
 * change sDate or search_uid and force a reload. Label searches arrive as EventBus TrackLabelEvent
 * posts, and the filter and sort dialogs are given this fragment together with its list and
 * refresh layout.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.zhouwei.library.CustomPopWindow;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.making.updatestate.UpdatetimeActivity;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.marking.MyCustomerAdapter;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.module.marking.TrackLabelEvent;
import com.meldazo.mendian.module.marking.markingGenzongzhong;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.MyClosebiaoqianshaixuanDialog;
import com.meldazo.mendian.widget.MyClosedengjipaixuDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * The lint suppression allows the three-argument constructor; its values are not stored in
 * arguments, so an instance rebuilt through the empty constructor has savaselectbean null and
 * entertype "".
 */
@SuppressLint("ValidFragment")
public class TrackFragment extends BaseFragment {
    private SwipeRefreshLayout mSwl;
    EmptyRecyclerView mMarkingFragmentRecyclerView;
    /**
     * Guards the Handler so a queued message starts at most one initial load; sendMessagetwo and
     * sendMessagethree reset it to allow another.
     */
    private boolean IS_LOADED = false;
    /**
     * One-based page number sent as "limt"; set to 1 for a refresh and incremented before each
     * load-more request, whether or not that request later succeeds.
     */
    private int page;
    private RelativeLayout ll_num;
    View rootView;
    private TextView tv_clientnum, tv_turnsum;
    Context context4;
    LoadingDialog loadingDialog;
    private MyCustomerAdapter markingOneAdapter;
    /**
     * Each instance keeps the serial passed to its own constructor.
     */
    private int mSerial;
    /**
     * The first load fires automatically only when this equals mSerial at view creation, so
     * setTabPos must be called before onCreateView; with the default 0, the fragment with serial 0
     * loads itself.
     */
    private int mTabPos = 0;
    private boolean isFirst = true;
    private String search_uid = "";
    private String uid;
    private String clerkposition;
    private String search_label = "";
    private String mtype = "1";
    private Savaselect savaselectbean;
    /**
     * The value "0" makes the client-count and turnover row visible in initView.
     */
    private String entertype = "";
    private AlertDialog.Builder customizeDialog;
    private IWXAPI api;
    private MyClosebiaoqianshaixuanDialog myClosebiaoqianshaixuanDialog;
    private MyClosedengjipaixuDialog myCloseDialog;
    /**
     * Holds every request subscription so onDestroy can dispose them and stop late responses from
     * touching destroyed views.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public TrackFragment() {
    }

    /**
     * Every request reads savaselectbean.getSerchuid(), so savaselect must be non-null before any
     * load runs.
     */
    public TrackFragment(int mSerial, Savaselect savaselect, String type) {
        this.mSerial = mSerial;
        savaselectbean = savaselect;
        entertype = type;
    }

    /**
     * Created without a Looper argument, so it binds to the thread that constructs the fragment;
     * messages are handled on a later pass of that thread's queue, not inside sendToTarget.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ignores any message after the first until IS_LOADED is cleared again, which
            // collapses duplicate triggers into one page-1 refresh.
            if (!IS_LOADED) {
                IS_LOADED = true;
                mSwl.setRefreshing(true);
                requestmakinggengzongzhongdata("1", "", true, sDate, true, "");
            }
        }
    };

    public interface GenZongShuaXinListener {
        void yilishishaxin();
    }

    /**
     * When true, a successful status change also calls mListener.yilishishaxin(), so
     * shuaxinkListener must have been called first.
     */
    private boolean shifouu;

    public void shuaxinkListenertwo(boolean shifouu) {
        this.shifouu = shifouu;
    }

    private GenZongShuaXinListener mListener;

    public void shuaxinkListener(GenZongShuaXinListener listener) {
        this.mListener = listener;
    }

    /**
     * Looks up views on rootView, while the refresh layout comes from v; onCreateView passes
     * rootView, so both refer to the same tree.
     */
    private void initView(View v) {
        tv_clientnum = (TextView) rootView.findViewById(R.id.tv_clientnum);
        tv_turnsum = (TextView) rootView.findViewById(R.id.tv_turnsum);
        mMarkingFragmentRecyclerView = (EmptyRecyclerView) rootView.findViewById(R.id.marking_fragment_recyclerView);
        ll_num = (RelativeLayout) rootView.findViewById(R.id.ll_num);
        if (entertype.equals("0")) {
            ll_num.setVisibility(View.VISIBLE);
        }
        // The adapter must exist before the refresh and scroll listeners below run, because both
        // read markingOneAdapter.
        initoneRecyclerView(null);
        mSwl = (SwipeRefreshLayout) v.findViewById(R.id.srl);
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                search_uid = "";
                // Clears the list before the page-1 request, so the old rows vanish even if the
                // request fails; KEY_TIME_SORT is then stored as "1".
                markingOneAdapter.removeDataAt();
                requestmakinggengzongzhongdata("1", "", true, sDate, true, "");
                SPUtils.setSP(context4, FHConfig.KEY_TIME_SORT, "1");
            }
        });
        RecycleViewScrollListener listener = new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set by the request callback, so once a short or empty page arrives,
                // further scrolling sends no request.
                if (!markingOneAdapter.isLoadAll) {
                    requestmakinggengzongzhongdata("1", "", true, sDate, false, "");
                }
            }
        });
        mMarkingFragmentRecyclerView.addOnScrollListener(listener);


    }

    /**
     * Builds a contact dialog from the phone_dialog layout; show() returns the live dialog so each
     * click handler can dismiss it before acting.
     */
    private void showCustomizeDialog(final String phone, final markingGenzongzhong.ResultBean.DataBean bean) {
        customizeDialog =
                new AlertDialog.Builder(context4);
        final View dialogView = LayoutInflater.from(context4)
                .inflate(R.layout.phone_dialog, null);
        customizeDialog.setView(dialogView);
        LinearLayout ll_dianhua = dialogView.findViewById(R.id.ll_phone);
        TextView tv_phone = dialogView.findViewById(R.id.tv_phone);
        TextView tv_wechat = dialogView.findViewById(R.id.tv_wechat);
        tv_phone.setText(phone);
        final AlertDialog dialog = customizeDialog.show();
        ll_dianhua.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // startgengai runs before call(phone), so for the marking user the status screen
                // is launched for result in the same click as the call.
                startgengai(bean);
                call(phone);
            }
        });
        tv_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // An empty marknamesec is taken to mean no WeChat contact; in that case only a
                // toast is shown, with no status screen and no WeChat launch.
                if (bean.getMarknamesec().isEmpty()) {
                    ToastUtils.showToast(getActivity(), "该用户未留下微信！");
                } else {
                    startgengai(bean);
                    api.openWXApp();
                }
            }
        });
    }

    /**
     * Only the user whose stored uid equals the record's uuid may open UpdatetimeActivity; request
     * code 8 is the one onActivityResult checks to reload.
     */
    private void startgengai(markingGenzongzhong.ResultBean.DataBean bean) {
        String stateuid = bean.getUuid();
        String userid = (String) SPUtils.getSp(context4, FHConfig.KEY_USER_UID, "");
        if (stateuid.equals(userid)) {
            String record_id = bean.getRecord_id();
            Intent intent = new Intent(context4, UpdatetimeActivity.class);
            intent.putExtra("record_id", record_id);
            startActivityForResult(intent, 8);
        } else {
            ToastUtils.showToast(getActivity(), "不是本人打标，不能更改");
        }
    }

    /**
     * 标签筛选
     */
    public void biaoqianshaixuan(CustomPopWindow popWindow) {
        // The dialog receives this fragment, the refresh layout, the list and savaselectbean,
        // together with uid and mtype; cancelling is turned off after show, so it closes only
        // through its own controls.
        myClosebiaoqianshaixuanDialog = new MyClosebiaoqianshaixuanDialog(context4, popWindow, uid, mtype, mSwl,
                mMarkingFragmentRecyclerView, this, savaselectbean);
        // requestWindowFeature has to be called before the dialog's content is installed, which is
        // why it precedes show().
        myClosebiaoqianshaixuanDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myClosebiaoqianshaixuanDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myClosebiaoqianshaixuanDialog.show();
        myClosebiaoqianshaixuanDialog.setCancelable(false);
    }

    /**
     * 等级排序
     */
    public void dengjipaixu(CustomPopWindow popWindow) {
        myCloseDialog = new MyClosedengjipaixuDialog(context4, popWindow, uid, mtype, mSwl, mMarkingFragmentRecyclerView,
                this, savaselectbean);
        myCloseDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Anchors the sort dialog to the bottom edge, removes the decor padding and sets the width
        // to MATCH_PARENT so it spans the full screen width; the transparent background lets the
        // layout draw its own shape.
        myCloseDialog.getWindow().setGravity(Gravity.BOTTOM);
        Window win = myCloseDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        win.setAttributes(lp);
        myCloseDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        myCloseDialog.show();
        myCloseDialog.setCancelable(false);
        // Unlike biaoqianshaixuan, this method dismisses the popup itself once the dialog is
        // shown.
        popWindow.dissmiss();
    }

    /**
     * Label search: uses the savaselectbean search uid and the given search word, and on success
     * replaces the whole list instead of paging, leaving page and isLoadAll as they were.
     */
    public void getmyselfVisitorData(String ustype, String mstype, String skpage, String doorlable, String date, String serchWord) {

        RequestCenter.querymyselfVisitorByLabel(ustype, mstype, skpage, doorlable, date,
                savaselectbean.getSerchuid(), "", serchWord, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObject) {
                        Logger.json(JsonUtils.toJson(responseObject));
                        markingGenzongzhong m = (markingGenzongzhong) responseObject;
                        // A success code of 0 means the list is usable; any other code shows the
                        // server's message and leaves the refresh spinner as it was.
                        if (m != null && m.getResult().getSuccess() == 0) {
                            List<markingGenzongzhong.ResultBean.DataBean> checkstate = m.getResult().getData();
                            replaceRecyclerViewData(checkstate);
                            mSwl.setRefreshing(false);
                        } else {
                            ToastUtils.showToast(context4, m.getResult().getMsg().toString());
                        }
                    }

                    @Override
                    public void onFailure(Object reasonObject) {
                        ToastUtils.showToast(context4, "数据异常！");
                    }
                });
    }

    /**
     * Queues a message that triggers the guarded first load.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }


    /**
     * Creates a fresh adapter each time it is called, so listeners attached to an earlier adapter
     * are not carried over.
     */
    public void initoneRecyclerView(List<markingGenzongzhong.ResultBean.DataBean> checkstate) {
        // 1. 先声明 adapter
        markingOneAdapter = new MyCustomerAdapter(context4, checkstate, loadingDialog, uid);
        LinearLayoutManager layoutManager_completeOrder = new LinearLayoutManager(context4);
        mMarkingFragmentRecyclerView.setLayoutManager(layoutManager_completeOrder);
        mMarkingFragmentRecyclerView.setAdapter(markingOneAdapter);
        // 2. 再传递事件
        markingOneAdapter.setGenZongZhongClickListener(new MyCustomerAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClick(markingGenzongzhong.ResultBean.DataBean dataBean) {
                String stateuid = dataBean.getUuid();
                String userid = (String) SPUtils.getSp(context4, FHConfig.KEY_USER_UID, "");
                // Contact is allowed for the user who made the mark, or when the stored position
                // equals the role string checked here; clerkposition is read in onCreateView and
                // is compared with equals.
                if (stateuid.equals(userid) || clerkposition.equals("店长")) {
                    showCustomizeDialog(dataBean.getPhone().toString(), dataBean);
                } else {
                    ToastUtils.showToast(getActivity(), "不是本人打标，不能联系客户");
                }
            }

            @Override
            public void onGengGaiZhuangTaiClick(markingGenzongzhong.ResultBean.DataBean dataBean) {
                startgengai(dataBean);
            }
        });
        // Opens the visit detail page with the record's visitor, store and record ids; each
        // getter's result is converted with toString, so each of these three ids must be non-null.
        markingOneAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<markingGenzongzhong.ResultBean.DataBean>() {
            @Override
            public void onItemClick(markingGenzongzhong.ResultBean.DataBean data, int mPosition) {
                //到访详情页面
                Intent intent = new Intent(context4, NewMarkingHomePage.class);
                intent.putExtra("visitor_id", data.getVisitor_id().toString());
                intent.putExtra("store_id", data.getStore_id().toString());
                intent.putExtra("record_id", data.getRecord_id().toString());
                getActivity().startActivity(intent);
            }

        });
    }

    /**
     * Clears the adapter, then loads the new list, so the result replaces the current rows and is
     * not appended.
     */
    public void replaceRecyclerViewData(List<markingGenzongzhong.ResultBean.DataBean> checkstate) {
        markingOneAdapter.removeDataAt();
        markingOneAdapter.upDate(checkstate);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads page 1 only when request code 8 (from startgengai) returns result code 7.
        if (requestCode == 8 && resultCode == 7) {
            requestmakinggengzongzhongdata("1", "", true, sDate, true, "");
            if (shifouu) {
                mListener.yilishishaxin();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context4 = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflader, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the inflated view; it is first detached from its old parent because a View
        // already in a parent cannot be added to another one.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
            return rootView;
        }
        // Reads uid and clerkposition only when the view is first built, because a reused rootView
        // returns before this point.
        uid = (String) SPUtils.getSp(getActivity(), FHConfig.KEY_USER_UID, "");
        clerkposition = (String) SPUtils.getSp(getActivity(), FHConfig.IDENFINE, "");
        api = WXAPIFactory.createWXAPI(context4, "YOUR_WECHAT_APP_ID", false);
        // Sits after the early return, so the fragment registers with EventBus once per instance;
        // onDestroy unregisters it.
        EventBus.getDefault().register(this);
        rootView = inflader.inflate(R.layout.criclefragment, container, false);
        initView(rootView);
        // isFirst ensures the automatic load happens on the first view creation at most once, and
        // only for the tab whose position matches mSerial.
        if (isFirst && mTabPos == mSerial) {
            isFirst = false;
            sendMessage();
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests tagged with this fragment and disposes the Rx subscriptions before
        // unregistering from EventBus.
        OkGo.getInstance().cancelTag(this);
        mDisposables.clear();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for TrackLabelEvent posts; only pagetype "0" starts a label search, with
     * uid as the user type and empty page, label and date.
     */
    public void onEvent(TrackLabelEvent event) {
        if (event != null) {
            String pagetype = event.getPagetype();
            Log.e("刷新页面==", pagetype);
            if (pagetype.equals("0")) {
                search_label = event.getSearch();
                getmyselfVisitorData(uid, mtype, "", "", "", search_label);
            }
        }
    }

    /**
     * Refreshes page 1 with the given search text; sDate keeps whatever sendMessagethree last
     * stored.
     */
    public void search(String searchniangcheng) {
        requestmakinggengzongzhongdata("1", searchniangcheng, true, sDate, true, "");
    }

    /**
     * The field is assigned after the message is queued; when called on the handler's thread, the
     * handler runs later, so the assignment still comes first.
     */
    public void sendMessagetwo(String search_uid) {
        IS_LOADED = false;
        handler.obtainMessage().sendToTarget();
        this.search_uid = search_uid;
    }

    private String sDate;

    /**
     * Stores the date used by every later load; handled like sendMessagetwo, so the queued reload
     * picks up the new sDate when called on the handler's thread.
     */
    public void sendMessagethree(String sDate) {
        IS_LOADED = false;
        handler.obtainMessage().sendToTarget();
        this.sDate = sDate;
    }

    /**
     * Closes the popup, then refreshes page 1 with the chosen value sent as date_search.
     */
    public void timeselect(CustomPopWindow popWindow, String time_sort) {
        popWindow.dissmiss();
        requestmakinggengzongzhongdata("1", "", true, sDate, true, time_sort);
    }

    public void setTabPos(int pos) {
        mTabPos = pos;
    }

    //我的到访列表
    public void requestmakinggengzongzhongdata(String type, String search, Boolean sourceType, String sDate, boolean is_refresh, String time_sort) {
        // With no connection, only a toast is shown and the spinner stops; page is not changed.
        if (!NetUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getActivity(), "请连接网络");
            mSwl.setRefreshing(false);
            return;
        }
        // Example: after a refresh page is 1; two load-more calls send 2 and then 3.
        if (!is_refresh) {
            page += 1;
        } else {
            page = 1;
        }
        // The "type" key is always "1" and "time_sort" is sent empty; the time_sort argument
        // travels under "date_search", and sourceType is not sent.
        Observable<Response<String>> observable = OkGo.<String>post
                (HttpConstants.Uri_device_DevMark_myselfVisitor)
                .params("uid", uid, new boolean[0])
                .params("search_uid", savaselectbean.getSerchuid(), new boolean[0])
                .params("type", "1", new boolean[0])
                .params("search", search, new boolean[0])
                .params("limt", page, new boolean[0])
                .params("sDate", sDate, new boolean[0])
                .params("time_sort", "", new boolean[0])
                .params("date_search", time_sort, new boolean[0])
                .params("search_label", "", new boolean[0])
                .converter(new StringConvert())
                .cacheMode(
                        CacheMode.NO_CACHE).adapt(new ObservableResponse<String>());
        observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                        // Registering each subscription lets mDisposables.clear() in onDestroy
                        // dispose it.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        String s = response.body();
                        int code = response.code();
                        Log.d("okgo的返回结果", s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String result = jsonObject.optString("result");
                            Log.d("okgo的返回结果result", result);
                            // A result of "[]" only stops the spinner and returns, so the adapter,
                            // isLoadAll and the count labels are left unchanged.
                            if (result.equals("[]")) {
                                mSwl.setRefreshing(false);
                                return;
                            }
                            markingGenzongzhong m = JsonUtils.fromJson(s, markingGenzongzhong.class);
                            if (m.getResult().getSuccess() == 0) {
                                if (is_refresh) {
                                    //刷新:清空数据，然后添加
                                    markingOneAdapter.isLoadAll = m.getResult().getData().size() < 10;
                                    markingOneAdapter.upDate(m.getResult().getData());
                                    mSwl.setRefreshing(false);
                                } else {
                                    markingOneAdapter.upDateAdd(m.getResult().getData());
                                    // After appending, paging stops only when a page above 1 comes
                                    // back with zero rows; e.g. page 3 with 0 rows sets isLoadAll
                                    // to true.
                                    markingOneAdapter.isLoadAll = page > 1 && m.
                                            getResult().getData().size() == 0 ? true : false;

                                }
                                // The count labels are refreshed on both refresh and load-more
                                // from the same response.
                                WidgetTools.setTextfive(tv_clientnum, "意向客户数：",
                                        m.getResult().getClientnum());
                                WidgetTools.setTextfive(tv_turnsum, "预计成交额：",
                                        m.getResult().getTurnsum());
                            } else {
                                // A non-zero success code on load-more leaves the spinner
                                // untouched, since load-more did not start it.
                                if (is_refresh) {
                                    mSwl.setRefreshing(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(getActivity(), "数据异常！");
                            mSwl.setRefreshing(false);
                        }

                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(getActivity(), "请求失败");
                        Log.e("请求失败", "TrackFragment");
                        mSwl.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
