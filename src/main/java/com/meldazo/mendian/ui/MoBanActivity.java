/*
 * An abstract base for paged list screens. Subclasses build the adapter in initAdapter and pass it
 * to getAdpter, load pages in requestData, and hand the results back to setData. onCreate binds
 * the RecyclerView and the SwipeRefreshLayout, then posts a message to its main-thread Handler.
 * When that message is handled, the Handler builds the adapter, hooks up pull-to-refresh and
 * starts loading from page 1. mNextRequestPage holds the page to fetch next, and PAGE_SIZE decides
 * whether more pages may follow.
 */
package com.meldazo.mendian.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

import java.util.List;

public abstract class MoBanActivity extends BaseActivity {
    public static final String ARG_PAGE = "ARG_PAGE";
    private static final int PAGE_SIZE = 10;
    private static int mSerial = 0;
    View rootView;
    
    private String uid;
    
    public RecyclerView mMarkingFragmentRecyclerView;
    public BaseQuickAdapter markingtwoAdapter;
    /**
     * Guards the handler so that requesdata runs at most once per instance, even if several
     * messages arrive.
     */
    private boolean IS_LOADED = false;
    private boolean isFirst = true;
    public TextView mLayTopTitle;
    public int mNextRequestPage = 1;
    /**
     * A Handler created with no arguments binds to the main looper here, so a message sent during
     * onCreate is handled only after onCreate returns.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            if (!IS_LOADED) {
                IS_LOADED = true;
                requesdata();
            }
        }
    };
    public SwipeRefreshLayout mSwl;
    public View notDataView;
    public View errorView;
    private RelativeLayout layTop_left_tv;
    private RelativeLayout rl_top;
    private void initRefreshLayout() {
        mSwl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }


    
    private void initView(View rootView) {
        
        
        
        // setContentView must run before these lookups, or they return null.
        mMarkingFragmentRecyclerView = findViewById(R.id.marking_fragment_recyclerView);
        mSwl = findViewById(R.id.srl);
        /*
         *  视图
         */
        notDataView = getLayoutInflater().inflate(R.layout.empty_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.error_view, (ViewGroup) mMarkingFragmentRecyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        
        
    }
    
    /**
     * Resetting to 1 before requestData means the increment in setData makes the next load-more
     * request page 2.
     */
    private void refresh() {
        mNextRequestPage = 1;
        requestData();
    }

    /**
     * initAdapter must call this before setData runs, because setData dereferences
     * markingtwoAdapter.
     */
    public void getAdpter(BaseQuickAdapter baseQuickAdapter) {
        markingtwoAdapter = baseQuickAdapter;
    }

    /**
     * Requests mNextRequestPage without resetting it.
     */
    public void loadMore() {
        requestData();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mo);
        // initView finds its views through the activity and does not use this argument.
        initView(rootView);
        if (isFirst) {
            isFirst = false;
            sendMessage();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    
    }


    /**
     * Order matters here: the adapter must exist before refresh triggers requestData.
     * setRefreshing(true) shows the spinner for the first load without a user pull.
     */
    public void requesdata() {
        initAdapter();
        initRefreshLayout();
        mSwl.setRefreshing(true);
        refresh();

    }

    public void sendMessage() {
        Message msg = handler.obtainMessage();
        msg.sendToTarget();
    }

    
    /**
     * The page counter advances even when a page is empty, and null data counts as size 0.
     * Example: a refresh with 10 items replaces the data, the next page becomes 2 and
     * loadMoreComplete is called. A later page of 4 items is appended and loadMoreEnd(false) is
     * called.
     */
    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            markingtwoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                markingtwoAdapter.addData(data);
            }
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            markingtwoAdapter.loadMoreEnd(isRefresh);
        } else {
            markingtwoAdapter.loadMoreComplete();
        }
    }

    public abstract void requestData();

    public abstract void initAdapter();


}
