/*
 * Abstract base for list screens with a pull-to-refresh RecyclerView and page counting. onCreate
 * binds the views and posts a message to its own handler. The handler, guarded by IS_LOADED, runs
 * requesdata once: it calls the subclass initAdapter, installs the refresh listener, shows the
 * spinner and refreshes. A refresh resets the page to 1 and calls the subclass requestData, whose
 * results must come back through setData. Subclasses must register their adapter with getAdpter
 * before setData runs.
 */
package com.meldazo.mendian.activity.making;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.mendian.R;

import java.util.List;

public abstract class MoActivity extends BaseActivity {

    public RecyclerView mMarkingFragmentRecyclerView;
    public SwipeRefreshLayout mSwl;
    public static final String ARG_PAGE = "ARG_PAGE";
    public BaseQuickAdapter markingtwoAdapter;

    /**
     * Incremented by every setData call, so it reads 2 after the first page arrives; refresh
     * resets it to 1.
     */
    public int mNextRequestPage = 1;
    /**
     * Page length that setData uses to decide whether more data can follow.
     */
    private static final int PAGE_SIZE = 10;

    public View notDataView;
    public View errorView;


    private RelativeLayout rl_top;
    private RelativeLayout layTop_left_tv;
    public TextView mLayTopTitle;

    private boolean IS_LOADED = false;
    private String uid;
    View rootView;
    private boolean isFirst = true;
    private static int mSerial;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mo);
        initView(rootView);

        // Posting a message instead of loading directly defers requesdata until onCreate,
        // including any subclass onCreate, has returned.
        if (isFirst) {
            isFirst = false;
            sendMessage();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread constructing the activity, so
     * messages are handled on that thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("tag", "IS_LOADED=" + IS_LOADED);
            // IS_LOADED keeps the setup in requesdata from running more than once per instance.
            if (!IS_LOADED) {
                IS_LOADED = true;
                requesdata();
            }
        }
    };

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


    private void initView(View view) {
        mMarkingFragmentRecyclerView = findViewById(R.id.marking_fragment_recyclerView);
        mSwl = findViewById(R.id.srl);

        // Inflated with the list's parent for layout parameters but not attached to it.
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

    public abstract void requestData();

    public abstract void initAdapter();

    private void initRefreshLayout() {
        mSwl.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refresh();
                    }
                });
    }

    private void refresh() {
        mNextRequestPage = 1;
        requestData();
    }

    public void getAdpter(BaseQuickAdapter markingtwoAdapter){
        this.markingtwoAdapter=markingtwoAdapter;
    }


    public void setData(boolean isRefresh, List data) {
        mNextRequestPage++;
        // A null list counts as size 0.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            markingtwoAdapter.setNewData(data);
        } else {
            if (size > 0) {
                markingtwoAdapter.addData(data);
            }
        }
        // For example, a refresh returning 7 items calls loadMoreEnd(true), while exactly 10 items
        // calls loadMoreComplete and leaves loading more open.
        if (size < PAGE_SIZE) {//第一页如果不够一页就不显示没有更多数据布局
            markingtwoAdapter.loadMoreEnd(isRefresh);
        } else {
            markingtwoAdapter.loadMoreComplete();
        }

    }

    /**
     * Does not reset mNextRequestPage, so requestData sees the next page number.
     */
    public void loadMore() {
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
