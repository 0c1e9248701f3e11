/*
 * Shows the fund details of one group, identified by the Intent's "id", in a list with a header
 * and a footer. onCreate builds the views, the adapter and pull-to-refresh, then starts refresh
 * with the spinner showing. refresh resets the page counter and calls getBooksBorrowedList. That
 * method posts the id, fills the list through setData, and writes the totals into the header and
 * footer TextViews. Those TextViews are fields that getHeaderView and getFooterView set during
 * initAdapter. Requests are held in mDisposables and disposed in onDestroy.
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

public class GroupDetailsActivity extends BaseActivity {

    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    private RecyclerView mBookScollecRl;
    private SwipeRefreshLayout mSrl;
    /**
     * 1 means the next response replaces the list. setData adds 1 after each response, and refresh
     * sets it back to 1.
     */
    private int mNextRequestPage = 1;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    /**
     * Set by getFooterView. They must exist before any response arrives, because
     * getBooksBorrowedList writes to them.
     */
    private TextView tv_details_foot_02,tv_details_foot_01;
    private TextView tv_details_head_02,tv_details_head_01;


    /**
     * Set as the adapter's empty view when the server does not report success.
     */
    private View notDataView;
    private View errorView;

    private GroupDetailsAdapter detailsAdaptertwo;
    private String id;
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * Fetches the fund details for id. The request sends no page number, so each call returns the
     * whole set, and mNextRequestPage only decides whether rows replace or append.
     */
    private void getBooksBorrowedList() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            // With no network the spinner is stopped here, because onCreate or a pull has already
            // started it.
            mSrl.setRefreshing(false);
            return;
        }
          Observable<Response<String>> stringObservable = OkGo.<String>post(HttpConstants.URi_device_DevAssemble_assembleMoneyInfo)
                  .params("id", id)
                  .converter(new StringConvert())
                  .cacheMode(CacheMode.NO_CACHE)
                  .adapt(new ObservableResponse<String>());
        stringObservable
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(@NonNull Response<String> response) {
                        String result = response.body();
                        Log.d("okgo的返回结果", result);
                        // A 401 shows the alert, but parsing goes on and usually ends in the
                        // catch.
                        if (response.code() == 401) {
                            alertmessage(GroupDetailsActivity.this, "联网超时,请重新登录");
                        }

                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String T = jsonObject.optString("result");
                            Log.d("okgo的返回结果result", T);
                            JSONObject result1 = jsonObject.getJSONObject("result");
                            // throw if "msg" or "data" is missing, skipping the update below
                            result1.getString("msg");
                            result1.getString("data");
                            GroupMoneyInfo moneyInfo = JsonUtils.fromJson(result, GroupMoneyInfo.class);
                            mSrl.setRefreshing(false);
                            // String.valueOf makes the check work whether success is a number or a
                            // string. Only "0" counts as success, and any other value goes to the
                            // else branch.
                            if (moneyInfo.getResult()!=null&&String.valueOf(moneyInfo.getResult().getSuccess()).equals("0")){
                                List<GroupMoneyInfo.ResultBean.DataBean> data1 = moneyInfo.getResult().getData();
                                // Right after refresh the counter is 1, so the rows replace the
                                // list. setData then raises it to 2, and only a call that skips
                                // refresh would append.
                                if (mNextRequestPage == 1) {//第一次加载用setNewData，以后用addData
                                    setData(true, data1);
                                } else {
                                    setData(false, data1);
                                }
                                // Total, time and amount come from the result object, not from the
                                // rows.
                                String return_amount = moneyInfo.getResult().getReturn_amount();
                                String line_time = moneyInfo.getResult().getLine_time();
                                String acount = moneyInfo.getResult().getAcount();
                                WidgetTools.setTextfive(tv_details_head_02,"",acount);
                                // With an empty or null line_time, the footer amount is cleared
                                // and tv_details_foot_01 is hidden. A set line_time shows it
                                // again.
                                if (line_time!=null&&!line_time.equals("")){
                                    tv_details_foot_01.setVisibility(View.VISIBLE);
                                    WidgetTools.setText(tv_details_foot_02,"-",return_amount);
                                }else {
                                    tv_details_foot_02.setText("");
                                    tv_details_foot_01.setVisibility(View.GONE);
                                }


                            } else {
                                // Passing null gives size 0, so the list is cleared and loading
                                // more is ended. notDataView then shows in place of the rows.
                                setData(true, null);
                                detailsAdaptertwo.setEmptyView(notDataView);
                                mSrl.setRefreshing(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(GroupDetailsActivity.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }

                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showToast(GroupDetailsActivity.this, "请求失败");
                        mSrl.setRefreshing(false);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Inflates the footer and keeps its two TextViews in fields. The parent is used only for
     * layout params, and with attachToRoot false the view is not added to it.
     */
    private View getFooterView(int type, View.OnClickListener onClickListener) {
        View currentView = getLayoutInflater().inflate(
                R.layout.details_footer_view, (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_foot_02 = (TextView) currentView.findViewById(R.id.tv_details_foot_02);
        tv_details_foot_01 = (TextView) currentView.findViewById(R.id.tv_details_foot_01);
        currentView.setOnClickListener(onClickListener);
        return currentView;
    }

    /**
     * Inflates the header, keeps its TextViews in fields and makes the title bold. Like the
     * footer, it must be built before the first response.
     */
    private View getHeaderView(int type, View.OnClickListener onClickListener) {
        View currentView = getLayoutInflater().inflate(
                R.layout.details_head_view, (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_head_02 = (TextView) currentView.findViewById(R.id.tv_details_head_02);
        tv_details_head_01 = (TextView) currentView.findViewById(R.id.tv_details_head_01);
        setTextBold(tv_details_head_01);
        currentView.setOnClickListener(onClickListener);
        return currentView;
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
        mLayTopLeftTv = ((RelativeLayout) findViewById(R.id.layTop_left_tv));
        mLayTopLeftTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText("资金明细");
        setTextBold(mLayTopTitle);
        mBookScollecRl = (RecyclerView) this.findViewById(R.id.book_scollec_rl);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        notDataView = getLayoutInflater().inflate(R.layout.empty_view,(ViewGroup) mBookScollecRl.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    /**
     * Loading more is turned off while the list reloads, and setData's loadMoreEnd or
     * loadMoreComplete then settles the state. detailsAdaptertwo must already exist.
     */
    private void refresh() {
        mNextRequestPage = 1;
        detailsAdaptertwo.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
        getBooksBorrowedList();
    }
    private void loadMore() {
    }
    /**
     * Puts the rows into the adapter and ends or completes loading more based on the row count. A
     * null list counts as 0 rows.
     */
    private void setData(boolean isFirstPage, List data) {

        // The counter rises even when data is empty or null.
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        //设置加载更多视图
        if (isFirstPage) {
            detailsAdaptertwo.setNewData(data);
        } else {
            if (size > 0) {
                detailsAdaptertwo.addData(data);
            }
        }
        // Example: 7 rows on the first page give size 7 < 10, so loadMoreEnd(true) runs. 10 rows
        // call loadMoreComplete instead.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            detailsAdaptertwo.loadMoreEnd(isFirstPage);
        } else {
            detailsAdaptertwo.loadMoreComplete();
        }
    }



    /**
     * The adapter starts empty. The header and footer are attached before setAdapter, and building
     * them fills the TextView fields.
     */
    public void initAdapter(){

        mBookScollecRl.setLayoutManager(new LinearLayoutManager(this));
        detailsAdaptertwo = new GroupDetailsAdapter(this, null);
        //点击头部
        View headView= getHeaderView(0,new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        detailsAdaptertwo.addHeaderView(headView);
        //点击底部
        View footerView = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The footer is added at index 0 among the footer views.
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
        // Shows the spinner for the first load, since refresh does not start it.
        mSrl.setRefreshing(true);
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Disposes the request still running, so onNext cannot touch views after destruction.
        mDisposables.clear();
        super.onDestroy();
    }
}
