package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Base for a list screen with a plain RecyclerView in a SwipeRefreshLayout, loaded once by posting
 * a message to its own Handler on the first onCreateView. The handler calls requesdata. That has
 * the subclass build and register the adapter, hooks pull-to-refresh and starts refresh.
 * Subclasses fetch in requestData and report through setData, which counts pages and ends or keeps
 * load-more. newrefresh reloads page 1 with the current adapter, and newrefreshtwo repeats the
 * whole first-load path.
 */
public abstract  class MobanFragment extends BaseFragment {
    public static final String ARG_PAGE="ARG_PAGE";
    private String uid;
    private static int mSerial=0;
    public int mNextRequestPage=1;  //默认第一页
    private static final int PAGE_SIZE=10;  //一页中默认多少条数据
    View rootView;
    public RecyclerView mMarkingFragmentRecyclerView;
    public BaseQuickAdapter markingtwoAdapter;
    public View notDataView;
    public View errorView;
    /**
     * Public so callers can reset it; newrefreshtwo clears it so the handler will run requesdata
     * again.
     */
    public boolean IS_LOADED=false;
    public SwipeRefreshLayout mSwl;
    public TextView mLayTopTitle;
    private boolean isFirst=true;

    //发送消息给handler
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        // Runs on the Looper of the thread that created the fragment, after onCreateView has
        // returned, so the views from initView exist when requesdata touches them.
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if(!IS_LOADED){
                IS_LOADED=true;
                requesdata();   //执行网络请求
            }

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A kept view is reused, but it is detached from its old parent first because a view that
        // still has a parent cannot be added to the new container.
        if(rootView!=null){
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent!=null){
                parent.removeView(rootView);
            }
            return rootView;
        }

        rootView=inflater.inflate(R.layout.kehumobanfragment,container,false);
        initView(rootView);  //初始化view
        if(isFirst){
            isFirst=false;
            sendMessage();
        }
        return rootView;
    }

    public abstract void requestData(); //请求数据
    public abstract void initAdapter(); //初始化adapter



    public  void getAdpter(BaseQuickAdapter adapter){
        this.markingtwoAdapter=adapter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this fragment from the default EventBus when it is destroyed, so the bus stops
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    //初始化view
    private void initView(View rootView) {
        mMarkingFragmentRecyclerView=(RecyclerView)rootView.findViewById(R.id.marking_fragment_recyclerView);
        mSwl = (SwipeRefreshLayout)rootView.findViewById(R.id.srl);
        notDataView = getActivity().getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        errorView = getActivity().getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }


    //用handler给自己发送消息来执行网络请求
    public void sendMessage(){
        handler.obtainMessage().sendToTarget();

    }


    public void requesdata(){
        // initAdapter must come first and register its adapter through getAdpter, because refresh
        // calls methods on markingtwoAdapter.
        initAdapter();
        initRefreshLayout();
        mSwl.setRefreshing(true);
        refresh();

    }
    public void loadMore() {
        requestData();
    }
    public void initRefreshLayout() {
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    public void refresh() {
        mNextRequestPage=1;
        // Load-more is turned off while page 1 is fetched, so a scroll cannot start an append
        // request at the same time.
        markingtwoAdapter.setEnableLoadMore(false);
        requestData();
    }
    /**
     * Unlike refresh, it restarts at page 1 without disabling load-more or showing the spinner,
     * and keeps the current adapter.
     */
    public void newrefresh(){
        mNextRequestPage=1;
        requestData();
    }
    public void newrefreshtwo(){
        // Full reload: clearing IS_LOADED lets the posted message run requesdata again, which
        // builds a new adapter through initAdapter and refreshes.
        IS_LOADED=false;
        sendMessage();
    }

    //解析网络请求回来的数据
    public void setData(boolean isRefresh, List data ) {
        // Raised before the rows are checked, so even an empty or null result advances; after a
        // refresh it goes from 1 to 2.
        mNextRequestPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            markingtwoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                markingtwoAdapter.addData(data);
            }
        }
        // With PAGE_SIZE 10, a reply of 4 rows ends paging, while 10 rows leaves load-more open;
        // null counts as 0 rows.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            markingtwoAdapter.loadMoreEnd(isRefresh);
        } else {
            markingtwoAdapter.loadMoreComplete();
        }
    }
}
