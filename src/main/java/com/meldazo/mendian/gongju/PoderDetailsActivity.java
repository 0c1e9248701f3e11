/*
 * Shows the fund details for the record named by the "id" intent extra. The screen has a header
 * with an account figure, a list of detail rows and a footer with a return amount. onCreate builds
 * the views, the adapter with its header and footer, and the swipe listener, then calls refresh.
 * refresh resets the page counter and runs an OkGo POST, wrapped as an RxJava Observable, on the
 * io scheduler, with results delivered on the main thread. The body is checked with JSONObject and
 * then mapped to GroupMoneyInfo. A success code of 0 fills the list and the header and footer
 * text; any other code shows the empty view. Each subscription joins a CompositeDisposable, which
 * onDestroy disposes.
 */
package com.meldazo.mendian.gongju;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.network.http.HttpConstants;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.mine.GroupDetailsAdapter;
import com.meldazo.mendian.gongju.modle.GroupMoneyInfo;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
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
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

/**
 * 拼团智能工具明细界面
 */
public class PoderDetailsActivity extends BaseActivity {
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    /**
     * These header and footer TextViews are assigned only when getHeaderView and getFooterView
     * inflate their layouts inside initAdapter. The response handler writes to them, so
     * initAdapter must run before any request.
     */
    private TextView tv_details_head_02;
    private TextView tv_details_foot_02;
    private TextView tv_details_foot_01;
    private TextView tv_details_head_01;

    private RecyclerView mBookScollecRl;//拼团详情的数据
    private SwipeRefreshLayout mSrl;

    private View notDataView;
    private GroupDetailsAdapter detailsAdaptertwo;
    /**
     * In setData, a response with fewer than 10 rows is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;//每页展示十条数据
    /**
     * refresh resets this to 1, and every setData call raises it by one. A value of 1 therefore
     * means the pending response follows a refresh. Example: refresh sets 1, the reply arrives,
     * setData(true, …) replaces the list and the value becomes 2.
     */
    private int mNextRequestPage = 1;

