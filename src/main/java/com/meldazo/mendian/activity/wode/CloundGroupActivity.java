/*
 * Shows a paged list of activities for the user uid read from shared preferences, loaded through
 * CloundGroupPresenterImpl, which reports back through the CloundGroupView callbacks this activity
 * implements. The page counter limt and the isRefresh flag are shared by pull-to-refresh,
 * scroll-to-end paging, the EventBus reload and the success/failure callbacks. A refresh requests
 * page 1 and replaces the list, while paging asks for the next page and appends it. A failed page
 * request rolls the counter back. The share action fetches a link through NetApi before passing it
 * to ShareWatch, and the EventBus registration made in onCreate is removed in onDestroy.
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
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.CloundGroupBean;
import com.meldazo.mendian.activity.wode.bean.GroupShareBean;
import com.meldazo.mendian.activity.wode.interactor.CloundGroupInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.CloundGroupPresenterImpl;
import com.meldazo.mendian.activity.wode.view.CloundGroupView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.CloundGroupAdapter;
import com.meldazo.mendian.gongju.NewActivity;
import com.meldazo.mendian.networktwo.NetApi;
import com.meldazo.mendian.networktwo.rx.Observer;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.wxapi.ShareWatch;
import com.lzy.okgo.model.Response;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 云拼团界面
 */
