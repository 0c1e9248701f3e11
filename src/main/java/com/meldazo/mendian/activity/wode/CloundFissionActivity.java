/*
 * Shows a paged list of fission activities through a presenter, which loads each page and calls
 * back showProgress, hideProgress, success or failure on this view. The fields isRefresh and limt
 * carry the paging state shared by swipe refresh, scroll load-more, the "clo_refresh" EventBus
 * event and the callbacks. A refresh asks for page 1 and replaces the list, a load-more asks for
 * the next page and appends, and a failed load-more steps the page back. success also stores info,
 * which the activity button hands on to ShowAty.NewActivity. The share button fetches share data
 * through RequestCenter and passes it to ShareWatch.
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
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.activity.wode.bean.FissionShareBean;
import com.meldazo.mendian.activity.wode.interactor.CloundFissionInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.CloundFissionPresenterImpl;
import com.meldazo.mendian.activity.wode.view.CloundFissionView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.CloundFissionAdapter;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.meldazo.mendian.wxapi.ShareWatch;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CloundFissionActivity extends BaseActivity implements View.OnClickListener, CloundFissionView {
    private ImageView backIv;
    private TextView titleTv;

    private ImageView mEmptyView;

    private RelativeLayout mRlHuodong;

    private EmptyRecyclerView mRecyclerView;
    private CloundFissionAdapter mAdapter;
    private List<CloundFissionBean.ResultBean.ActivityListBean> dataBeanList = new ArrayList<>();
    private RelativeLayout rl_bangzhu;
    private CloundFissionBean.ResultBean.InfoBean info;
    private SwipeRefreshLayout mSrl;
    /**
     * True means the next success replaces the list; false means it appends.
     */
    private boolean isRefresh = true;
    /**
     * Page number sent to the presenter as a string, starting at 1.
     */
    private int limt = 1;
    private CloundFissionPresenterImpl mCloundFissionPresenterImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_fission);
        initView();
        EventBus.getDefault().register(this);
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("云裂变");
        setTextBold(titleTv);
        initData();
        uid = (String) SPUtils.getSp(CloundFissionActivity.this, FHConfig.KEY_USER_UID,"");
        // Created after initData; the refresh and load-more listeners set up there only use the
        // presenter when they fire later.
        mCloundFissionPresenterImpl = new CloundFissionPresenterImpl(this, new CloundFissionInteractorImpl(this));
        // The first load asks for page 1 while isRefresh is still true, so success replaces the
        // list.
        mCloundFissionPresenterImpl.FissionList(uid, String.valueOf(limt));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));   //item 的边距
        mAdapter = new CloundFissionAdapter(this, dataBeanList, this);
        mAdapter.setOnItemViewClickListener(new CloundFissionAdapter.OnItemViewClickListener() {
            @Override
            public void Share(final CloundFissionBean.ResultBean.ActivityListBean datl) {


                // Fetches share data for this item, then passes the item's title and small image
                // together with two fields from the response to ShareWatch.
                RequestCenter.FissionShare(uid, datl.getId(), datl.getAdd_source(), new DisposeDataListener() {
                    @Override
                    public void onSuccess(Object object) {
                        FissionShareBean results=(FissionShareBean) object;
                        FissionShareBean.ResultBean result=results.getResult();
                        ShareWatch.getInstance().shareWatch(CloundFissionActivity.this, datl.getTitle(), result.getFissionMsg(), result.getFission(),datl.getSmall_img());

                    }

                    @Override
                    public void onFailure(Object s) {
                        ToastUtils.showToast(CloundFissionActivity.this, "数据异常");

                    }
                });
            }
        });
        mRecyclerView.setEmptyView(mEmptyView);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // isRefresh was just set true, so this always gives 1; being on page 3 and pulling
                // to refresh asks for page 1 again.
                limt = isRefresh ? 1 : ++limt;
                mCloundFissionPresenterImpl.FissionList(uid, String.valueOf(limt));
            }
        });
        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // isLoadAll is set in success once a page has fewer than 10 items, which stops
                // further page requests.
                if (!mAdapter.isLoadAll) { // 判断是否加载全部,false不是
                    isRefresh = false;
                    // isRefresh is false here, so the field itself is pre-incremented; from page 1
                    // this asks for page 2.
                    limt = isRefresh ? 1 : ++limt;
                    mCloundFissionPresenterImpl.FissionList(uid, String.valueOf(limt));
                }
            }
        }));

        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<CloundFissionBean.ResultBean.ActivityListBean>() {

            @Override
            public void onItemClick(CloundFissionBean.ResultBean.ActivityListBean datplis, int datapos) {
                // Status is compared as a string; items with status "0" open nothing.
                if (!datplis.getStatus().equals("0")) {//状态不为0时去分享页面
                    Intent intent = new Intent(CloundFissionActivity.this, FissionShareActivityTwo.class);
                    intent.putExtra("id", datplis.getId());
                    intent.putExtra("add_source", datplis.getAdd_source());
                    intent.putExtra("title", datplis.getTitle());
                    intent.putExtra("img", datplis.getSmall_img());
                    startActivity(intent);
                }
            }
        });
    }

    private void initView() {
        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        mEmptyView = (ImageView) findViewById(R.id.empty_iv);
        mRlHuodong = (RelativeLayout) findViewById(R.id.rl_huodong);
        mRlHuodong.setOnClickListener(this);
        mRecyclerView = (EmptyRecyclerView) findViewById(R.id.recyleview);
        rl_bangzhu = (RelativeLayout) findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.centerTv);
        backIv = (ImageView) findViewById(R.id.leftIv);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv://返回
                finish();
                break;
            case R.id.rl_bangzhu:
                WebActivitytwo.runActivity(CloundFissionActivity.this, "", "https://mp.weixin.qq.com/s?__biz=MzUxOTE5MDYxNw==&mid=100000324&idx=1&sn=ebdcd3bfdf481e5e4f205676cfa16e52&scene=19#wechat_redirect");

                break;

            case R.id.rl_huodong:
                // Only the role string compared here may open the activity screen; info is null
                // until the first success.
                String identity = (String) SPUtils.getSp(CloundFissionActivity.this, FHConfig.IDENFINE, "");
                if (identity.equals("店长")) {
                    ShowAty.NewActivity(CloundFissionActivity.this, info);
                } else {
                    alertmessage(CloundFissionActivity.this, "没有权限");
                }
                break;
        }
    }

    private String uid;

    public void onEvent(String msgEvent) {
        if (msgEvent != null) {
            // This reloads from page 1 in refresh mode. The result therefore
            // replaces the list.
            if (msgEvent.equals("clo_refresh")) {
                isRefresh = true;
                limt = 1;
                mCloundFissionPresenterImpl.FissionList(uid, String.valueOf(limt));
            }
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...", CloundFissionActivity.this);
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();

    }

    @Override
    public void success(CloundFissionBean.ResultBean result) {
        // Kept in a field for the rl_huodong button.
        info = result.getInfo();
        String money_sum = info.getMoney_sum();

        if (isRefresh) {

            // A first page with fewer than 10 items is the last one; for example 7 items set
            // isLoadAll true, so scrolling loads no more.
            mAdapter.isLoadAll = result.getActivity_list().size() < 10;
            mSrl.setRefreshing(false);
            mAdapter.upDate(result.getActivity_list());
            mAdapter.setmoney_sum(money_sum);
            mSrl.setRefreshing(false);

        } else {
            // In append mode the new page is added after the existing items.
            mAdapter.upDateAdd(result.getActivity_list());
            mAdapter.setmoney_sum(money_sum);
            // limt is at least 2 on this path, so a short page, such as 4 items on page 2, marks
            // everything loaded.
            mAdapter.isLoadAll = ((limt > 1) && (result.getActivity_list().size() < 10)) ? true : false;//判断是否加载全部
            if (limt > (limt - 1)) {
                mAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        Toast.makeText(CloundFissionActivity.this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
        mSrl.setRefreshing(false);
        // Steps the page back after a failed load-more; if loading page 3 fails, limt returns to
        // 2, so the next scroll asks for page 3 again.
        if (!isRefresh) {
            limt--;
        }

    }
}
