/*
 * Shows one tab's paged list of report and transaction rows and opens a detail screen for a tapped
 * row. Every load goes through ReportTranscationPresenterImpl with three values kept here:
 * isRefresh, the page number limt and the filter string search. The presenter answers through
 * success or failure, which either replace or append the adapter's rows and stop the refresh
 * spinner. The first load runs from onCreateView only when mTabPos equals the static mSerial;
 * otherwise it waits for sendMessage, and IS_LOADED lets the Handler load at most once. After
 * that, pull-to-refresh, scrolling to the end and the four mini buttons of the floating menu send
 * further requests.
 */
package com.meldazo.mendian.activity.wode;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.bean.ReportTranscationBean;
import com.meldazo.mendian.activity.wode.interactor.ReportTranscationInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ReportTranscationPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ReportTranscationView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.ReportTranscationAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the report/transaction list with a floating filter menu. ValidFragment is suppressed
 * because one constructor takes an argument; the no-argument constructor lets the system recreate
 * this fragment.
 */
@SuppressLint("ValidFragment")
public class ReportTranscationFragment extends BaseFragment implements View.OnClickListener, ReportTranscationView {

    private ReportTranscationAdapter mReportTranscationAdapter;
    private EmptyRecyclerView mRecyleview;
    private SwipeRefreshLayout mSwiperefresh;
    private ReportTranscationPresenterImpl mReportTranscationPresenterImpl;
    /**
     * Tab index set through setTabPos and compared with mSerial in onCreateView to decide whether
     * this fragment loads at creation; it stays 0 if setTabPos is never called.
     */
    private int mTabPos = 0;
    /**
     * Static, so every instance sees the value written by the most recent one-argument
     * constructor; the no-argument constructor leaves it unchanged.
     */
    private static int mSerial;
    private View view;

    private FloatingActionButton fab01Add;
    private RelativeLayout rlAddBill;
    private ImageView mIvEmpty;
    /**
     * True while the filter overlay rlAddBill is showing; fab01Add toggles it and hideFABMenu
     * clears it.
     */
    private boolean isAdd = false;
    /**
     * Starts as "1" and becomes "0" once any mini button is chosen; only while it is "1" does
     * tapping fab01Add reset its icon, so the icon of a chosen filter stays on the main button.
     */
    private String click="1";
    private int[] llId = {
            R.id.ll01, R.id.ll02, R.id.ll03, R.id.ll04,
    };
    /**
     * Filled in initView from llId by index, so it keeps the same length and order; ll[0] to ll[3]
     * are the four animation targets in onClick.
     */
    private LinearLayout[] ll = new LinearLayout[llId.length];
    private int[] fabId = {
            R.id.miniFab01, R.id.miniFab02, R.id.miniFab03, R.id.miniFab04,
    };
    /**
     * Filled in initView from fabId by index; bindEvents walks it to attach this fragment as the
     * click listener of every mini button.
     */
    private FloatingActionButton[] fab = new FloatingActionButton[fabId.length];

    /**
     * Four separate sets loaded from the same animator resource, one for each row in ll, so that
     * each row has its own animation running when the menu opens.
     */
    private AnimatorSet addBillTranslate1;
    private AnimatorSet addBillTranslate2;
    private AnimatorSet addBillTranslate3;
    private AnimatorSet addBillTranslate4;
    /**
     * The list object handed to the adapter in initRecyleview; its rows are changed afterwards
     * only through the adapter's upDate and upDateAdd.
     */
    private List<ReportTranscationBean.ResultBean.DataBean> list = new ArrayList<>();
    private boolean isRefresh;

    /**
     * Page number sent with every request: 1 after any refresh or filter change, plus 1 for each
     * load-more, and minus 1 again when a load-more fails.
     */
    private int limt = 1;
    private boolean isFirst = true;
    /**
     * Set by the Handler on its first message so that later sendMessage calls do nothing; nothing
     * in this class sets it back to false.
     */
    private boolean IS_LOADED = false;
    /**
     * Filter sent with every request: empty for the unfiltered list, otherwise "1", "2" or "3" set
     * by the mini buttons.
     */
    private String search = "";

    public ReportTranscationFragment() {
    }