public class CloundGroupActivity extends BaseActivity implements View.OnClickListener, CloundGroupView {
    private TextView titleTv;
    private ImageView backIv;
    private SwipeRefreshLayout mSrl;
    private EmptyRecyclerView recyclerView;
    /**
     * Handed to the adapter when it is built in initData.
     */
    private List<CloundGroupBean.ResultBean.ActivityListBean> dataBeanList = new ArrayList<>();
    private CloundGroupAdapter mAdapter;
    private ImageView mEmptyView;
    /**
     * True makes the next success replace the adapter's data, and false makes it append. Each
     * listener sets it before sending its request.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent to GroupList as a string, starting at 1.
     */
    private int limt = 1;
    CloundGroupPresenterImpl presenter;
    String userUid;
    private RelativeLayout rl_bangzhu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_group);
        // Must run before anything else touches the views, since initData and the title setup use
        // the fields it fills.
        initView();
        EventBus.getDefault().register(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云拼团");
        setTextBold(titleTv);
        // The listeners set up here read presenter and userUid only when they fire, and by then
        // the lines below have assigned both.
        initData();
        // Falls back to an empty string when no uid is stored.
        userUid= (String) SPUtils.getSp(CloundGroupActivity.this,FHConfig.KEY_USER_UID,"");
        presenter=new CloundGroupPresenterImpl(this,new CloundGroupInteractorImpl(this));
        // First load: isRefresh starts true and limt starts at 1, so the success callback replaces
        // the list.
        presenter.GroupList(userUid,String.valueOf(limt));
    }

    private void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(CloundGroupActivity.this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mAdapter = new CloundGroupAdapter(this, dataBeanList,this);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // isRefresh was just set true, so this always yields 1. For example, after paging
                // to page 3, a pull-down sends "1".
                limt = isRefresh ? 1 : ++limt;
                presenter.GroupList(userUid,String.valueOf(limt));
            }
        });
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in success. Once it is true, reaching the end of the list sends
                // no request.
                if (!mAdapter.isLoadAll) {
                    isRefresh = false;
                    // With isRefresh false this pre-increments, so page 2 becomes 3 and "3" is
                    // sent.
                    limt = isRefresh ? 1 : ++limt;
                    presenter.GroupList(userUid,String.valueOf(limt));
                }
            }
        }));
        mAdapter.setRecommendClickListener(new CloundGroupAdapter.OnItemViewClickListener(){
            @Override
            public void Share(final CloundGroupBean.ResultBean.ActivityListBean item) {
                NetApi netApi = new NetApi();
                netApi.getAssembleLink(item.getId(), userUid,item.getAdd_source()).subscribe(new Observer<Response>() {
                    @Override
                    public void onError(Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast(CloundGroupActivity.this,"请求失败");
                    }
                    @Override
                    public void onNext(Response response) {
                            // The raw body is cast to String and parsed. Its result supplies the
                            // share message and link, and the tapped item supplies the title and
                            // thumbnail.
                            GroupShareBean groupShareBean= JsonUtils.fromJson((String) response.body(),GroupShareBean.class);
                            GroupShareBean.ResultBean resultBean=groupShareBean.getResult();
                            ShareWatch.getInstance().shareWatch(CloundGroupActivity.this,item.getTitle(),resultBean.getAssembleMsg(),resultBean.getAssemble(),item.getSmall_img());
                    }
                });
            }
        });
        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<CloundGroupBean.ResultBean.ActivityListBean>() {
            @Override
            public void onItemClick(CloundGroupBean.ResultBean.ActivityListBean item, int position) {
                // Only items whose status is not "0" open the detail screen. It receives id,
                // add_source, title and image as extras.
                if(!item.getStatus().equals("0")){
                    Intent intent=new Intent(CloundGroupActivity.this, GroupShareActivityTwo.class);
                    intent.putExtra("id",item.getId());
                    intent.putExtra("add_source",item.getAdd_source());
                    intent.putExtra("title",item.getTitle());
                    intent.putExtra("img",item.getSmall_img());
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mEmptyView = (ImageView) findViewById(R.id.empty_iv);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recycleview);
        rl_bangzhu = (RelativeLayout) findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv=findViewById(R.id.centerTv);
        backIv=findViewById(R.id.leftIv);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
    //收到刷新事件时重新加载列表
    public void onEvent(String str) {
        // The reload reuses the current limt and isRefresh, so its result is handled in whichever
        // mode the last request set.
        if(str!=null&&str.equals("clo_refresh_pintuan")){
         presenter.GroupList(userUid,String.valueOf(limt));
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_bangzhu:
                // Opens the help page in the in-app web screen with an empty title.
                WebActivitytwo.runActivity(this,"","https://mp.weixin.qq.com/s?__biz=MzUxOTE5MDYxNw==&mid=100000375&idx=1&sn=0666b4c6ed7d3a7e7f9f5fcc0888a2b4&scene=19#wechat_redirect");
                break;
            case R.id.rl_huodong:
                startActivity(new Intent(this,NewActivity.class));
                break;

        }
    }
    @Override
    public void showProgress() {
     showProgressDialog("加载中...",this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(CloundGroupBean.ResultBean resultBean) {
        List<CloundGroupBean.ResultBean.ActivityListBean> list=resultBean.getActivity_list();
        String money_sum=resultBean.getInfo().getMoney_sum();
        if (isRefresh) {
            // A first page with fewer than 10 entries counts as everything loaded. With 7 entries
            // this is true, and with 10 it is false.
            mAdapter.isLoadAll = list.size() < 10;
            mSrl.setRefreshing(false);
            mAdapter.upDate(list);
            mAdapter.setmoney_sum(money_sum);
            mSrl.setRefreshing(false);
        } else {
            // Appends the page's entries to what is already shown.
            mAdapter.upDateAdd(list);
            mAdapter.setmoney_sum(money_sum);
            // On this path limt is at least 2, so a short page ends paging. For example, page 3
            // returning 4 entries sets isLoadAll to true.
            mAdapter.isLoadAll = limt > 1 ? (list.size() < 10 ? true : false) : false;
            if (limt > limt - 1) {
                mAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        Toast.makeText(this,"数据异常，请求失败",Toast.LENGTH_SHORT).show();
        mSrl.setRefreshing(false);
        // Steps the counter back so the next scroll retries the same page. For example, if page 3
        // fails, limt returns to 2 and the next load-more sends "3" again.
        if (!isRefresh && limt > 1) {
            limt--;
        }
    }
}
