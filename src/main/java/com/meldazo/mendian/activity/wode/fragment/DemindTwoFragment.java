/*
 * Shows the current user's task-need rows, page by page, in a pull-to-refresh RecyclerView,
 * fetching each page through RequestCenter.taskNeed with the page number held in limt. The first
 * load runs once through the handler, and only when the tab position matches mSerial. After that,
 * pull-to-refresh and scroll-to-end both go through getdata, and isRefresh decides whether a reply
 * replaces the list or extends it. Replies also set the adapter's isLoadAll flag, which stops
 * further page loads, and the success path posts a TaskNeedRefresh event carrying the result's num
 * value.
 */
package com.meldazo.mendian.activity.wode.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.WorksDetailActivity;
import com.meldazo.mendian.activity.wode.model.TaskNeedRefresh;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.TaskNeedAdapter;
import com.meldazo.mendian.module.mine.TaskNeedModel;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

@SuppressLint("ValidFragment")
public class DemindTwoFragment extends BaseFragment {
    /**
     * This field is static, so every instance of this class reads whichever value was assigned
     * last. It is compared with mTabPos to pick the tab that loads first.
     */
    private  static int mSerial;
    private EmptyRecyclerView mRecyclerView;
    private TaskNeedAdapter mAdapter;
    private SwipeRefreshLayout mSwiperefresh;

    /**
     * Set by the owner through setTabPos, and it must be set before onCreateView for the
     * first-load check to see it.
     */
    private int mTabPos = 0;

    public DemindTwoFragment() {
    }

    public DemindTwoFragment(int mSerial) {
        this.mSerial = mSerial;
    }

    public void DemindTwoFragment(String number, int mSerial){
        this.mSerial = mSerial;
    }


    public void setTabPos(int mTabPos) {
        this.mTabPos = mTabPos;
    }

    /**
     * isFirst stops onCreateView from queuing the first load twice for one instance. IS_LOADED
     * makes the handler run its load only once, even if more messages arrive.
     */
    private boolean isFirst =true;
    private boolean IS_LOADED =false;
    @Override
    public void onResume() {
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View  view = inflater.inflate(R.layout.fragment_demind, null ,false);
        initView(view);

        // Only the fragment whose tab position equals mSerial starts loading when its view is
        // created. With both left at 0, the load starts.
        if(isFirst&&mTabPos==mSerial){
            isFirst = false;
            sendMessage();
        }

        return view;
    }

    public void sendMessage() {
        // Posts an empty message, so the load runs in handleMessage after onCreateView has
        // returned.
        handler.obtainMessage().sendToTarget();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Page number sent to the server, starting at 1. A refresh resets it to 1, a load-more adds
     * one, and a failed load-more page steps it back.
     */
    private  int  limt =1;
    /**
     * Shared by the callbacks: true means the reply replaces the list, false means it is appended
     * and a failure rolls back limt.
     */
    private boolean isRefresh;
    private List<TaskNeedModel.ResultBean.DataBean> list = new ArrayList<>();

    private void initView(View view) {
        mRecyclerView = (EmptyRecyclerView) view.findViewById(R.id.recycleview);
        mSwiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);

        // Queued with post so the spinner turns on after the layout is attached. It stays on until
        // a reply or a failure turns it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                limt = isRefresh ? 1: ++limt;
                getdata();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mAdapter = new TaskNeedAdapter(getActivity(),list);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        mRecyclerView.setEmptyView(mIvEmpty);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<TaskNeedModel.ResultBean.DataBean>() {
            @Override
            public void onItemClick(TaskNeedModel.ResultBean.DataBean dataBean, int position) {
                Intent intent = new Intent(getActivity() , WorksDetailActivity.class);
                intent.putExtra("type" , "1");
                intent.putExtra("workid" , dataBean.getWorkid());
                startActivity(intent);

            }
        });

