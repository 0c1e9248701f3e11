/*
 * Lists the customers recommended by the current designer, page by page, with pull-to-refresh and
 * load-more. onCreate reads the uid and a tip flag from SharedPreferences, builds the list and
 * calls getDesignerList(true). getDesignerList moves the shared page counter before it sends the
 * request and moves it back if a load-more fails. The adapter's isLoadAll flag decides whether
 * scrolling asks for another page. Tapping a row opens DesignerInfoActivity with its customer_id,
 * and the row's contact button dials the customer. The other buttons open the invite screen or a
 * help page, or hide the tip banner for good.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.DesignerListAdapter;
import com.meldazo.mendian.module.mine.DesignerListBaen;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设计师推荐
 */
public class DesignerListActivity extends BaseActivity implements View.OnClickListener {


    private RelativeLayout mLayTopLeftTv;
    private EmptyRecyclerView recyclerView;
    private ImageView mEmptyView;
    private LinearLayout ll_know;

    /**
     * The page number starts at 1. A refresh resets it to 1, and each load-more adds one before
     * the request is sent.
     */
    private int page = 1;

    private TextView mLayTopTitle;
    private TextView right,tv_know;
    private DesignerListAdapter designerListAdapter;
    private List<DesignerListBaen.ResultBean.DataBean> mDataList = new ArrayList<>();
    private RelativeLayout rl_help;

    private String uid;
    /**
     * Stored flag in which "1" means the tip was dismissed through tv_know, so ll_know stays
     * hidden.
     */
    private String clound_code;

    private SwipeRefreshLayout mSrl;


    private ImageView iv_code;

    /**
     * Must run after recyclerView and mEmptyView are bound, which initView does before calling it.
     * The adapter is built on mDataList.
     */
    private void initRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        designerListAdapter = new DesignerListAdapter(this, mDataList);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(designerListAdapter);
        designerListAdapter.setRecommendClickListener(new DesignerListAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClients(DesignerListBaen.ResultBean.DataBean clientsBena) {
                // Passes the row's phone number to call, a method this class inherits from
                // BaseActivity.
                call(clientsBena.getCustomer_phone());
            }
        });
        designerListAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<DesignerListBaen.ResultBean.DataBean>() {
            @Override
            public void onItemClick(DesignerListBaen.ResultBean.DataBean data, int position) {
                //设计师详情页
                Intent  intents = new Intent(DesignerListActivity.this, DesignerInfoActivity.class);
                // The id is stored under the same "customer_id" key that DesignerInfoActivity
                // reads.
                intents.putExtra("customer_id",data.getCustomer_id());
                startActivity(intents);
            }
        });
    }

    private void initView() {

        mSrl = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.recyleview);
        mEmptyView = findViewById(R.id.empty_iv);
        initRecyclerView();

        //返回键
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        //标题
        mLayTopTitle = findViewById(R.id.layTop_title);

        right = findViewById(R.id.right);
        iv_code = findViewById(R.id.iv_code);
        tv_know = findViewById(R.id.tv_know);
        ll_know = findViewById(R.id.ll_know);
        rl_help = findViewById(R.id.rl_help);
        rl_help.setOnClickListener(this);
        mLayTopTitle.setText("设计师推荐");
        setTextBold(mLayTopTitle);

        right.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        tv_know.setOnClickListener(this);


        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads from page 1 and replaces the list.
                getDesignerList(true);
            }
        });
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // 在加载更多的方法中进行网络请求或其它处理
                if (!designerListAdapter.isLoadAll) {
                    getDesignerList(false);
                }
            }
        }));
    }


    /**
     * isRefresh true reloads page 1 and replaces the rows, while false asks for the next page and
     * appends it. When offline, it returns before changing page or showing the progress dialog.
     */
    public void getDesignerList(boolean isRefresh) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        showProgressDialog("加载中...", this);
        // For example, a load-more on page 3 requests page 4. If that request fails, page goes
        // back to 3.
        if (!isRefresh) {
            page = page+1;
        }else {
            page =1;
        }

        RequestCenter.designerList(uid, String.valueOf(page), new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(DesignerListActivity.this, "数据异常");
                if (!isRefresh) {
                    // Undoes the increment so that the next load-more asks for the same page
                    // again.
                    page--;
                }
                dismissProgressDialog();
                // Stops the pull-to-refresh spinner, which would otherwise keep turning after a
                // failure.
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {

                dismissProgressDialog();
                DesignerListBaen designerListBean = (DesignerListBaen) responseObj;
                // The success value is compared as its string form with "0". A null result goes to
                // the else branch.
                if (designerListBean.getResult() != null && String.valueOf(designerListBean.getResult().getSuccess()).equals("0")) {
                    if (isRefresh) {
                        // A page with fewer than 10 rows is treated as the last one; for example,
                        // 7 rows sets isLoadAll. This branch clears the flag first, then sets it
                        // for a short page.
                        designerListAdapter.isLoadAll = false;
                        if (designerListBean.getResult().getData().size() < 10) {
                            designerListAdapter.isLoadAll = true;
                        }
                        mSrl.setRefreshing(false);//当列表下拉刷新数据请求结束后调用
                        designerListAdapter.upDate(designerListBean.getResult().getData());
                        mSrl.setRefreshing(false);//当列表下拉刷新数据请求结束后调用
                    } else {
                        // Appends the new rows. isLoadAll then becomes true when this page holds
                        // fewer than 10, for example page 2 with 4 rows.
                        designerListAdapter.upDateAdd(designerListBean.getResult().getData());
                        designerListAdapter.isLoadAll = page > 1 && designerListBean.getResult().getData().size() < 10;
                        if (page > (page - 1)) {
                            designerListAdapter.upDateAdd(null);
                        }
                    }
                } else {
                    // A rejected load-more also moves page back, just as in onFailure.
                    if (!isRefresh) {
                        page--;
                    }
                    mSrl.setRefreshing(false);
                    // The server's msg is shown only when a result object came back. Otherwise the
                    // failure passes without a toast.
                    if (designerListBean.getResult() != null) {
                        ToastUtils.showToast(DesignerListActivity.this, designerListBean.getResult().getMsg());
                    }
                }
            }
        });


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designerlist_list);

        // Both values default to "" when nothing has been stored yet.
        uid = (String) SPUtils.getSp(DesignerListActivity.this,
                FHConfig.KEY_USER_UID, "");
        clound_code = (String) SPUtils.getSp(DesignerListActivity.this,
                FHConfig.KEY_CLOUND_CODE, "");
        initView();
        // The tip banner shows unless the stored flag is exactly "1".
        if(!TextUtils.isEmpty(clound_code)&&clound_code.equals("1")){
            ll_know.setVisibility(View.GONE);
        }else {
            ll_know.setVisibility(View.VISIBLE);
        }
        getDesignerList(true);


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            case R.id.iv_code:

                //我的设计师邀请
                startActivity(new Intent(DesignerListActivity.this,DesignerCodeActivity.class));
                break;
            case R.id.tv_know:
                // Hides the tip now and stores "1" so that onCreate keeps it hidden on later
                // visits.
                ll_know.setVisibility(View.GONE);

                SPUtils.setSP(this,FHConfig.KEY_CLOUND_CODE,"1");
                break;


            case R.id.rl_help:
                // Opens a fixed help article in WebActivitytwo with an empty title.
                WebActivitytwo.runActivity(this,"","https://mp.weixin.qq.com/s/-j5cBPa8h63mpohAG9LLgA");
                break;

            default:
                break;
        }
    }
}
