/*
 * Shows a paged, pull-to-refresh list of not-yet-closed report records inside one tab of a pager.
 * Each view creation builds a presenter and asks it for page numbers, and the presenter answers
 * through success, failure and the progress callbacks of ReportNoTranscationView. A pull resets to
 * page 1 and replaces the adapter's data, while scrolling to the end requests the next page and
 * appends it. limt and isRefresh carry the page and the kind of request in flight between the call
 * and its callback. The first load runs once, through a Handler message, either at view creation
 * when this tab matches mSeriall or when the host calls sendMessage.
 */
package com.meldazo.mendian.activity.wode;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.ReportNoTranscationBean;
import com.meldazo.mendian.activity.wode.interactor.ReportNoTranscationInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ReportNoTranscationPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ReportNoTranscationView;
import com.meldazo.mendian.adpter.mine.ReportNoTranscationAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ReportNoTranscationFragment extends BaseFragment implements ReportNoTranscationView{
    /**
     * Static, so the value from the last constructor call with an argument is shared by every
     * instance of this class; onCreateView compares it with mTabPos to decide whether to load
     * straight away.
     */
    private static int mSeriall=0;//页签的布局
    private int mTabPos=0;//当前是第几个页签的布局
    private View view;
    private EmptyRecyclerView mRecyleview;
    private SwipeRefreshLayout mSwrf;//刷新
    /**
     * Page number sent to the presenter, starting at 1; success and failure read it to tell the
     * first page from later ones.
     */
    private int limt = 1;//分页的页数
    private boolean isFirst=true;//是否是第一次加载
    private ImageView mIvEmpty;
    private List<ReportNoTranscationBean.ResultBean.DataBean> list=new ArrayList<>();//数据
    private ReportNoTranscationAdapter mReportNoTranscationAdapter;//adapter
    private ReportNoTranscationPresenterImpl mReportNoTranscationPresenterImpl;
    /**
     * Set once by the handler so the automatic first load happens at most once per fragment
     * instance, however often sendMessage is called.
     */
    private boolean IS_LOADED=false;//是否用handler加载过了
    /**
     * True while the outstanding request is a refresh of page 1 and false for a load-more; success
     * and failure branch on it, so it must be set before each request.
     */
    private boolean isRefresh;
    public ReportNoTranscationFragment() {
    }

    public ReportNoTranscationFragment(int seriall) {
        mSeriall=seriall;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report_no_transcation, null,false);
        initView(view);
        //调用presenter进行访求数据
        mReportNoTranscationPresenterImpl = new ReportNoTranscationPresenterImpl(this, new ReportNoTranscationInteractorImpl(getActivity()));
        //handler 预加载

        if (isFirst) {
            // With the host activity's values, mTabPos is 1 and mSeriall is 0, so this tab does
            // not load here and waits for the host's sendMessage.
            if (mTabPos == mSeriall) {
                isFirst = false;
                sendMessage();//加载首页
            }
        }
        return view;
    }
    private void initView(View view) {

        mRecyleview = (EmptyRecyclerView) view.findViewById(R.id.recyleview);
        mSwrf =  view.findViewById(R.id.swrf);
        mIvEmpty =  view.findViewById(R.id.iv_empty);
        initRecyleview();

        // Posted so the spinner is switched on after the current UI work, once the layout is in
        // place; a refresh's success or failure switches it off.
        mSwrf.post(new Runnable() {
            @Override
            public void run() {
                mSwrf.setRefreshing(true);
            }
        });
    }

    private void initRecyleview() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReportNoTranscationAdapter = new ReportNoTranscationAdapter(getActivity(), list);
        mRecyleview.setLayoutManager(mLinearLayoutManager);
        mRecyleview.setEmptyView(mIvEmpty);
        mRecyleview.setAdapter(mReportNoTranscationAdapter);
        //加载刷新
        mSwrf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // isRefresh was just set to true, so this always yields page 1.
                limt = isRefresh ? 1 : ++limt;
                mReportNoTranscationPresenterImpl.ReportNoTranscation(limt);
            }
        });
        //加载更多
        mRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // The adapter's isLoadAll, set in success, stops further page requests once a
                // short page has arrived.
                if (mReportNoTranscationAdapter.isLoadAll) return;//加载过所有
                isRefresh=false;
                // Here isRefresh is false, so the page is incremented, e.g. 1 becomes 2; failure
                // steps it back if the request fails.
                limt = isRefresh ? 1 : ++limt;
                mReportNoTranscationPresenterImpl.ReportNoTranscation(limt);

            }
        }));
    }

    @Override
    public void showProgress() {
        showProgressDialog("加载中...",getActivity());
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(List<ReportNoTranscationBean.ResultBean.DataBean> dataString) {
        dismissProgressDialog();
        if (isRefresh) {//  下来cleanAdapter
            // A first page with fewer than 10 items means there is nothing more to fetch, e.g. 7
            // items sets isLoadAll to true and loadMore then returns early.
            mReportNoTranscationAdapter.isLoadAll = dataString.size() < 10;
            mSwrf.setRefreshing(false);
            mReportNoTranscationAdapter.upDate(dataString);
            mSwrf.setRefreshing(false);
        } else {
            mReportNoTranscationAdapter.upDateAdd(dataString);
            //判断是否加载过了
            mReportNoTranscationAdapter.isLoadAll= limt > 1 && dataString.size() < 10;
            if (limt > limt - 1) {
                mReportNoTranscationAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        Toast.makeText(getActivity(), "数据异常，请求失败",Toast.LENGTH_SHORT).show();
        if (isRefresh) {
            mSwrf.setRefreshing(false);
        } else {
            // Steps the page back so the next scroll to the end asks for the same page again, e.g.
            // a failed page 3 leaves limt at 2 and loadMore requests 3 again.
            limt--;
        }
    }

    //自动加载首页
    public void sendMessage() {
        // Queues an empty message on the handler instead of calling the presenter directly, so the
        // load starts after the current call returns.
        handler.obtainMessage().sendToTarget();
    }
    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the
     * fragment, normally the main thread, and handleMessage runs there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                isRefresh=true;
                limt = isRefresh ? 1 :++limt;
                mReportNoTranscationPresenterImpl.ReportNoTranscation(limt);
            }
        }
    };
    //设置当前是哪个页签显示的
    public void setTabPos(int pos){
        // Must be called before the view is created, or onCreateView's comparison with mSeriall
        // sees the default 0.
        this.mTabPos=pos;
    }
}
