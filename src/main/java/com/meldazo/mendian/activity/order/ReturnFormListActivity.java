/*
 * Shows a paged list of return forms, split into a pending tab and a completed tab, loaded from
 * the server through RequestCenter. onCreate runs initView, topbar and initData in that order, and
 * onResume then loads page 1. The shared fields pos, page and searchKeyWord drive every request.
 * Pull-to-refresh, a tab switch, a search and a 104 result from the detail screen all reload page
 * 1, while scrolling to the end asks for the next page. Tapping a row opens ReturnFormActivity
 * with request code 103.
 */
package com.meldazo.mendian.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.meldazo.mendian.adpter.Order.ReturnFormAdapter;
import com.meldazo.mendian.module.order.ReturnFormListResponseBean;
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

/**
 * 退货单列表
 */
public class ReturnFormListActivity extends BaseActivity {

    private SwipeRefreshLayout mSrl;
    private TopBar topBar;
    private LoadingDialog loadingDialog;
    private EmptyRecyclerView mReturnFormRecyleview;
    private ReturnFormAdapter mReturnFormAdapter;
    private GestureDetector detector;
    private Animation leftInAnimation;
    private Animation leftOutAnimation;
    private Animation rightInAnimation;
    private Animation rightOutAnimation;
    private TabLayout mTablayout;
    private int width;
    /**
     * Chosen from pos at the start of each request: "1" when pos is 0 and "2" when pos is 1.
     */
    private String checktype;
    /**
     * Index of the selected tab, 0 pending and 1 completed, read only by returnFormListRequest.
     */
    private int pos = 0;
    private List<ReturnFormListResponseBean.ResultBean.DataBean> mReturnFormListData;
    private SearchFragment mSearchFragment;//查询
    private ImageView mEmptyView;
    /**
     * User id sent with every list request; it falls back to "" when the preference is absent.
     */
    private String uid;
    /**
     * Number of the last page asked for: a load-more raises it before the call, and a failure
     * lowers it again.
     */
    private int page = 1;
    private String searchKeyWord = "";//搜索关键字
    private TextView mPendingReturnFormTv;//待审核tv
    private TextView mRecompletedReturnFormTv;//审核完成tv


    /**
     * 初始化数据
     */
    private void initData() {
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        mReturnFormListData = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);

