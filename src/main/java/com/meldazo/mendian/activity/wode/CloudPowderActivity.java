/*
 * Shows a paged, pull-to-refresh list of activities loaded through a presenter, and lets the user
 * share an item or open its detail screen. onCreate finds the views, installs listeners in
 * initData, reads the user id from shared preferences and asks the presenter for page 1. The
 * presenter answers through showProgress/hideProgress and success/failure. The fields isRefresh
 * and limt are shared by the refresh and load-more listeners and by those callbacks: they record
 * whether the pending response replaces or extends the list and which page was asked for. initData
 * runs before uid and presenter are assigned, so the listeners it installs depend on onCreate
 * having finished before any gesture fires them.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.CloundPowderBean;
import com.meldazo.mendian.activity.wode.bean.PowderShareBean;
import com.meldazo.mendian.activity.wode.interactor.CloundPowderInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.CloundPowderPresenterImpl;
import com.meldazo.mendian.activity.wode.view.CloundPowderView;
import com.meldazo.mendian.activity.wode.viewholder.RecycleViewDivider;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.CloundPowderAdapter;
import com.meldazo.mendian.gongju.NewActivity;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.wxapi.ShareWatch;

import java.util.ArrayList;
import java.util.List;

/**
 * 云吸粉
 */
public class CloudPowderActivity extends BaseActivity implements View.OnClickListener ,CloundPowderView {


    private EmptyRecyclerView recyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private SwipeRefreshLayout mSrl;//刷新
    private ImageView mEmptyView;//空布局的占位图
    private CloundPowderAdapter mAdapter;
    private RecycleViewDivider mRecycleViewDivider;
    private int mSpacingInPixels;
    private List<CloundPowderBean.ResultBean.ActivityListBean> dataBeanList = new ArrayList<>();
    /**
     * True means the next success replaces the list; false means it appends a page.
     */
    private boolean isRefresh=true;
    /**
     * One-based page number, sent to the presenter as a string. A refresh resets it to 1,
     * load-more increments it, and a failed load-more steps it back.
     */
    private int limt=1;
    String uid;
    CloundPowderPresenterImpl presenter;
    private RelativeLayout rl_bangzhu;
    private ImageView backIv;
    private TextView titleTv;
    private View errorView;
    private View notDataView;
    private RelativeLayout mRlHuodong;

    private void initView() {
        mSrl = findViewById(R.id.srl);
        mEmptyView = findViewById(R.id.empty_iv);
        recyclerView=findViewById(R.id.recycleview);
        rl_bangzhu = findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
    }

    private void initData(){
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //设置布局方式为竖向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));

        //设置适配器对象
        mAdapter = new CloundPowderAdapter(CloudPowderActivity.this,dataBeanList,this);
        //设置空布局
        recyclerView.setEmptyView(mEmptyView);
        //设置适配器和绑定
        recyclerView.setAdapter(mAdapter);

        //下拉刷新
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // isRefresh was just set to true, so this always yields 1 and a pull-down
                // refetches the first page.
                limt = isRefresh ? 1 : ++limt;
                presenter.PowderList(uid,String.valueOf(limt));
            }
        });

        //上拉加载更多
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in success() once a page comes back with fewer than 10 items;
                // while it is true, scrolling sends no further page requests.
                if (!mAdapter.isLoadAll) {
                    isRefresh = false;
                    // isRefresh is false here, so limt is pre-incremented: after page 1 has
                    // loaded, this requests page 2.
                    limt = isRefresh ? 1 : ++limt;
                    presenter.PowderList(uid,String.valueOf(limt));
                }
            }
        }));

        //分享
        mAdapter.setRecommendClickListener(new CloundPowderAdapter.OnItemViewClickListener() {
            @Override
            public void Share(CloundPowderBean.ResultBean.ActivityListBean bean) {
                String id = bean.getId();
                // Fetches the share data for this item's id, then passes the item's own title and
                // image together with the returned message and app fields to ShareWatch.
                RequestCenter.GetFansIink(uid, id, new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object responseObj) {
                        PowderShareBean shareBean = (PowderShareBean) responseObj;
                        PowderShareBean.ResultBean result = shareBean.getResult();
                        String assembleApp = result.getAssembleApp();
                        String assembleMsg = result.getAssembleMsg();
                        ShareWatch.getInstance().shareWatch(CloudPowderActivity.this, bean.getTitle(),assembleMsg,
                                assembleApp,bean.getSmall_img());
                    }

                    @Override
                    public void onFailure(Object reasonObj) {
                        ToastUtils.showToast(CloudPowderActivity.this,"数据异常");
                    }
                });
            }
        });

        //点击条目
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<CloundPowderBean.ResultBean.ActivityListBean>() {
            @Override
            public void onItemClick(CloundPowderBean.ResultBean.ActivityListBean bean, int postion) {
                // Items with status "0" ignore taps; any other status opens PowderShareActivitytwo
                // with the id, title and image as extras.
                if(!bean.getStatus().equals("0"))
                {
                    Intent intent = new Intent(CloudPowderActivity.this, PowderShareActivitytwo.class);
                            intent.putExtra("id", bean.getId());
                            intent.putExtra("title", bean.getTitle());
                            intent.putExtra("img", bean.getSmall_img());
                            startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
               finish();
                break;
            case R.id.rl_bangzhu:
                // The help entry opens a web article in WebActivitytwo with an empty title.
                WebActivitytwo.runActivity(this,"","https://mp.weixin.qq.com/s/Xu-RLlhn_SsHXRObWoU3XA");
                break;
            case R.id.rl_huodong:
                Intent intent = new Intent(this, NewActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_powder);
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云吸粉");
        setTextBold(titleTv);

        //初始化
        initData();

        //获取UID
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID,"");
        //初始化P
        presenter = new CloundPowderPresenterImpl(this, new CloundPowderInteractorImpl(this));
        // The first load uses limt's initial value 1, and isRefresh starts as true, so this
        // response replaces the empty list.
        presenter.PowderList(uid,String.valueOf(limt));
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(CloundPowderBean.ResultBean bean) {
        List<CloundPowderBean.ResultBean.ActivityListBean> activity_list = bean.getActivity_list();
        // 10 is treated as a full page: a refresh that returns, say, 7 items marks everything as
        // loaded and disables load-more.
        if (isRefresh) {
            mAdapter.isLoadAll = activity_list.size() < 10;
            mSrl.setRefreshing(false);
            mAdapter.upDate(activity_list);
            mSrl.setRefreshing(false);
        } else {
            mAdapter.upDateAdd(activity_list);
            // For appended pages, isLoadAll is set only past page 1 with a short page, e.g. page 3
            // returning 4 items.
            mAdapter.isLoadAll = (limt > 1 && activity_list.size() < 10);
            if (limt > limt - 1) {
                mAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        Toast.makeText(this,"数据异常，请求失败",Toast.LENGTH_SHORT).show();
        mSrl.setRefreshing(false);
        // A failed load-more rolls the page back so the next scroll retries it. If a request for
        // page 3 fails, limt drops to 2 and the next loadMore raises it to 3 again. A failed
        // refresh leaves limt at 1.
        if (!isRefresh && limt > 1) {
            limt--;
        }
    }
}
