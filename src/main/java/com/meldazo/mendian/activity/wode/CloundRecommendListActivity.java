/*
 * Shows a paged list of cloud-recommended customers for the user whose uid is stored in
 * SharedPreferences, and lets that user open the service or view its code. onCreate binds the
 * views, decides whether the intro strip ll_know is shown and loads page 1. Swipe-to-refresh
 * reloads page 1, and scrolling to the end asks for the next page until the adapter's isLoadAll
 * flag is set. Every list response also switches the title bar between the open button and the
 * code icon. The open button goes through AlipayDialog to openClound, which switches the same two
 * views on success.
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
import com.meldazo.mendian.activity.making.DrainingInfoActivity;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.dialog.AlipayDialog;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.RecommendListAdapter;
import com.meldazo.mendian.module.mine.CloundRecommendListBaen;
import com.meldazo.mendian.module.mine.OpenCloundBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/*
 * 描述：云推荐列表
 */
public class CloundRecommendListActivity extends BaseActivity implements View.OnClickListener {

    //标题
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private TextView right;
    private SwipeRefreshLayout mSrl;
    private LinearLayout  ll_know;
    private ImageView iv_code;
    private TextView   tv_know;
    private EmptyRecyclerView recyclerView;
    private ImageView mEmptyView;
    private RecommendListAdapter recommendListAdapter;

    /**
     * Read once in onCreate, empty if nothing was saved, and sent with both the list request and
     * the open request.
     */
    private   String uid;//登录用户uid
    /**
     * Holds "1" once the user has tapped tv_know, which keeps the intro strip hidden on later
     * visits.
     */
    private String  clound_code;

