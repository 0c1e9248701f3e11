/*
 * Shows one user's closed deals as a paged, pull-to-refresh list, with a floating menu of four
 * filter buttons. Every request goes through the presenter with the uid from shared preferences,
 * the page number in limt and the filter in search. The answer comes back through success or
 * failure, where isRefresh decides whether the adapter's rows are replaced or appended to. The
 * first load is lazy: it runs from onCreateView when this tab's position matches mSerial, or when
 * the parent pager calls sendMessage, and IS_LOADED lets only the first such message through.
 * Swipe refresh, scrolling to the end and the filter buttons issue all later requests.
 */
package com.meldazo.mendian.activity.wode.fragment;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.YiyeShenDetailActivity;
import com.meldazo.mendian.activity.wode.bean.WoZhuanChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.WoZhuanChengjiaoInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.WoZhuanChengjiaoPresenterImpl;
import com.meldazo.mendian.activity.wode.view.WoZhuanChengjiaoView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.WoZhuanchengjiaoAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * 我带结界  已成交fragment
 */
@SuppressLint("ValidFragment")
public class WoYichengjiaoFragment extends BaseFragment implements View.OnClickListener, WoZhuanChengjiaoView {

    /**
     * Static, so it is shared by every instance of this class; the serial constructor overwrites
     * it, and onCreateView compares it with mTabPos.
     */
    private static int mSerial;
    private EmptyRecyclerView mWoYichengjiaoRecyleview;
    private ImageView mEmptyIv;
    private SwipeRefreshLayout mSwiperefresh;
    private FloatingActionButton fab01Add;
    private boolean isRefresh;
    private int mTabPos = 0;
    private boolean IS_LOADED = false; //是否已提交请求
    /**
     * Page number sent with each request, starting at 1; refreshes reset it to 1, load-more
     * increments it, and a failed load-more decrements it back.
     */
    private int limt = 1;
    private WoZhuanChengjiaoPresenterImpl mWoZhuanChengjiaoPresenterImpl;
    private WoZhuanchengjiaoAdapter mWoZhuanchengjiaoAdapter;
    /**
     * Built with the no-argument constructor, so it is bound to the creating thread's looper and
     * sendMessage queues the first load to run later there rather than inside the caller.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only the first message loads; nothing in this class sets IS_LOADED back to false, so
            // later tab selections keep the current list until the user refreshes.
            if (!IS_LOADED) {
                IS_LOADED = true;
                isRefresh = true;
                // With isRefresh just set to true, the ternary always yields page 1.
                limt = isRefresh ? 1 : ++limt;
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
            }
        }
    };
    /**
     * True while the fab menu overlay is shown.
     */
    private boolean isAdd;
    /**
     * "1" until a filter button is tapped, then "0", so the main fab keeps the icon of the chosen
     * filter.
     */
    private String click = "1";
    private boolean isFirst = true;
    /**
     * Filter sent with every request: empty from the first mini fab, or "0", "1", "2" from the
     * second to fourth.
     */
    private String search = "";
    private List<WoZhuanChengjiaoBean.ResultBean.DataBean> list = new ArrayList<>();
    private String uid;


    public WoYichengjiaoFragment() {
    }

    public WoYichengjiaoFragment(int serial) {

        // Writes the static field, so the last instance built with a serial sets it for all
        // instances.
        mSerial = serial;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wo_yichengjiao_fragment, null, false);

