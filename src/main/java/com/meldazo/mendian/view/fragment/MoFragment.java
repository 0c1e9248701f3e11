/*
 * Base for a list screen that inflates a RecyclerView inside a SwipeRefreshLayout and loads its
 * first data once, by posting a message to its own Handler on the first onCreateView. The handler
 * calls requesdata. That has the subclass build the adapter in initAdapter and register it through
 * getAdpter, hooks pull-to-refresh and starts refresh. Subclasses fetch in requestData and pass
 * results to setData, which advances mNextRequestPage and tells the adapter whether more pages may
 * follow.
 */
package com.meldazo.mendian.view.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.module.marking.Savaselect;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.List;

@SuppressLint("ValidFragment")
public abstract class MoFragment extends BaseFragment{
    public static final String ARG_PAGE="ARG_PAGE";
    private String uid;
    private static int mSerial=0;
    /**
     * Set back to 1 by refresh and raised by one on every setData call, so a subclass can tell a
     * first page from one to append.
     */
    public int mNextRequestPage=1;  //默认第一页
    private static final int PAGE_SIZE=10;  //一页中默认多少条数据
    View rootView;
    public EmptyRecyclerView mMarkingFragmentRecyclerView;
    public BaseQuickAdapter markingtwoAdapter;
    public View notDataView;
    public View errorView;
    /**
     * Set once the first load has run and never cleared in this class, so the handler starts
     * requesdata at most once per instance.
     */
    private boolean IS_LOADED=false;
    public Savaselect savaselectbean;
    public SwipeRefreshLayout mSwl;
    private boolean isFirst=true;

    //发送消息给handler
    @SuppressLint("HandlerLeak")
    private Handler handler=new Handler(){
        // Runs on the Looper of the thread that created the fragment, after onCreateView has
        // returned, so the views found in initView already exist when requesdata uses them.
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if(!IS_LOADED){
                IS_LOADED=true;
                requesdata();   //执行网络请求
            }

        }
    };

    public MoFragment() {
    }

    public MoFragment(Savaselect savaselectbean) {
        this.savaselectbean=savaselectbean;
    }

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

        rootView=inflater.inflate(R.layout.mobanfragment,container,false);
        initView(rootView);  //初始化view
        // Only the first inflation posts the load message.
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
    }

    //初始化view
    private void initView(View rootView) {
        mMarkingFragmentRecyclerView=(EmptyRecyclerView)rootView.findViewById(R.id.marking_fragment_recyclerView);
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
        // initAdapter must run first and hand its adapter to getAdpter, because refresh and
        // setData call methods on markingtwoAdapter.
        initAdapter();
        initRefreshLayout();
        // Shows the spinner for the first load; subclasses turn it off when their request
        // finishes.
        mSwl.setRefreshing(true);
        refresh();

    }
    public void loadMore() {
        requestData();
    }
    private void initRefreshLayout() {
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }
    private void refresh() {
        mNextRequestPage=1;
        // Load-more is switched off while page 1 is fetched, so a scroll cannot start an append
        // request at the same time.
        markingtwoAdapter.setEnableLoadMore(false);
        requestData();
    }


    //解析网络请求回来的数据
    public void setData(boolean isRefresh, List data ) {
        // Raised before the rows are checked, so even an empty or null result moves on; a refresh
        // sets 1 and this makes it 2.
        mNextRequestPage++;

        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            markingtwoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                markingtwoAdapter.addData(data);
            }
        }
        // With PAGE_SIZE 10, a reply of 7 rows ends paging, while 10 rows leaves load-more open
        // for another request; null counts as 0 rows.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            markingtwoAdapter.loadMoreEnd(isRefresh);
        } else {
            markingtwoAdapter.loadMoreComplete();
        }
    }
}