        mReturnFormRecyleview.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL); //设置为垂直布局，这也是默认的
        // Every row gets 20 px left, right and bottom, and the first row also gets 20 px on top
        // (see SpacesItemDecoration).
        mReturnFormRecyleview.addItemDecoration(new SpacesItemDecoration(20)); //设置Item间距
        mReturnFormAdapter = new ReturnFormAdapter(this, mReturnFormListData);
        mReturnFormRecyleview.setLayoutManager(manager);
        mReturnFormRecyleview.setAdapter(mReturnFormAdapter);
        // mEmptyView is looked up in initView, which onCreate runs before this method, so it is
        // not null here.
        mReturnFormRecyleview.setEmptyView(mEmptyView);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 of the current tab and keeps the current search
                // keyword.
                returnFormListRequest(true);
            }
        });
        // Once the adapter's isLoadAll flag is set, scrolling to the end sends no more requests. A
        // refresh that returns a full page clears the flag.
        mReturnFormRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                //已全部加载时不再继续加载数据
                if (!mReturnFormAdapter.isLoadAll) {
                    returnFormListRequest(false);// 网络访问
                }
            }
        }));
        mReturnFormAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ReturnFormListResponseBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(ReturnFormListResponseBean.ResultBean.DataBean data, int position) {
                // The detail screen gets activitytype "2" plus the row's check type and return
                // number; request code 103 is matched again in onActivityResult.
                Intent intent = new Intent(ReturnFormListActivity.this, ReturnFormActivity.class);
                intent.putExtra("activitytype", "2");
                intent.putExtra("checkType", data.getChecktype());
                intent.putExtra("returnnum", data.getReturnnum());
                startActivityForResult(intent, 103);
            }
        });
        // The tabs are added before the selection listener is attached, so the first tab's
        // automatic selection fires no request; the first load comes from onResume with pos still
        // 0.
        mTablayout.addTab(mTablayout.newTab().setText("待审核"));
        mTablayout.addTab(mTablayout.newTab().setText("审核完成"));

        mTablayout.post(new Runnable() {
            @Override
            public void run() {
            }
        });
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom tab view is inflated on first use so that its text1 label can be made
                // bold or plain.
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                text.setTextColor(mTablayout.getTabTextColors());

                text.setTypeface(Typeface.DEFAULT_BOLD); // 选中后字体加粗

                // The branch is picked by the tab's label text, so these strings must match the
                // labels in addTab. For example, tapping "审核完成" sets pos to 1, which makes the
                // request use checktype "2", and also clears the keyword.
                if (tab.getText().toString().equals("待审核")) {
                    pos = 0;
                    mReturnFormListData.clear();
                    page = 1;//重置页码
                    searchKeyWord = "";//搜索关键字
                    returnFormListRequest(true);
                    // The list is already cleared, so this notify removes the old rows at once
                    // while the new request is still running.
                    mReturnFormAdapter.notifyDataSetChanged();
                } else if (tab.getText().toString().equals("审核完成")) {
                    pos = 1;
                    mReturnFormListData.clear();
                    page = 1;//重置页码
                    searchKeyWord = "";//搜索关键字
                    returnFormListRequest(true);
                    mReturnFormAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.custom_tab_layout_text);
                }
                TextView text = (TextView) tab.getCustomView().findViewById(android.R.id.text1);
                text.setTypeface(Typeface.DEFAULT);// 未选中后字体不加粗
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    private void initView() {
        loadingDialog = loadingDialog.showDialog(this, "加载中...");
        mTablayout = (TabLayout) findViewById(R.id.tablayout);
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();//手机宽度

        topBar = (TopBar) this.findViewById(R.id.topbar);
        mReturnFormRecyleview = (EmptyRecyclerView) this.findViewById(R.id.return_form_recyleview);
        mEmptyView = (ImageView) this.findViewById(R.id.empty_iv);
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSearchFragment = SearchFragment.newInstance();
        // A submitted keyword stays in use for later pages and refreshes until a tab switch or a
        // 104 result clears it.
        mSearchFragment.setOnSearchClickListener(new IOnSearchClickListener() {
            @Override
            public void OnSearchClick(String keyWord) {//提交搜索操作
                //请求网络获取数据
                mReturnFormListData.clear();
                searchKeyWord = keyWord;
                page = 1;//重置页码
                returnFormListRequest(true);
                mReturnFormAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 退货单列表
     */
    private void returnFormListRequest(boolean isRefresh) {
        if (pos == 0) {//待审核
            checktype = "1";
        } else if (pos == 1) {//已完成
            checktype = "2";
        }

        // When offline, the method only shows a toast and stops the spinner; page and the list
        // stay as they were.
        if (!NetUtils.isConnected(ReturnFormListActivity.this)) {
            ToastUtils.showToast(ReturnFormListActivity.this, "请连接网络");
            mSrl.setRefreshing(false);
            return;
        }
        loadingDialog.show();
        // A load-more moves page forward by one (for example 2 to 3); a refresh always restarts at
        // 1.
        if (!isRefresh) {
            page = page+1;
        } else {
            page = 1;
        }
        RequestCenter.returnFormListRequest(checktype, uid, String.valueOf(page), searchKeyWord,  new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                // The rollback makes the next scroll ask for the same page again: if page 3 fails,
                // page returns to 2 and the next load-more asks for 3.
                if (!isRefresh) {
                    page = page - 1;
                }
                ToastUtils.showToast(ReturnFormListActivity.this, "数据异常");
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                ReturnFormListResponseBean mReturnFormListResponseBean = (ReturnFormListResponseBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(mReturnFormListResponseBean));
                // Success is a "0" flag, and String.valueOf lets the check work whatever type
                // getSuccess returns.
                if (mReturnFormListResponseBean.getResult() != null && String.valueOf(mReturnFormListResponseBean.getResult().getSuccess()).equals("0")) {
                    if (isRefresh) {
                        // On a refresh, a page with fewer than 10 rows marks the list fully
                        // loaded. For example 7 rows stop further loads, while 10 rows allow
                        // scrolling to fetch page 2.
                        mReturnFormAdapter.isLoadAll = mReturnFormListResponseBean.getResult().getData().size() < 10;
                        mSrl.setRefreshing(false);
                        mReturnFormAdapter.upDate(mReturnFormListResponseBean.getResult().getData());
                        mSrl.setRefreshing(false);
                    } else { //上拉加载
                        mReturnFormAdapter.upDateAdd(mReturnFormListResponseBean.getResult().getData());
                        // On a load-more, only an empty page marks the list fully loaded; page is
                        // at least 2 on this path.
                        mReturnFormAdapter.isLoadAll = page > 1 && mReturnFormListResponseBean.getResult().getData().size() == 0;
                        if (page > page - 1) {
                            mReturnFormAdapter.upDateAdd(null);
                        }
                    }
                } else {
                    // The server's message is shown when the result is present; otherwise a
                    // generic error is shown.
                    ToastUtils.showToast(ReturnFormListActivity.this, mReturnFormListResponseBean.getResult() != null ? mReturnFormListResponseBean.getResult().getMsg() : "数据异常");
                }

            }
        });

    }

    private void topbar() {
        // The left button closes the screen, and the right button opens the search dialog whose
        // submit handler is set in initView.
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

    /**
     * Every item gets space on the left, right and bottom, but only position 0 gets it on top.
     * With 20, the first row sits 20 px below the top, and rows are 20 px apart rather than 40.
     */
    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space; //左边空余

            outRect.right = space; //右边空余

            outRect.bottom = space; //底部空余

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
        // Only result 104 from the detail screen opened with 103 triggers a reload: page 1 of the
        // current tab with the keyword cleared.
        if (requestCode == 103 && resultCode == 104) {
            mReturnFormListData.clear();
            page = 1;//重置页码
            searchKeyWord = "";//搜索关键字
            returnFormListRequest(true);
            mReturnFormAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: initView creates the views, the search fragment and the dialog;
        // topbar needs topBar and mSearchFragment; initData needs the list, the tab bar and the
        // empty view.
        setContentView(R.layout.activity_order_form_list);
        initView();
        topbar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page 1 is reloaded on every resume, including the first one after onCreate, keeping the
        // current tab and keyword.
        returnFormListRequest(true);
    }
}