        initView(view);
        setDefaultValues();
        bindEvents();
        // The presenter is built after the views and listeners but before sendMessage; the
        // listeners and the handler only use it when they fire later.
        mWoZhuanChengjiaoPresenterImpl = new WoZhuanChengjiaoPresenterImpl(this, new WoZhuanChengjiaoInteractorImpl(getActivity()));
        // Loads at once only when this fragment's pager position equals mSerial; the parent passes
        // curTab 0 and sets tab position 0, so this first tab loads on creation, while a mismatch
        // waits for sendMessage.
        if (isFirst && mTabPos == mSerial) {
            isFirst = false;
            sendMessage();
        }
        initData();
        return view;
    }


    /**
     * 展开的fab菜单层
     */
    private RelativeLayout rlAddBill;
    /* fab动画 */
    private AnimatorSet addBillTranslate1, addBillTranslate2, addBillTranslate3, addBillTranslate4;
    /* 每个fab键对应的linearLayout */
    private int[] llId = {
            R.id.ll01,
            R.id.ll02,
            R.id.ll03,
            R.id.ll04
    };
    /**
     * Filled in initView from llId, index for index; ll[0] to ll[3] are the targets of the four
     * open animations.
     */
    private LinearLayout[] ll = new LinearLayout[llId.length];
    private int[] fabId = {
            R.id.miniFab01,
            R.id.miniFab02,
            R.id.miniFab03,
            R.id.miniFab04,
    };
    private FloatingActionButton[] fab = new FloatingActionButton[fabId.length];

    /**
     * Routes the main fab and the four mini fabs to onClick; it has to run after initView has
     * filled the fab array.
     */
    private void bindEvents() {

        fab01Add.setOnClickListener(this);
        for (int i = 0; i < fabId.length; i++) {
            fab[i].setOnClickListener(this);
        }

    }

    private void initData() {


    }

    /**
     * Clears isAdd as well, so the next tap on the main fab opens the menu again.
     */
    private void hideFABMenu() {
        rlAddBill.setVisibility(View.GONE);
        isAdd = false;
    }

    private void initRecyleview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given this fragment's list; success changes what it shows through upDate
        // and upDateAdd.
        mWoZhuanchengjiaoAdapter = new WoZhuanchengjiaoAdapter(getActivity(), list);
        mWoYichengjiaoRecyleview.setLayoutManager(linearLayoutManager);

        // 显示空页面
        mWoYichengjiaoRecyleview.setEmptyView(mEmptyIv);

        mWoYichengjiaoRecyleview.setAdapter(mWoZhuanchengjiaoAdapter);
        mWoZhuanchengjiaoAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<WoZhuanChengjiaoBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(WoZhuanChengjiaoBean.ResultBean.DataBean data, int position) {
                // Opens the detail screen for the tapped row, with type "2" and the row's refer
                // uid, order id and check type as extras.
                Intent intent = new Intent(getActivity(), YiyeShenDetailActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("referuid", data.getRefer_uid());
                intent.putExtra("orderid", data.getOrder_id());
                intent.putExtra("check_type", data.getCheck_type());
                startActivity(intent);
            }
        });

    }

    private void initView(View view) {
        mWoYichengjiaoRecyleview = (EmptyRecyclerView) view.findViewById(R.id.wo_yichengjiao_recyleview);
        mEmptyIv = (ImageView) view.findViewById(R.id.iv_empty);
        mSwiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        fab01Add = (FloatingActionButton) view.findViewById(R.id.fab01Add);
        rlAddBill = (RelativeLayout) view.findViewById(R.id.rlAddBill);
        rlAddBill.setOnClickListener(this);

        for (int i = 0; i < llId.length; i++) {
            ll[i] = (LinearLayout) view.findViewById(llId[i]);
        }
        for (int i = 0; i < fabId.length; i++) {
            fab[i] = (FloatingActionButton) view.findViewById(fabId[i]);
        }

        // User id from shared preferences, with an empty default; every request sends it.
        uid = (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, "");

        initRecyleview();
        // Posted so the spinner is switched on after the view is attached; success or failure
        // turns it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });
        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always reloads page 1 with the current filter, and success then replaces
                // the list.
                isRefresh = true;
                limt = isRefresh ? 1 : ++limt;
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
            }
        });
        mWoYichengjiaoRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Stops requesting once success has marked the adapter as fully loaded.
                if (!mWoZhuanchengjiaoAdapter.isLoadAll) {
                    isRefresh = false;
                    // With isRefresh false, the ternary pre-increments limt, e.g. from 1 to 2, so
                    // the next page is requested and success appends it.
                    limt = isRefresh ? 1 : ++limt;
                    mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
                }
            }
        }));

    }

    /**
     * Four separate animator sets from the same resource, so each can target its own row and all
     * four run at the same time.
     */
    private void setDefaultValues() {
        addBillTranslate1 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.add_bill_anim);
        addBillTranslate2 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.add_bill_anim);
        addBillTranslate3 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.add_bill_anim);
        addBillTranslate4 = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(), R.animator.add_bill_anim);
    }

    @Override
    public void success(List<WoZhuanChengjiaoBean.ResultBean.DataBean> data) {
        if (isRefresh) {
            // A first page with fewer than 10 rows is taken as all there is; e.g. 7 rows sets
            // isLoadAll and scroll loading stops.
            mWoZhuanchengjiaoAdapter.isLoadAll = data.size() < 10;
            mSwiperefresh.setRefreshing(false);
            mWoZhuanchengjiaoAdapter.upDate(data);
            mSwiperefresh.setRefreshing(false);
        } else {
            // Appends the page; isLoadAll becomes true when a page after the first returns fewer
            // than 10 rows, e.g. page 3 with 4 rows.
            mWoZhuanchengjiaoAdapter.upDateAdd(data);
            mWoZhuanchengjiaoAdapter.isLoadAll = limt > 1 && data.size() < 10 ? true : false;
            if (limt > (limt - 1)) mWoZhuanchengjiaoAdapter.upDateAdd(null);
        }
    }

    @Override
    public void failure() {
        // Undoes the load-more increment so the same page is asked for again: a failed page 3 sets
        // limt back to 2, and the next scroll requests 3. After a failed refresh, limt stays 1.
        if (!isRefresh) limt--;
        mSwiperefresh.setRefreshing(false);
        Toast.makeText(getActivity(), "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab01Add:
                //第一个大按钮
                isAdd = !isAdd;
                rlAddBill.setVisibility(isAdd ? View.VISIBLE : View.GONE);
                if (isAdd) {
                    //展开动画
                    addBillTranslate1.setTarget(ll[0]);
                    addBillTranslate1.start();
                    addBillTranslate2.setTarget(ll[1]);
                    addBillTranslate2.start();
                    addBillTranslate3.setTarget(ll[2]);
                    addBillTranslate3.start();
                    addBillTranslate4.setTarget(ll[3]);
                    addBillTranslate4.start();

                }
                // Runs only while no filter has been picked; after one, the filter's icon stays on
                // the main fab.
                if (click.equals("1")) {
                    fab01Add.setImageResource(isAdd ? R.mipmap.quan : R.mipmap.quan);
                }
                break;
            case R.id.rlAddBill:
                // A tap on the overlay outside the buttons closes an open menu.
                if (isAdd) hideFABMenu();
                break;
            case R.id.miniFab01:
                // Each filter button sets search, goes back to page 1 in refresh mode so success
                // replaces the list, reloads, closes the menu and shows its own icon on the main
                // fab.
                search = "";
                limt = 1;
                isRefresh = true;
                limt = isRefresh ? 1 : ++limt;
                click = "0";
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.quan);
                break;
            case R.id.miniFab02:
                search = "0";
                limt = 1;
                isRefresh = true;
                click = "0";
                limt = isRefresh ? 1 : ++limt;
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.dai);
                break;
            case R.id.miniFab03:
                search = "1";
                limt = 1;
                isRefresh = true;
                click = "0";
                limt = isRefresh ? 1 : ++limt;
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);
                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.tong);
                break;
            case R.id.miniFab04:
                // limt is not reset beforehand here, but the ternary still yields 1 because
                // isRefresh is true; the isAdd set below is cleared again by hideFABMenu.
                search = "2";
                isRefresh = true;
                limt = isRefresh ? 1 : ++limt;
                isAdd = true;
                click = "0";
                mWoZhuanChengjiaoPresenterImpl.WoZhuanChengjiao(uid, String.valueOf(limt), search);

                hideFABMenu();
                fab01Add.setImageResource(R.mipmap.bohui);
                break;
        }
    }

    /**
     * Called by the parent pager when this page is selected; the handler's IS_LOADED check makes
     * only the first call load.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }


    /**
     * This fragment's position in the parent pager, compared with mSerial in onCreateView before
     * the first load.
     */
    public void setTabPos(int serial) {
        mTabPos = serial;
    }

}