    public ReportTranscationFragment(int serial) {
        this.mSerial = serial;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout_ attributes are not applied as
        // layout params.
        View view = inflater.inflate(R.layout.fragment_report_transcation, null, false);
        initView(view);
        setDefaultValues();
        // bindEvents uses fab01Add and the fab array found by initView, so it has to run after
        // initView.
        bindEvents();
        // Created before sendMessage below, because the Handler, the refresh and scroll listeners
        // and onClick all call this presenter.
        mReportTranscationPresenterImpl = new ReportTranscationPresenterImpl(this, new ReportTranscationInteractorImpl(getActivity()));
        // Only the fragment whose tab position equals the shared mSerial loads here; for example,
        // with mSerial 2 the fragment with mTabPos 2 sends and one with mTabPos 0 waits for an
        // outside sendMessage. isFirst keeps a recreated view of the same instance from sending
        // again.
        if (isFirst && mTabPos == mSerial) {
            isFirst = false;
            sendMessage();
        }
        return view;
    }

    /**
     * A Handler built without a Looper binds to the creating thread's looper, so handleMessage
     * runs on the main thread. Each message asks for page 1 with the current filter, but only the
     * first message gets through the IS_LOADED check.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                Log.e("tag", "我是page" + (mTabPos + 1));
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
            }

        }
    };

    /**
     * Posts an empty message, so the load runs on a later turn of the message loop and not inside
     * the caller.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    private void bindEvents() {
        fab01Add.setOnClickListener(this);
        for (int i = 0; i < fabId.length; i++) {
            fab[i].setOnClickListener(this);
        }
    }

    private void setDefaultValues() {
        addBillTranslate1 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate2 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate3 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate4 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
    }

    private void initView(View view) {
        fab01Add = (FloatingActionButton) view.findViewById(R.id.fab01Add);
        rlAddBill = (RelativeLayout) view.findViewById(R.id.rlAddBill);
        rlAddBill.setOnClickListener(this);
        int count;
        for (count = 0; count < llId.length; count++) {
            ll[count] = (LinearLayout) view.findViewById(llId[count]);
        }
        for (count = 0; count < fabId.length; count++) {
            fab[count] = (FloatingActionButton) view.findViewById(fabId[count]);
        }
        mRecyleview = (EmptyRecyclerView) view.findViewById(R.id.recyleview);
        mSwiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        mIvEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        initRecyleview();
        // Posted so the spinner turns on once the layout is attached. setRefreshing does not call
        // onRefresh, and the spinner stays on until failure or a refresh's success turns it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });
        // Pulling down reloads page 1 with whatever filter is currently set in search.
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
            }
        });
        // Near the end of the list, the next page is requested unless the adapter's isLoadAll says
        // the last short page has already arrived; isRefresh false makes success append the rows.
        mRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (!mReportTranscationAdapter.isLoadAll) {
                    isRefresh = false;
                    if (!isRefresh) {
                        limt += 1;
                    } else {
                        limt = 1;
                    }
                    mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
                }


            }
        }));
    }

    private void initRecyleview() {
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mReportTranscationAdapter = new ReportTranscationAdapter(getActivity(), list);
        mRecyleview.setLayoutManager(mLayoutManager);
        // mIvEmpty is handed to the list as its empty view.
        mRecyleview.setEmptyView(mIvEmpty);
        mRecyleview.setAdapter(mReportTranscationAdapter);
        mReportTranscationAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ReportTranscationBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(ReportTranscationBean.ResultBean.DataBean dataBean, int position) {
                // form_type "1" to "4" maps to flag 0 to 3; any other value leaves flag at -1, and
                // the tap opens nothing. Values "3" and "4" both open TransactionDetailActivity
                // with type "2", while "1" and "2" open their own report screens with type "1".
                int flag = -1;
                String form_type = dataBean.getForm_type();
                switch (form_type) {
                    case "1":
                        flag = 0;
                        break;
                    case "2":
                        flag = 1;
                        break;
                    case "3":
                        flag = 2;
                        break;
                    case "4":
                        flag = 3;
                        break;
                }
                switch (flag) {
                    case 0://常规报备
                        // Every branch passes the same four row values plus type; only the target
                        // screen and the type string differ.
                        Intent intent = new Intent(getActivity(), GeneralReportDetailActivity.class);
                        intent.putExtra("ordernum", dataBean.getOrdernum());
                        intent.putExtra("visitor_id", dataBean.getVisitor_id());
                        intent.putExtra("baobei_uid", dataBean.getBaobei_uid());
                        intent.putExtra("type", "1");
                        intent.putExtra("check",dataBean.getCheck());
                        startActivity(intent);
                        break;
                    case 1://关联报备
                        Intent intent1 = new Intent(getActivity(), GuanlianReportDetailActivity.class);
                        intent1.putExtra("ordernum", dataBean.getOrdernum());
                        intent1.putExtra("visitor_id", dataBean.getVisitor_id());
                        intent1.putExtra("baobei_uid", dataBean.getBaobei_uid());
                        intent1.putExtra("type", "1");
                        intent1.putExtra("check",dataBean.getCheck());
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(getActivity(), TransactionDetailActivity.class);
                        intent2.putExtra("ordernum", dataBean.getOrdernum());
                        intent2.putExtra("visitor_id", dataBean.getVisitor_id());
                        intent2.putExtra("baobei_uid", dataBean.getBaobei_uid());
                        intent2.putExtra("type", "2");
                        intent2.putExtra("check",dataBean.getCheck());
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(getActivity(), TransactionDetailActivity.class);
                        intent3.putExtra("ordernum", dataBean.getOrdernum());
                        intent3.putExtra("visitor_id", dataBean.getVisitor_id());
                        intent3.putExtra("baobei_uid", dataBean.getBaobei_uid());
                        intent3.putExtra("type", "2");
                        intent3.putExtra("check",dataBean.getCheck());
                        startActivity(intent3);
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab01Add:
                // Each tap toggles the overlay. The four rows are animated only when it opens;
                // closing only hides the overlay.
                isAdd = !isAdd;
                rlAddBill.setVisibility(isAdd ? View.VISIBLE : View.GONE);
                if (isAdd) {
                    addBillTranslate1.setTarget(ll[0]);
                    addBillTranslate1.start();
                    addBillTranslate2.setTarget(ll[1]);
                    addBillTranslate2.start();
                    addBillTranslate3.setTarget(ll[2]);
                    addBillTranslate3.start();
                    addBillTranslate4.setTarget(ll[3]);
                    addBillTranslate4.start();
                }
                if (click.equals("1")){
                    fab01Add.setImageResource(isAdd?R.mipmap.quan:R.mipmap.quan);
                }
                break;
            case R.id.miniFab04:
                // Each mini button sets its filter, starts again at page 1, closes the menu and
                // puts its own icon on the main button; click "0" keeps later toggles from
                // replacing that icon.
                search = "3";
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                isAdd = true;
                click="0";
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.bohui);
                break;
            case R.id.miniFab03:
                search="2";
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                click="0";
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.tong);
                break;
            case R.id.miniFab02://待审核
                search="1";
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                click="0";
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.dai);
                break;
            case R.id.miniFab01://全部
                search="";
                isRefresh = true;
                if (!isRefresh) {
                    limt += 1;
                } else {
                    limt = 1;
                }
                click="0";
                mReportTranscationPresenterImpl.ReportTranscation(isRefresh, limt, search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.quan);
                break;
            // Tapping the overlay itself closes the menu while it is open.
            case R.id.rlAddBill:
                if (isAdd) {
                    hideFABMenu();
                }
                break;
        }
    }


    /**
     * 隐藏FAB 菜单
     */
    private void hideFABMenu() {
        // Hides without a reverse animation; the next opening starts the rows' animations again.
        rlAddBill.setVisibility(View.GONE);
        isAdd = false;
    }