    private String id;
    private View errorView;
    /**
     * Holds the live request subscriptions so onDestroy can cancel them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    private void getBooksBorrowedList() {
        // When offline, no request is sent; the spinner is stopped here because onNext and onError
        // will never run to stop it.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(PoderDetailsActivity.this, "请连接网络");
            mSrl.setRefreshing(false);
            return;
        }
        // NO_CACHE makes every call go to the network. The only parameter sent is the record id.
        OkGo.<String>post(HttpConstants.URi_device_DevTool_fansMoneyInfo)
                .params("id", id)
                .converter(new StringConvert())
                .cacheMode(CacheMode.NO_CACHE)
                .adapt(new ObservableResponse<String>())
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
                        // Registering the disposable here is what lets onDestroy cancel a response
                        // still in flight.
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String s = response.body();
                        Log.d("okgo的返回结果", s);
                        int code = response.code();
                        // A 401 shows the re-login alert, but the parsing below still runs on the
                        // same body.
                        if (code == 401) {
                            alertmessage(PoderDetailsActivity.this, "联网超时,请重新登录");
                        }
                        try {
                            JSONObject json = new JSONObject(s);
                            Log.d("okgo的返回结果result", json.optString("result"));
                            // getJSONObject and getString throw when "result", "msg" or "data" is
                            // missing, so such a body ends in the catch block's "请求失败" toast.
                            JSONObject obj = json.getJSONObject("result");
                            String flag = obj.getString("msg");
                            String datas = obj.getString("data");
                            GroupMoneyInfo goldRecord = com.meldazo.base.util.JsonUtils.fromJson(s, GroupMoneyInfo.class);
                            mSrl.setRefreshing(false);

                            // The success code is compared as the string "0". A null result goes
                            // to the empty-view branch instead.
                            if (goldRecord.getResult() != null && String.valueOf(goldRecord.getResult().getSuccess()).equals("0")) {
                                List<GroupMoneyInfo.ResultBean.DataBean> data = goldRecord.getResult().getData();
                                // Page 1 means this reply follows a refresh, so the list is
                                // replaced; on any later page the rows are appended.
                                if (mNextRequestPage == 1) {
                                    setData(true, data);
                                } else {
                                    setData(false, data);
                                }
                                String return_amount = goldRecord.getResult().getReturn_amount();

                                String line_time = goldRecord.getResult().getLine_time();
                                String acount = goldRecord.getResult().getAcount();
                                WidgetTools.setTextfive(tv_details_head_02, "", acount);
                                // With no line_time, the footer amount is cleared and its label
                                // hidden. Otherwise the label is shown and return_amount is
                                // written with the "-" argument.
                                if (line_time == null || line_time.equals("")) {
                                    tv_details_foot_02.setText("");
                                    tv_details_foot_01.setVisibility(View.GONE);
                                } else {
                                    tv_details_foot_01.setVisibility(View.VISIBLE);
                                    WidgetTools.setText(tv_details_foot_02, "-", return_amount);
                                }

                            } else {

                                // Passing null clears the list (size 0), still advances the page
                                // counter, and ends load-more before the empty view is attached.
                                setData(true, null);
                                detailsAdaptertwo.setEmptyView(notDataView);
                                mSrl.setRefreshing(false);

                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(PoderDetailsActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Reached on transport failures, before any body is parsed.
                        e.printStackTrace();
                        ToastUtils.showToast(PoderDetailsActivity.this, "请求失败");
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void loadMore() {
    }

    private View getFooterView(int position, View.OnClickListener clickListener) {
        // Passing the RecyclerView's parent with attachToRoot false resolves layout params without
        // adding the view there; the adapter places it instead.
        View rootView = getLayoutInflater().inflate(R.layout.details_footer_view,
                (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_foot_02 = (TextView) rootView.findViewById(R.id.tv_details_foot_02);
        tv_details_foot_01 = (TextView) rootView.findViewById(R.id.tv_details_foot_01);
        rootView.setOnClickListener(clickListener);

        return rootView;
    }

    private View getHeaderView(int position, View.OnClickListener clickListener) {
        View rootView = getLayoutInflater().inflate(R.layout.details_head_view,
                (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_head_02 = (TextView) rootView.findViewById(R.id.tv_details_head_02);
        tv_details_head_01 = (TextView) rootView.findViewById(R.id.tv_details_head_01);
        setTextBold(tv_details_head_01);
        rootView.setOnClickListener(clickListener);

        return rootView;
    }

    private void initRefreshLayout() {

        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });

    }

    private void initView() {
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText("资金明细");
        setTextBold(mLayTopTitle);
        mBookScollecRl = (RecyclerView) findViewById(R.id.book_scollec_rl);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);

        // Inflated once and reused as the adapter's empty view whenever a response fails the
        // success check.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mBookScollecRl.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void refresh() {
        mNextRequestPage = 1;
        // Turns off the adapter's load-more while the counter returns to page 1 and the list is
        // reloaded.
        detailsAdaptertwo.setEnableLoadMore(false);
        getBooksBorrowedList();
    }

    /**
     * A null list counts as size 0. A refresh always replaces the list, even with null; appending
     * happens only when rows arrived. Example: 10 rows call loadMoreComplete, while 3 rows on page
     * 1 call loadMoreEnd(true).
     */
    private void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            detailsAdaptertwo.setNewData(data);
        } else {
            if (size > 0) {
                detailsAdaptertwo.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            detailsAdaptertwo.loadMoreEnd(isRefresh);
        } else {
            detailsAdaptertwo.loadMoreComplete();
        }
    }

    public void initAdapter() {
        mBookScollecRl.setLayoutManager(new LinearLayoutManager(this));

        // The adapter starts with null data. The header and footer are built before the adapter is
        // set on the RecyclerView.
        detailsAdaptertwo = new GroupDetailsAdapter(this, null);
        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        detailsAdaptertwo.addHeaderView(headerView);
        //底部
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        detailsAdaptertwo.addFooterView(footerView, 0);

        mBookScollecRl.setAdapter(detailsAdaptertwo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        id = getIntent().getStringExtra("id");

        initView();
        initAdapter();
        initRefreshLayout();
        // The spinner is started by hand here because calling refresh directly does not go through
        // the swipe listener.
        mSrl.setRefreshing(true);
        refresh();

    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy stops any pending response from reaching views of the
        // destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }
}
