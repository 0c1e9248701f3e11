/*
 * Shows the quick-order review list with two tabs, pending review and review completed, served by
 * one RecyclerView and one adapter that share mDataList. Tab selection, search, pull-to-refresh
 * and onResume all call requestDaiData(true), which restarts at page 1, while scrolling to the
 * bottom calls requestDaiData(false) to fetch the next page. requestDaiData turns pos into
 * checktype, moves page, and passes the rows to the adapter, replacing them on refresh or
 * appending them on load-more. Tapping a row opens ListActivity with an entertype chosen from the
 * checktype of the last request.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.module.order.fastCheckOrderInfo;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.widget.LoadingDialog;
import com.meldazo.mendian.widget.TopBar;
import com.google.android.material.tabs.TabLayout;
import com.wyt.searchbox.SearchFragment;
import com.wyt.searchbox.custom.IOnSearchClickListener;

import java.util.ArrayList;
import java.util.List;

public class KOrderFormActivity extends BaseActivity {
    /**
     * Read once from shared preferences in onCreate, defaulting to "", and sent with every list
     * request.
     */
    private String uid;
    private TabLayout mTablayout;
    private String orderTitle;
    private int width;
    private TopBar topBar;
    private ImageView mEmptyView;
    // 待审核,审核完成 两种状态共用的adapter
    private KOrderAdapter mOrderAdapter;
    // 待审核,审核完成 两种状态共用的recyclerview
    private EmptyRecyclerView mOrderDaiRecyclerView;
    /**
     * 0 for the pending-review tab and 1 for the review-completed tab; requestDaiData maps it to
     * checktype "1" or "2".
     */
    private int pos = 0;

    /**
     * The same list object is handed to the adapter constructor, so it is cleared in place rather
     * than replaced, to keep the adapter pointing at it.
     */
    private List<fastCheckOrderInfo.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * One-based page number; raised before a load-more request and lowered again if that request
     * fails.
     */
    private int page = 1;
    private String searchKeyWord = "";
    /**
     * Stays null until the first request, which onResume makes, and the row click handler reads it
     * to choose the entertype.
     */
    private String checktype;
    private SearchFragment mSearchFragment;
    private TextView mDaiTitle;
    private TextView mFinishTitle;
    private SwipeRefreshLayout mSrl;
    private LoadingDialog loadingDialog;
    private ViewFlipper mViewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        instance = this;
        initView();
    }

    /**
     * Static handle to the instance most recently created; it is reassigned on every onCreate and
     * cleared when that instance is destroyed.
     */
    public static KOrderFormActivity instance;

    private void initView() {
        // Created once here; each request shows it again and both response callbacks dismiss it.
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        mTablayout = findViewById(R.id.tablayout);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        topBar = findViewById(R.id.topbar);
        mEmptyView = findViewById(R.id.empty_iv);
        topbar();
        mSrl = findViewById(R.id.srl);
        mOrderDaiRecyclerView = findViewById(R.id.order_recyleview);
        LinearLayoutManager ms = new LinearLayoutManager(this);
        mOrderDaiRecyclerView.setLayoutManager(ms);
        ms.setOrientation(RecyclerView.VERTICAL);
        // Puts 20 px on the left, right and bottom of every row, and on top of only the first row.
        mOrderDaiRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mOrderAdapter = new KOrderAdapter(this, mDataList);
        mOrderDaiRecyclerView.setLayoutManager(ms);
        // The empty image is shown in place of the list when the adapter has no rows.
        mOrderDaiRecyclerView.setEmptyView(mEmptyView);
        mOrderDaiRecyclerView.setAdapter(mOrderAdapter);

        // onTabSelected tells the tabs apart by these exact label strings, so a label change must
        // be made there as well.
        mTablayout.addTab(mTablayout.newTab().setText("待审核"));
        mTablayout.addTab(mTablayout.newTab().setText("审核完成"));


        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //tab被选中时
                if (tab.getCustomView() == null) {
                    // The custom view is created lazily, so the bold and normal typefaces land on
                    // the same TextView in both callbacks.
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(mTablayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);

                // Switching tabs drops the search keyword and the old rows right away, so the list
                // shows empty until the new first page arrives.
                if (tab.getText().toString().equals("待审核")) {
                    pos = 0;
                    mDataList.clear();

                    page = 1;
                    searchKeyWord = "";
                    requestDaiData(true);
                    mOrderAdapter.notifyDataSetChanged();
                } else if (tab.getText().toString().equals("审核完成")) {
                    pos = 1;
                    mDataList.clear();

                    page = 1;
                    searchKeyWord = "";
                    requestDaiData(true);
                    mOrderAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //tab未被选中时
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //tab重新选中时
            }
        });


        mSearchFragment = mSearchFragment.newInstance();

        mSearchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyword) {
                // A search keeps the current tab but replaces the keyword and starts again from
                // page 1.
                mDataList.clear();
                searchKeyWord = keyword;
                page = 1;
                requestDaiData(true);
                mOrderAdapter.notifyDataSetChanged();
            }
        });
        topBar.setCenterText("快速单");

        mOrderAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<fastCheckOrderInfo.ResultBean.DataBean>() {
            @Override
            public void onItemClick(fastCheckOrderInfo.ResultBean.DataBean mData, int position) {
                //跳转详情
                if (checktype.equals("1")) {
                    Intent intent = new Intent(KOrderFormActivity.this, ListActivity.class);
                    intent.putExtra("entertype", "2");
                    intent.putExtra("ordernum", mData.getOrdernum());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(KOrderFormActivity.this, ListActivity.class);
                    intent.putExtra("entertype", "3");
                    intent.putExtra("ordernum", mData.getOrdernum());
                    intent.putExtra("checktype", mData.getChecktype());
                    startActivity(intent);

                }

            }
        });
        //下拉刷新
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh keeps the tab and the keyword and reloads only page 1.
                requestDaiData(true);
            }
        });
        //滑动到底部时加载更多
        mOrderDaiRecyclerView.addOnScrollListener(new RecycleViewScrollListener(
                new RecycleViewScrollListener.OnLoadMoreListener() {
                    @Override

                    public void loadMore() {
                        // Once the adapter is marked fully loaded, reaching the bottom sends no
                        // more requests.
                        if (!mOrderAdapter.isLoadAll) {
                            requestDaiData(false);
                        }
                    }
                }));
    }

    //请求数据
    private void requestDaiData(final boolean isRefresh) {
        // Works out the request type from the tab on every call, so refresh, search and paging
        // always follow the selected tab.
        if (pos == 0) {
            checktype = "1";
        } else if (pos == 1) {
            checktype = "2";

        }
        // When offline no request is sent, page stays unchanged and the refresh spinner is
        // stopped.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            mSrl.setRefreshing(false);
        } else {
            loadingDialog.show();
            // Example: from page 2 a load-more asks for page 3; a refresh always asks for page 1.
            if (!isRefresh) {
                //不是刷新就是加载更多 就是添加下一页数据
                page++;

            } else {
                //就是刷新数据
                page = 1;
            }
            RequestCenter.fastCheckOrderInfo(checktype, uid, searchKeyWord, String.valueOf(page), new DisposeDataListener() {
                @Override
                public void onFailure(Object reasonObj) {
                    loadingDialog.dismiss();
                    ToastUtils.showToast(KOrderFormActivity.this, "数据异常");
                    // Undoes the increment, so a failed load of page 3 leaves page at 2 and the
                    // next scroll asks for page 3 again.
                    if (!isRefresh) page--;
                    mSrl.setRefreshing(false);
                }

                @Override
                public void onSuccess(Object responseObj) {
                    loadingDialog.dismiss();
                    mSrl.setRefreshing(false);
                    fastCheckOrderInfo userInfoModel = (fastCheckOrderInfo) responseObj;
                    Log.e("请求成功", JsonUtils.toJson(userInfoModel));
                    // The success code is compared as the string "0"; any other code shows the
                    // server message, and a missing result only closes the dialog and spinner.
                    if (userInfoModel.getResult() != null && String.valueOf(userInfoModel.getResult().getSuccess()).equals("0")) {
                        if (!isRefresh) {// 加载更多
                            mOrderAdapter.upDateAdd(userInfoModel.getResult().getData());
                            // 不足一页时视为全部加载完毕
                            mOrderAdapter.isLoadAll = page > 1 && userInfoModel.getResult().getData().size() < 10;
                            if (page > page - 1) {
                                mOrderAdapter.upDateAdd(null);
                            }

                        } else {
                            // On refresh, a first page of fewer than 10 rows marks the list as
                            // complete before the rows replace the old ones.
                            mOrderAdapter.isLoadAll = userInfoModel.getResult().getData().size() < 10;
                            mSrl.setRefreshing(false);

                            mOrderAdapter.upDate(userInfoModel.getResult().getData());
                            mSrl.setRefreshing(false);

                        }
                    } else if (userInfoModel.getResult() != null) {
                        ToastUtils.showToast(KOrderFormActivity.this, userInfoModel.getResult().getMsg());
                    }


                }
            });
        }


    }

    /**
     * The left button closes the screen and the right one opens the search dialog through the
     * framework fragment manager.
     */
    private void topbar() {
        topBar.setMyOnClickListener(new TopBar.topbarclickListener() {
            @Override
            public void leltdianji() {
                finish();
            }

            @Override
            public void rightdianji() {
                //显示搜索框
                mSearchFragment.show(getFragmentManager(), "SearchFragment");

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs when returning from ListActivity, reloading page 1 for the current tab and
        // keyword.
        requestDaiData(true);
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only when it still points here, so destroying an older instance does
        // not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    //Item在四周设置间隔
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Add top margin only for the first item to avoid double space between items
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }
}