        mRecyclerView.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Once a short page has set isLoadAll, scrolling past the end sends no more
                // requests. Otherwise limt goes from 1 to 2 here before the call.
                if (!mAdapter.isLoadAll) {
                    isRefresh = false;
                    limt = isRefresh ? 1 : ++limt;
                    getdata();
                }
            }
        }));

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private ImageView mIvEmpty;

    /**
     * Requests page limt for the stored profile's uuid. With no network it shows a toast and
     * returns. For a load-more it also undoes the increment (2 back to 1), so the next scroll asks
     * for the same page again.
     */
    private   void   getdata(){
        if(!NetUtils.isConnected(getActivity())){
            ToastUtils.showToast(getActivity() , "请连接网络");
            if (!isRefresh) {
                limt--;
            }
            return;
        }
        showProgressDialog("加载中" , getActivity());
        RequestCenter.taskNeed(ProfileSpUtils.getInstance().getUserProfie().getUuid(), String.valueOf(limt), new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) throws JSONException {
                dismissProgressDialog();
                TaskNeedModel taskNeedModel = (TaskNeedModel) responseObj;
                Log.e("请求成功" , JsonUtils.toJson(taskNeedModel));
                // A reply counts as success only when result is non-null and its success value
                // prints as "0". Anything else stops the spinner and shows the server's msg, or a
                // fixed text when result is null.
                if(taskNeedModel.getResult()!=null&&String.valueOf(taskNeedModel.getResult().getSuccess()).equals("0"))
                {
                    if(isRefresh){
                        // Pages hold 10 rows. A first page of 7 rows means no more pages, so
                        // isLoadAll is set. A full first page clears it.
                        if (taskNeedModel.getResult().getData().size() < 10 ) {
                            mAdapter.isLoadAll = true;
                        } else {
                            mAdapter.isLoadAll = false;
                        }
                        mSwiperefresh.setRefreshing(false);
                        mAdapter.upDate(taskNeedModel.getResult().getData());
                        mSwiperefresh.setRefreshing(false);
                    }else{
                        mAdapter.upDateAdd(taskNeedModel.getResult().getData());
                        // Only a page after the first can set this. A page 2 with 4 rows makes
                        // isLoadAll true, while a full page 2 of 10 rows keeps it false.
                        mAdapter.isLoadAll = limt > 1 && (taskNeedModel.getResult().getData().size() < 10) ? true : false;
                        if (limt > limt -1) {
                            mAdapter.upDateAdd(null);
                            return;
                        }
                    }
                    // Publishes the result's num value on the default EventBus, tagged "1".
                    TaskNeedRefresh taskNeedRefresh = new TaskNeedRefresh();
                    taskNeedRefresh.setTag("1");
                    taskNeedRefresh.setNumber(taskNeedModel.getResult().getNum());
                    EventBus.getDefault().post(taskNeedRefresh);

                }else{
                    mSwiperefresh.setRefreshing(false);
                    ToastUtils.showToast(context,taskNeedModel.getResult() != null ? taskNeedModel.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                // A failure dismisses the dialog and stops the spinner. A failed load-more steps
                // limt back by one, so the same page is requested next time.
                dismissProgressDialog();
                mSwiperefresh.setRefreshing(false);
                if (!isRefresh) {
                    limt--;
                }
                if (getView() != null) {
                    ToastUtils.showToast(getView().getContext(), "数据异常");
                }
            }
        });
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that builds the
     * fragment. handleMessage ignores the message content and starts the page-1 load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                Log.e("tag", "我是page" + (mTabPos + 1));
                isRefresh = true;
                limt = isRefresh ? 1 : ++limt;
                getdata();
            }
        }
    };

    /**
     * Reloads from page 1 without the IS_LOADED check that the handler uses.
     */
    public void  refreshdata(){
        limt = 1;
        isRefresh =true;
        getdata();
    }
    /**
     * EventBus handler for TaskNeedRefresh under the onEvent naming; it takes no action.
     */
    public void onEvent(TaskNeedRefresh taskNeedRefresh){
    }
}