    @Override
    public void showProgress() {
        showProgressDialog("加载中...", getActivity());
    }

    @Override
    public void hideProgress() {
        dismissProgressDialog();
    }

    @Override
    public void success(List<ReportTranscationBean.ResultBean.DataBean> list) {
        dismissProgressDialog();
        // A refresh replaces the adapter's rows. A page of fewer than 10 rows marks the end: 7
        // rows set isLoadAll, while 10 rows clear it.
        if (isRefresh) {
            if (list.size() < 10) {
                mReportTranscationAdapter.isLoadAll = true;
            } else {
                mReportTranscationAdapter.isLoadAll = false;
            }
            mSwiperefresh.setRefreshing(false);
            // upDate replaces the adapter's rows with this page.
            mReportTranscationAdapter.upDate(list);
            mSwiperefresh.setRefreshing(false);
        } else {
            mReportTranscationAdapter.upDateAdd(list);
            //如果不是第一页，并且服务器请求回来的数据少于10条，则说明都加载完毕了
            mReportTranscationAdapter.isLoadAll = (limt > 1) ? (list.size() < 10) ? true : false : false;
            if (limt > limt - 1) {
                mReportTranscationAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        // Stops the spinner. A failed load-more lowers limt so the same page is asked for next
        // time, for example 3 back to 2; a failed refresh keeps limt at 1.
        Toast.makeText(getActivity(), "数据异常，请求失败", Toast.LENGTH_SHORT).show();
        mSwiperefresh.setRefreshing(false);
        if (!isRefresh) {
            limt -= 1;
        }
    }

    /**
     * Takes effect for the first load only if called before onCreateView runs its mTabPos check.
     */
    public void setTabPos(int tabPos) {
        this.mTabPos = tabPos;
    }

}
