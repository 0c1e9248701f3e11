/*
 * Shows a paged list of records fetched with RequestCenter.dxListList for the user id stored in
 * SPUtils, plus a notice panel that can be dismissed for good. onCreate reads the uid and a stored
 * flag, builds the views and adapter, then loads page 1. Pull-to-refresh calls getLdxList(true),
 * which resets the page and replaces the rows. Scrolling to the end calls getLdxList(false), which
 * moves to the next page and appends rows. The adapter's isLoadAll flag, set from each response,
 * stops further load-more calls once a short page arrives.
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
import com.meldazo.mendian.adpter.mine.LdxAdapter;
import com.meldazo.mendian.module.mine.LdxListBaen;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for the list; it handles its own clicks through onClick, keyed by view id.
 */
public class OldbeltnewListActivity extends BaseActivity implements View.OnClickListener{

    private LinearLayout ll_know;
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private TextView right;
    private String uid;
    private SwipeRefreshLayout mSrl;
    private EmptyRecyclerView recyclerView;
    private ImageView mEmptyView;
    private RelativeLayout rl_help;
    private RelativeLayout rl_code;
    private TextView tv_know;
    /**
     * Page number of the latest request, starting at 1; getLdxList raises it before a load-more
     * request and lowers it again if that request fails, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * The same list instance is handed to LdxAdapter in initRecyclerView; rows are changed through
     * upDate and upDateAdd.
     */
    private List<LdxListBaen.ResultBean.DataBean> mDataList = new ArrayList<>();
    private LdxAdapter ldxAdapter;
    /**
     * Stored notice flag; "1" means the notice was dismissed.
     */
    private String clound_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oldbeltnew_list);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        clound_code = (String) SPUtils.getSp(this, FHConfig.KEY_LDX_CODE,"");
        initView();
        // The notice shows when the flag is empty or any value other than "1"; only the tv_know
        // click writes "1", so it stays hidden on later launches.
        if (TextUtils.isEmpty(clound_code) || !clound_code.equals("1")) {
            ll_know.setVisibility(View.VISIBLE);
        } else {
            ll_know.setVisibility(View.GONE);
        }

        // The right button is hidden, and onClick has no case for its id.
        right.setVisibility(View.GONE);
        getLdxList(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layTop_left_tv://返回跳转

                finish();
                break;
            case R.id.rl_help:
                WebActivitytwo.runActivity(this, "","https://mp.weixin.qq.com/s/BIXll9JOFWIo9IbijG5WoA");
                break;

            case R.id.rl_code:
                startActivity(new Intent(this, OldbeltnewActivity.class));
                break;

            case R.id.tv_know:
                // Hides the notice now and stores "1" so onCreate hides it from then on.
                ll_know.setVisibility(View.GONE);
                SPUtils.setSP(this, FHConfig.KEY_LDX_CODE,"1");

                break;

        }
    }
    /**
     * 初始化控件
     */
    private void initView() {

        mSrl = findViewById(R.id.srl);
        recyclerView = findViewById(R.id.recyleview);
        mEmptyView = findViewById(R.id.empty_iv);
        // Builds ldxAdapter before the listeners below, because the load-more callback reads
        // ldxAdapter.isLoadAll.
        initRecyclerView();

        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        rl_help = findViewById(R.id.rl_help);
        rl_help.setOnClickListener(this);
        rl_code = findViewById(R.id.rl_code);
        rl_code.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        right = findViewById(R.id.right);
        tv_know = (TextView) findViewById(R.id.tv_know);
        ll_know = (LinearLayout) findViewById(R.id.ll_know);
        mLayTopTitle.setText("老带新");
        setTextBold(mLayTopTitle);

        right.setOnClickListener(this);
        tv_know.setOnClickListener(this);

        // recyclerview的列表更新监听
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getLdxList(true);
            }
        });

        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {

            @Override
            public void loadMore() {

                // Once a short page has marked the list complete, reaching the end sends no more
                // requests; a refresh resets the flag.
                if (!ldxAdapter.isLoadAll) {
                    getLdxList(false);
                }
            }

        }));
    }

    /**
     * 初始化RecyclerView配置
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(20);
        recyclerView.addItemDecoration(spacesItemDecoration);

        ldxAdapter = new LdxAdapter(this, mDataList);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(ldxAdapter);
        ldxAdapter.setRecommendClickListener(new LdxAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClients(LdxListBaen.ResultBean.DataBean mDataBean) {
                // The item's contact action passes that row's phone value to call.
                call(mDataBean.getU_phone());


            }
        });

        ldxAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<LdxListBaen.ResultBean.DataBean>() {
            @Override
            public void onItemClick(LdxListBaen.ResultBean.DataBean itemView, int position) {

            }
        });
    }

    /**
     * isRefresh true asks for page 1 and replaces all rows; false asks for the next page and
     * appends. Example: with page 3 loaded, load-more sets page to 4; if that fails, page goes
     * back to 3.
     */
    public void getLdxList(final boolean isRefresh) {

        //判断网络
        if (!NetUtils.isConnected(OldbeltnewListActivity.this)) {
            ToastUtils.showToast(OldbeltnewListActivity.this, "请连接网络");

            return;
        }

        // The progress dialog is dismissed in both onFailure and onSuccess.
        showProgressDialog("加载中...", OldbeltnewListActivity.this);
        if (isRefresh) page = 1;
        else page++;

        RequestCenter.dxListList(uid, page + "", new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(OldbeltnewListActivity.this, "数据异常");
                if (!isRefresh) page--;
                dismissProgressDialog();
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                dismissProgressDialog();
                LdxListBaen bean = (LdxListBaen) responseObj;

                // getSuccess() is compared through String.valueOf, so a success code of "0" is
                // accepted whether it arrives as a number or as text.
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    if (isRefresh) {//刷新
                        List<LdxListBaen.ResultBean.DataBean> data = bean.getResult().getData();
                        // Ten rows count as a full page: a first page with 7 rows sets isLoadAll,
                        // and load-more stops.
                        ldxAdapter.isLoadAll = data.size() < 10;
                        mSrl.setRefreshing(false);
                        List<LdxListBaen.ResultBean.DataBean> list = bean.getResult().getData();
                        ldxAdapter.upDate(list);
                        mSrl.setRefreshing(false);
                    } else {
                        //加载更多

                        ldxAdapter.upDateAdd(bean.getResult().getData());


                        // For a later page, fewer than 10 rows marks the end; e.g. page 4 with 3
                        // rows sets isLoadAll to true.
                        ldxAdapter.isLoadAll = page > 1 && bean.getResult().getData().size() < 10;

                        if (page > page - 1) {
                            ldxAdapter.upDateAdd(null);
                        }
                    }

                } else {

                    // A failed load-more rolls the page back, just as onFailure does.
                    if (!isRefresh) page--;
                    mSrl.setRefreshing(false);
                    // Shows the server's message when a result object exists, otherwise a generic
                    // error text.
                    ToastUtils.showToast(OldbeltnewListActivity.this, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                }
            }
        });
    }
}
