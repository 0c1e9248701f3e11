/*
 * Paged list of customers referred by the stored user uid, with pull-to-refresh and load-more on
 * scroll. getReferRecommendList(true) loads page 1 and replaces the adapter data;
 * getReferRecommendList(false) advances the page counter and appends. The adapter's isLoadAll flag
 * is set once a page returns fewer than 10 rows, and it stops further scroll loads. Tapping a row
 * opens ReferInfoActivity with that row's customer_id, and the contact action passes the row's
 * phone to call().
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.ReferInfoActivity;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.ReferRecommendListAdapter;
import com.meldazo.mendian.module.mine.ReferRecommendListBaen;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @name：转介推荐列表
 */

public class ReferRecommendListActivity extends BaseActivity implements View.OnClickListener {
    private SwipeRefreshLayout mSrl;
    private EmptyRecyclerView recyclerView;
    private ImageView mEmptyView;
    private ReferRecommendListAdapter referRecommendListAdapter;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    /**
     * Last requested page, starting at 1. It is raised before a load-more request and lowered
     * again if that request fails, so the next scroll retries the same page.
     */
    private int page = 1;
    private String uid;
    /**
     * Handed to the adapter at construction; later changes go through upDate and upDateAdd.
     */
    private List<ReferRecommendListBaen.ResultBean.DataBean> mDataList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrecommend_list);
        // Read before the first request, which onCreate starts right after initView.
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        initView();
        getReferRecommendList(true);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        referRecommendListAdapter = new ReferRecommendListAdapter(this, mDataList);
        recyclerView.setLayoutManager(manager);

        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(referRecommendListAdapter);
        // The adapter reports the contact action with the row's data, and only its phone is used.
        referRecommendListAdapter.setRecommendClickListener(new ReferRecommendListAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClients(ReferRecommendListBaen.ResultBean.DataBean dataBean) {
                call(dataBean.getPhone());
            }
        });
        referRecommendListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ReferRecommendListBaen.ResultBean.DataBean>() {

            @Override
            public void onItemClick(ReferRecommendListBaen.ResultBean.DataBean dataItem, int position) {

                Intent intent = new Intent(ReferRecommendListActivity.this, ReferInfoActivity.class);
                intent.putExtra("customer_id",dataItem.getCustomer_id());
                startActivity(intent);
            }
        });
    }

    private void initView() {
        mSrl = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.recyleview);
        mEmptyView = findViewById(R.id.empty_iv);
        initRecyclerView();
        //添加监听（标题栏左侧返回）
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText("转介推荐客户");
        setTextBold(mLayTopTitle);
        //初始化下拉刷新的状态
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 and replaces the list.
                getReferRecommendList(true);
            }
        });
        /**
         * 滚动监听 滚动到底部加载更多
         */
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Once a short page has set isLoadAll, reaching the bottom sends no more requests
                // until a refresh clears it.
                if (!referRecommendListAdapter.isLoadAll) {
                    getReferRecommendList(false);
                }
            }
        }));
    }


    /**
     * 转介推荐列表
     */
    public void getReferRecommendList(final boolean cut) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // The dialog appears for both refresh and load-more and is dismissed in both callbacks.
        showProgressDialog("加载中...", this);
        // After pages 1 and 2 have loaded, page is 2. A scroll load makes it 3, and a refresh
        // resets it to 1.
        page = cut ? 1 : page + 1;
        RequestCenter.ReferRecommendList(uid, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onSuccess(Object object) {
                dismissProgressDialog();
                ReferRecommendListBaen baen = (ReferRecommendListBaen) object;
                // A page counts as good only when the success code's string form is "0".
                if (baen.getResult() != null && String.valueOf(baen.getResult().getSuccess()).equals("0")) {

                    if (cut) {//刷新
                        // A refresh returning fewer than 10 rows, such as 7, marks everything
                        // loaded; exactly 10 leaves load-more on.
                        referRecommendListAdapter.isLoadAll = baen.getResult().getData().size() < 10;
                        mSrl.setRefreshing(false);
                        referRecommendListAdapter.upDate(baen.getResult().getData());
                        mSrl.setRefreshing(false);
                    } else {

                        referRecommendListAdapter.upDateAdd(baen.getResult().getData());
                        //返回不足10条则已全部加载
                        referRecommendListAdapter.isLoadAll = page > 1 && baen.getResult().getData().size() < 10;
                        if (page > page - 1) {
                            referRecommendListAdapter.upDateAdd(null);
                        }
                    }

                } else {
                    // Undo the increment from a rejected load-more so the same page is requested
                    // next time.
                    if (!cut) {
                        page--;
                    }
                    mSrl.setRefreshing(false);
                    // Shows the server's message when a result exists, otherwise a generic data
                    // error.
                    ToastUtils.showToast(ReferRecommendListActivity.this, baen.getResult() != null ? baen.getResult().getMsg() : "数据异常");
                }

            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(ReferRecommendListActivity.this, "数据异常");
                dismissProgressDialog();
                // The same rollback as for a rejected page, and the refresh spinner is stopped as
                // well.
                if (!cut) {
                    page--;
                }
                mSrl.setRefreshing(false);

            }
        });
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layTop_left_tv) {
            finish();
        }
    }
}