    /**
     * 1-based number of the page last requested; load-more raises it before the request and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Backing list handed to the adapter in initRecyclerView; the adapter's upDate and upDateAdd
     * change what it holds.
     */
    private List<CloundRecommendListBaen.ResultBean.DataBean> mDataList = new ArrayList<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cloundrecommend_list);
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        clound_code= (String)SPUtils.getSp(this, FHConfig.KEY_CLOUND_CODE, "");
        initView();
        // Only a stored "1" hides the strip; a missing, empty or other value shows it.
        if(!TextUtils.isEmpty(clound_code))
        {
            if(clound_code.equals("1"))
            {
                ll_know.setVisibility(View.GONE);
            }else
            {
                ll_know.setVisibility(View.VISIBLE);
            }

        }else
        {
            ll_know.setVisibility(View.VISIBLE);
        }
        // The first load runs as a refresh, so page starts at 1.
        getCloundRecommendList(true);
    }

    private void initView() {

        mSrl=(SwipeRefreshLayout)findViewById(R.id.srl);
        recyclerView = (EmptyRecyclerView) findViewById(R.id.recyleview);
        mEmptyView = (ImageView) findViewById(R.id.empty_iv);
        // Creates the adapter before the load-more listener below, whose callback reads the
        // adapter's isLoadAll flag.
        initRecyclerView();

        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        right = (TextView) findViewById(R.id.right);
        iv_code=(ImageView) findViewById(R.id.iv_code);
        tv_know=(TextView) findViewById(R.id.tv_know);
        ll_know=(LinearLayout) findViewById(R.id.ll_know);
        mLayTopTitle.setText("云推荐");
        setTextBold(mLayTopTitle);
        right.setOnClickListener(this);
        iv_code.setOnClickListener(this);
        tv_know.setOnClickListener(this);
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCloundRecommendList(true);
            }
        });
        recyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Once a short page has arrived the flag is true, and scrolling to the end sends
                // no more requests.
                if(!recommendListAdapter.isLoadAll)
                {
                    getCloundRecommendList(false);
                }
            }
        }));

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // Puts a 20-unit gap between rows.
        recyclerView.addItemDecoration(new SpacesItemDecoration(20));//设置间距
        recommendListAdapter = new RecommendListAdapter(this, mDataList);
        recyclerView.setLayoutManager(manager);
        recyclerView.setEmptyView(mEmptyView);
        recyclerView.setAdapter(recommendListAdapter);
        recommendListAdapter.setRecommendClickListener(new RecommendListAdapter.OnItemViewClickListener() {
            @Override
            public void ContactClients(CloundRecommendListBaen.ResultBean.DataBean item) {
                // The contact button in a row passes that row's phone number to the inherited call
                // helper.
                call(item.getPhone());
            }
        });
        recommendListAdapter.setOnItemClickListener(new BaseRecycleAdapter.
                OnItemClickListener<CloundRecommendListBaen.ResultBean.DataBean>(){

            @Override
            public void onItemClick(CloundRecommendListBaen.ResultBean.DataBean
                                            item,int position) {
                Intent intent = new Intent(CloundRecommendListActivity.this, DrainingInfoActivity.class);
                // The detail screen receives the tapped customer's id under the key "customer_id".
                intent.putExtra("customer_id", item.getCustomer_id());
                startActivity(intent);
            }
        });
    }



    /**
     * 获取云推荐列表
     */
    public void getCloundRecommendList(boolean isdownpull) {

        // Returning here, before page is changed, keeps the counter matched to the rows already
        // shown.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        showProgressDialog("加载中...", this);
        //判断是下拉刷新  还是上拉加载
        if (isdownpull == true) {
            // A refresh restarts at page 1; a load-more moves on first, e.g. from 2 to 3, and then
            // sends the new number.
            page = 1;
        } else {
            page += 1;
        }
        RequestCenter.CloundRecommendList(uid, String.valueOf(page), new DisposeDataListener() {

            @Override
            public void onSuccess(Object resultObj) {
                dismissProgressDialog();
                // The cast assumes this request's listener delivers a CloundRecommendListBaen.
                CloundRecommendListBaen bean = (CloundRecommendListBaen) resultObj;

                //正常返回
                if (bean.getResult()!=null&&String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                   // An open value of "0" means the service is not opened, so the code icon is
                   // hidden and the "开通" button is offered; any other value shows the code icon.
                   if(bean.getResult().getOpen().equals("0")) //未开通
                   {
                      iv_code.setVisibility(View.GONE);
                      right.setVisibility(View.VISIBLE);
                      right.setText("开通");
                   }else  //已开通
                   {
                       right.setVisibility(View.GONE);
                       iv_code.setVisibility(View.VISIBLE);
                   }
                    if (isdownpull == true) {


                        // A first page with fewer than 10 rows, e.g. 7, marks the list as fully
                        // loaded; 10 or more rows leave load-more on.
                        recommendListAdapter.isLoadAll = bean.getResult().getData().size()<10;
                        mSrl.setRefreshing(false);
                        //只刷新数据
                        recommendListAdapter.upDate(bean.getResult().getData());
                        mSrl.setRefreshing(false);
                    } else {
                        // New rows are appended after the ones already shown.
                        recommendListAdapter.upDateAdd(bean.getResult().getData());
                        //不止一页 又不够10条  上划停止加载数据
                        recommendListAdapter.isLoadAll = page > 1 && bean.getResult().getData().size() < 10;
                        if(page>page-1) //当前页
                        {
                            recommendListAdapter.upDateAdd(null);
                        }
                    }
                }else
                {
                    // Undoes the increment from the failed load-more, so the next scroll asks for
                    // the same page again.
                    if (!isdownpull) page -= 1;
                    mSrl.setRefreshing(false);
                    ToastUtils.showToast(CloundRecommendListActivity.this,bean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {

                ToastUtils.showToast(CloundRecommendListActivity.this, "数据异常");
                dismissProgressDialog();
                mSrl.setRefreshing(false);
                if (!isdownpull) page -= 1;
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layTop_left_tv:
                this.finish();
                break;


            case R.id.right:
                // The dialog hands back an account and a name, and openClound sends both with the
                // uid.
                AlipayDialog dialog = new AlipayDialog(this,CloundRecommendListActivity.this, R.style.dialog, new AlipayDialog.OpenOnListener() {
                    @Override
                    public void openonClick(String alipay, String name) {
                        openClound(alipay,name);
                    }
                });
                dialog.show();

                break;


            case R.id.iv_code:
                // The code icon, shown only once the service is open, leads to
                // CloundRecommendActivity.
                Intent intent = new Intent(this, CloundRecommendActivity.class);
                startActivity(intent);

                break;
            case R.id.tv_know:
                ll_know.setVisibility(View.GONE);
                // Saving "1" makes onCreate hide the strip on later visits as well.
                SPUtils.setSP(this, FHConfig.KEY_CLOUND_CODE,  "1");

                break;
        }
    }



    /**
     * 开通云推荐
     */
    public void openClound(String alipay,String name) {

        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        showProgressDialog("加载中...", this);
        RequestCenter.OpenClound(uid,alipay,name, new DisposeDataListener() {

            @Override
            public void onSuccess(Object resultObj) {
                dismissProgressDialog();
                OpenCloundBean bean = (OpenCloundBean) resultObj;
                //正常返回
                if (bean.getResult()!=null&&String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    ToastUtils.showToast(CloundRecommendListActivity.this,"开通成功");

                    // Switches the title bar to the opened state without reloading the list, the
                    // same view state that a list response with open other than "0" sets.
                    right.setVisibility(View.GONE);
                    iv_code.setVisibility(View.VISIBLE);

                } else {
                    ToastUtils.showToast(CloundRecommendListActivity.this,bean.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                dismissProgressDialog();
                ToastUtils.showToast(CloundRecommendListActivity.this, "数据异常");
            }
        });
    }

}
