/*
 * Lists orders of one type in two tabs, pending review and review done, with pull to refresh,
 * keyword search and page-by-page loading on scroll. Every load goes through requestDaiData, which
 * turns the tab position into checktype, keeps page in step with refresh or load-more, and hands
 * the rows to OrderAdapter. The adapter's isLoadAll flag stops further load-more calls. Tab
 * changes, searches and a result from the detail screen all clear mDataList, reset page and
 * request page 1. Tapping a row opens OrderInfoActivity with the order type, tab position and
 * checktype, and onResume reloads page 1 each time the screen comes back.
 */
package com.meldazo.mendian.activity.order;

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
import android.widget.Toast;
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
import com.meldazo.mendian.adpter.Order.OrderAdapter;
import com.meldazo.mendian.module.order.OrderResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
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

/**
 * 功能：单据
 */
public class OrderFormActivity extends BaseActivity {
    /**
     * Points to the most recently created instance; it is assigned in onCreate and never cleared
     * here.
     */
    public static OrderFormActivity instance;
    private TopBar topBar;
    private EmptyRecyclerView mOrderDaiRecyclerView;
    private TabLayout mTablayout;
    private TextView mDaiTitle;
    private TextView mFinishTitle;
    private int width;
    private String orderType;
    private String checktype;
    private ImageView mEmptyView;
    private SearchFragment mSearchFragment;
    private LoadingDialog loadingDialog;
    /**
     * Selected tab, 0 for the first and 1 for the second; requestDaiData maps it to checktype, and
     * it is sent to the detail screen as orderStutas.
     */
    private int pos = 0;
    private OrderAdapter mOrderAdapter;
    private List<OrderResponse.ResultBean.DataBean> mDataList = new ArrayList<>();
    /**
     * Page number last requested, starting at 1; requestDaiData raises it by one for load-more and
     * steps it back if that request fails.
     */
    private int page = 1;
    private String uid;
    private SwipeRefreshLayout mSrl;
    /**
     * Current search keyword; empty means no filter, and switching tabs clears it.
     */
    private String searchKeyWord = "";
    private String orderTitle;
    private ViewFlipper mViewFlipper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_form);
        // User id read from shared preferences, empty when absent, and sent with every order
        // request.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        instance = this;
        initView();
    }

    private void initView() {
        // orderType must come in as an intent extra, since the title switch and the row click
        // handler call equals on it.
        orderType = getIntent().getStringExtra("orderType");
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        mTablayout = (TabLayout) findViewById(R.id.tablayout);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        topBar = (TopBar) findViewById(R.id.topbar);
        mEmptyView = (ImageView) findViewById(R.id.empty_iv);
        topbar();
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mOrderDaiRecyclerView = findViewById(R.id.order_recyleview);
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        mOrderDaiRecyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置为垂直布局，这也是默认的  
        //设置间隔线
        SpacesItemDecoration decoration = new SpacesItemDecoration(20);
        mOrderDaiRecyclerView.addItemDecoration(decoration);
        mOrderAdapter = new OrderAdapter(this, mDataList);

        mOrderDaiRecyclerView.setLayoutManager(layoutManager);

        mOrderDaiRecyclerView.setEmptyView(mEmptyView);

        mOrderDaiRecyclerView.setAdapter(mOrderAdapter);

        // Both tabs are added before the selection listener below, so adding them fires no
        // request; the first load comes from onResume.
        mTablayout.addTab(mTablayout.newTab().setText("待审核"));
        mTablayout.addTab(mTablayout.newTab().setText("审核完成"));
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is inflated the first time a tab changes state, and its
                // text1 view is made bold for the selected tab and plain for the one left.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(mTablayout.getTabTextColors());
                textView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tabs are told apart by their label; each branch sets pos, drops the old rows and
                // the search keyword, and reloads page 1 for that tab.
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
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView textView = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab only shows a toast with its label and does not
                // reload.
                Toast.makeText(OrderFormActivity.this, "复选的" + tab.getText(), Toast.LENGTH_SHORT).show();
            }
        });
        mSearchFragment = SearchFragment.newInstance();
        mSearchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyWord) {
                // A search keeps the current tab and reloads from page 1 filtered by the keyword,
                // which stays in effect for refreshes and load-more until a tab switch clears it.
                mDataList.clear();
                searchKeyWord = keyWord;
                page = 1;
                requestDaiData(true);
                mOrderAdapter.notifyDataSetChanged();

            }
        });
        // Sets a title for each order type from "1" to "4"; any other value leaves the title
        // unchanged.
        if (orderType.equals("1")) {
            topBar.setCenterText("意向单");
        } else if (orderType.equals("2")) {
            topBar.setCenterText("诚意单");

        } else if (orderType.equals("3")) {
            topBar.setCenterText("定金单");

        } else if (orderType.equals("4")) {
            topBar.setCenterText("全款单");
        }
        mOrderAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<OrderResponse.ResultBean.DataBean>() {
            @Override
            public void onItemClick(OrderResponse.ResultBean.DataBean dataBean, int position) {
                if (orderType.equals("1")) {
                    orderTitle = "意向单";
                } else if (orderType.equals("2")) {
                    orderTitle = "诚意单";
                } else if (orderType.equals("3")) {
                    orderTitle = "定金单";
                } else if (orderType.equals("4")) {
                    orderTitle = "全款单";
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent(OrderFormActivity.this, OrderInfoActivity.class);
                bundle.putString("activityType", "1");
                bundle.putString("orderTitle", orderTitle);
                bundle.putString("orderType", orderType);
                // The detail screen gets the tab position as "0" or "1", plus the checktype of the
                // last request, which matches that tab because each tab switch runs
                // requestDaiData.
                bundle.putString("orderStutas", pos + "");
                bundle.putString("checktype", checktype);
                bundle.putSerializable("bean", dataBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        });
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull refresh reloads page 1 with the current tab and keyword but does not
                // clear mDataList first.
                requestDaiData(true);
            }
        });


        mOrderDaiRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in requestDaiData once a page returns fewer than 10 rows, which
                // stops further page requests.
                if (!mOrderAdapter.isLoadAll) {
                    requestDaiData(false);
                }
            }
        }));
    }

    private void requestDaiData(boolean isRefresh) {
        // Tab 0 maps to checktype "1" and tab 1 to "2"; this runs before the network check, so
        // checktype follows pos even when no request is made.
        if (pos == 0) {
            checktype = "1";
        } else if (pos == 1) {
            checktype = "2";
        }
        // Without a network the request is skipped, page stays as it was, and the refresh spinner
        // is stopped.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            mSrl.setRefreshing(false);
            return;
        }
        loadingDialog.show();
        // A refresh always restarts at page 1, while load-more asks for the next page; for
        // example, after page 2 it requests page 3.
        if (!isRefresh) {
            page += 1;
        } else {
            page = 1;
        }
        RequestCenter.orderRequest(orderType, checktype, uid, searchKeyWord, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(OrderFormActivity.this, "数据异常");
                // A failed load-more steps page back, so in the example above page returns to 2
                // and the next scroll asks for page 3 again.
                if (!isRefresh) page -= 1;
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                OrderResponse orderResponse = (OrderResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(orderResponse));
                // Success means a non-null result whose success value, as a string, equals "0";
                // anything else shows the server message, or a generic one when result is null.
                if (orderResponse.getResult() != null && String.valueOf(orderResponse.getResult().getSuccess()).equals("0")) {
                    if (isRefresh) {
                        mOrderAdapter.isLoadAll = false;
                        // On refresh the adapter content is replaced, and fewer than 10 rows, for
                        // example 7, means everything is loaded and load-more is off.
                        if (orderResponse.getResult().getData().size() < 10) {
                            mOrderAdapter.isLoadAll = true;
                        }
                        mSrl.setRefreshing(false);
                        mOrderAdapter.upDate(orderResponse.getResult().getData());
                        mSrl.setRefreshing(false);
                    } else {
                        // On load-more the rows are appended, and a short page past page 1, such
                        // as 4 rows on page 3, sets isLoadAll so scrolling stops requesting.
                        mOrderAdapter.upDateAdd(orderResponse.getResult().getData());
                        mOrderAdapter.isLoadAll = page > 1 && orderResponse.getResult().getData().size() < 10;
                        if (page > page - 1) mOrderAdapter.upDateAdd(null);
                    }
                } else {
                    ToastUtils.showToast(OrderFormActivity.this, orderResponse.getResult() != null ? orderResponse.getResult().getMsg() : "数据异常");
                }
            }
        });
    }

    private void topbar() {
        topBar.setMyOnClickListener(new TopBar.topbarclickListener() {
            @Override
            public void leltdianji() {
                finish();
            }

            @Override
            public void rightdianji() {
                mSearchFragment.show(getFragmentManager(), "SearchFragment");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 every time the activity comes to the front, including the first start and
        // the return from OrderInfoActivity.
        requestDaiData(true);
    }

    /**
     * Adds space pixels of margin left, right and below every row, and above the first row only,
     * so neighbouring rows are separated by one space rather than two.
     */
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
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when the detail screen started with request code 1 returns result code 30 with
        // extras; it takes orderType from them and reloads the current tab from page 1.
        if (resultCode == 30 && requestCode == 1) {
            if (data.getExtras() == null)
                return;
            orderType = (String) data.getExtras().get("orderType");
            mDataList.clear();
            page = 1;

            requestDaiData(true);
            mOrderAdapter.notifyDataSetChanged();
        }
    }
}
