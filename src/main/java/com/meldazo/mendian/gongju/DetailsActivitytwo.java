/*
 * Shows a fund-detail list for the record whose id arrives as an intent extra. The RecyclerView
 * adapter gets a header holding a summary amount and a footer holding a return amount, both filled
 * from the same reply as the rows. onCreate builds the views, the adapter and the refresh listener
 * in that order, then shows the spinner and calls refresh, which resets the page counter and posts
 * the request. A reply whose result.success is 0 fills the rows, header and footer; any other
 * reply clears the list and shows an empty view. The latest subscription is disposed in onDestroy.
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
import com.meldazo.mendian.adpter.mine.DetailsAdaptertwo;
import com.meldazo.mendian.gongju.modle.FissionMoneyInfo;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class DetailsActivitytwo extends BaseActivity {


    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RecyclerView mBookScollecRl;

    /**
     * Page counter: refresh sets it to 1 and every setData call raises it by one. When it is 1,
     * the next successful reply replaces the rows instead of appending them. The request itself
     * does not send it.
     */
    private int mNextRequestPage =1;
    private SwipeRefreshLayout mSrl;
    /**
     * Threshold for the load-more state: a reply with fewer rows than this ends load-more.
     */
    private static final int PAGE_SIZE=10;


    private DetailsAdaptertwo detailsAdaptertwo;

    /**
     * Empty-state view, handed to the adapter when a reply fails the success check.
     */
    private View notDataView;
    private View errorView;
    private String id;
    /**
     * Only the most recent request subscription is kept; each new request overwrites it, and
     * onDestroy disposes it.
     */
    private Disposable mDisposable;
    /**
     * Header and footer text views, assigned when initAdapter inflates those views. The request
     * callback writes to them, so initAdapter must run before the first request.
     */
    private TextView tv_details_head_02;
    private TextView tv_details_foot_02;
    private TextView tv_details_foot_01;
    private TextView tv_details_head_01;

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

        // Inflated against the list's parent so it gets matching layout params, but not attached.
        // It is shown only through setEmptyView after an unsuccessful reply.
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mBookScollecRl.getParent(), false);

        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }



    /**
     * The header and footer are built before the adapter is set on the list, so the text view
     * fields exist before refresh runs.
     */
    public void initAdapter() {
        mBookScollecRl.setLayoutManager(new LinearLayoutManager(this));
        detailsAdaptertwo = new DetailsAdaptertwo(this, null);
        View headerView = getHeaderView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        detailsAdaptertwo.addHeaderView(headerView);

        View footer = getFooterView(0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        detailsAdaptertwo.addFooterView(footer,0);

        mBookScollecRl.setAdapter(detailsAdaptertwo);

    }


    private View getHeaderView(int layoutResId, View.OnClickListener listener) {

        View view = getLayoutInflater().inflate(R.layout.details_head_view, (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_head_02 = (TextView) view.findViewById(R.id.tv_details_head_02);
        tv_details_head_01 = (TextView) view.findViewById(R.id.tv_details_head_01);
        setTextBold(tv_details_head_01);
        view.setOnClickListener(listener);
        return view;
    }

    private View getFooterView(int layoutResId, View.OnClickListener listener) {

        View view = getLayoutInflater().inflate(R.layout.details_footer_view, (ViewGroup) mBookScollecRl.getParent(), false);
        tv_details_foot_02 = (TextView) view.findViewById(R.id.tv_details_foot_02);
        tv_details_foot_01 = (TextView) view.findViewById(R.id.tv_details_foot_01);
        view.setOnClickListener(listener);
        return view;
    }


    private void initRefreshLayout() {

        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                refresh();
            }
        });
    }

    /**
     * Resets paging and disables load-more on the adapter while the first page is fetched; setData
     * later sets the load-more state from the reply size.
     */
    private void refresh() {
        mNextRequestPage = 1;
        detailsAdaptertwo.setEnableLoadMore(false);
        getBooksBorrowedList();
    }



    private void loadMore() {
    }

    /**
     * With no network it shows a toast and stops the spinner started by onCreate or the pull
     * gesture. Otherwise it posts only the id and handles the reply on the main thread.
     */
    private void getBooksBorrowedList() {
        if(!NetUtils.isConnected(this)){
            ToastUtils.showToast(this,"请连接网络");
            mSrl.setRefreshing(false);
        } else {


            OkGo.<String>post(HttpConstants.URi_device_DevFission_fissionMoneyInfo)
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
                        public void onSubscribe(@NonNull Disposable disposable) {
                            mDisposable = disposable;
                        }

                        @Override
                        public void onNext(@NonNull Response<String> stringResponse) {
                            String result = stringResponse.body();
                            Log.d("okgo的返回结果", result);
                            if (stringResponse.code() == 401) {
                                alertmessage(DetailsActivitytwo.this, "联网超时,请重新登录");
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String msg = jsonObject.optString("result");
                                Log.d("okgo的返回结果result", msg);
                                // These lookups throw when result, msg or data is missing, so a
                                // malformed reply ends in the catch branch with a failure toast.
                                JSONObject resultObj = jsonObject.getJSONObject("result");
                                String resultStr = resultObj.getString("msg");
                                String dataa = resultObj.getString("data");

                                FissionMoneyInfo fissionMoneyInfo = JsonUtils.fromJson(result, FissionMoneyInfo.class);
                                mSrl.setRefreshing(false);
                                // String.valueOf lets the check match whether success is typed as
                                // a number or as text: a numeric 0 and the text 0 both give 0,
                                // while a null object becomes null and fails.
                                if (fissionMoneyInfo.getResult() != null && String.valueOf(fissionMoneyInfo.getResult().getSuccess()).equals("0")) {

                                    List<FissionMoneyInfo.ResultBean.DataBean> data = fissionMoneyInfo.getResult().getData();
                                    // A counter of 1 means this reply follows refresh, so the rows
                                    // are replaced; otherwise they are appended.
                                    if (mNextRequestPage == 1) {
                                        setData(true, data);
                                    } else {
                                        setData(false, data);
                                    }
                                    String return_amount = fissionMoneyInfo.getResult().getReturn_amount();
                                    String line_time = fissionMoneyInfo.getResult().getLine_time();
                                    String acount = fissionMoneyInfo.getResult().getAcount();

                                    WidgetTools.setTextfive(tv_details_head_02,"",  acount);

                                    // An empty or missing line_time hides the footer label and
                                    // blanks the amount. Otherwise the label is shown, and
                                    // return_amount is passed to WidgetTools.setText together with
                                    // a minus sign.
                                    if(line_time ==null || line_time.equals("")){
                                        tv_details_foot_02.setText("");
                                        tv_details_foot_01.setVisibility(View.GONE);
                                    }else{
                                        tv_details_foot_01.setVisibility(View.VISIBLE);
                                        WidgetTools.setText(tv_details_foot_02,"-",return_amount);
                                    }
                                } else {
                                    // A failed success check clears the rows through a
                                    // refresh-style setData with null, then shows the empty view.
                                    setData(true, null);
                                    detailsAdaptertwo.setEmptyView(notDataView);
                                    mSrl.setRefreshing(false);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showToast(DetailsActivitytwo.this, "请求失败");
                                mSrl.setRefreshing(false);
                            }

                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            e.printStackTrace();
                            ToastUtils.showToast(DetailsActivitytwo.this, "请求失败");
                            mSrl.setRefreshing(false);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /**
     * Advances the page counter, then either replaces the rows (isRefresh) or appends non-empty
     * data, and sets the load-more state by size. Example: a first-page reply of 4 rows gives size
     * 4 < 10, so loadMoreEnd(true) runs and the counter moves from 1 to 2. A reply of 10 rows
     * calls loadMoreComplete instead. Null data counts as size 0.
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
            // the first page is not fulled, hide load more
            detailsAdaptertwo.loadMoreEnd(isRefresh);
        } else {
            detailsAdaptertwo.loadMoreComplete();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        id = getIntent().getStringExtra("id");

        initView();
        initAdapter();
        initRefreshLayout();
        // The spinner is turned on here because refresh is called directly rather than by a pull
        // gesture; every reply path and the no-network path turn it off.
        mSrl.setRefreshing(true);
        refresh();
    }

    @Override
    protected void onDestroy() {
        // Only the last subscription is checked and disposed, so its reply cannot reach the views
        // after destroy.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }
}
