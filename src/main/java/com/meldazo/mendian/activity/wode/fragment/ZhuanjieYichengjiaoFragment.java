/*
 * Shows a paged, pull-to-refresh list of records for the stored user id, narrowed by a filter
 * value that is chosen from a floating button menu, and opens YiyeShenDetailActivity for a tapped
 * row. Refresh, scroll-to-bottom, the one-shot handler message and each filter button all call
 * ZhuanjieChengjiaoPresenterImpl with the current uid, page number limt and filter search. The
 * presenter answers through success or failure, where isRefresh decides whether to replace or
 * append. fab01Add opens and closes a menu of four mini buttons; opening it shows the overlay and
 * animates four rows. The first load is queued only when this fragment's tab position matches the
 * static serial.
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
import com.meldazo.mendian.activity.wode.bean.ZhuanjieChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanjieChengjiaoInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ZhuanjieChengjiaoPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ZhuanjieChengjiaoView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.ZhuanjieychengjiaoAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ZhuanjieYichengjiaoFragment extends BaseFragment implements View.OnClickListener, ZhuanjieChengjiaoView{

    private EmptyRecyclerView mChengjiaoRecyleview;
    private ImageView mEmptyIv;
    private SwipeRefreshLayout mSwiperefresh;
    private ZhuanjieychengjiaoAdapter mZhuanjieychengjiaoAdapter;
    /**
     * Static, so it is shared by every instance of this class and overwritten by each one-argument
     * construction; onCreateView compares it with mTabPos.
     */
    private static int mSerial;
    private int mTabPos = 0;
    private ZhuanjieChengjiaoPresenterImpl mZhuanjieChengjiaoPresenterImpl;
    private boolean IS_LOADED = false;
    private boolean isRefresh;
    /**
     * Page number of the latest request, starting at 1; every refresh and filter choice resets it
     * to 1, and each load-more adds one.
     */
    private int limt=1;
    private String uid;
    /**
     * Filter value sent with every request, including refresh, load-more and the first load. It
     * starts empty, the mini buttons set it to "", "0", "1" or "2", and it persists afterwards so
     * that paging stays within the chosen filter.
     */
    private String search="";

    private FloatingActionButton fab01Add;
    private RelativeLayout rlAddBill;

    /**
     * Parallel to ll: ll[i] holds the view found for llId[i], and onClick animates ll[0] through
     * ll[3] in this order.
     */
    private int[] llId = {R.id.ll01,R.id.ll02,R.id.ll03,R.id.ll04};
    private LinearLayout[] ll = new LinearLayout[llId.length];

    /**
     * Parallel to fab: fab[i] holds the button found for fabId[i], and bindEvents routes each of
     * them to onClick.
     */
    private int[] fabId = {R.id.miniFab01,R.id.miniFab02,R.id.miniFab03,R.id.miniFab04};
    private FloatingActionButton[] fab = new FloatingActionButton[fabId.length];

    /**
     * Four separate sets are loaded from the same resource, so that each menu row gets its own
     * animator with its own target and all four can run at the same time.
     */
    private AnimatorSet addBillTranslate1;
    private AnimatorSet addBillTranslate2;
    private AnimatorSet addBillTranslate3;
    private AnimatorSet addBillTranslate4;
    /**
     * Whether the mini-button menu is open; fab01Add flips it and hideFABMenu clears it.
     */
    private boolean isAdd = false;
    /**
     * Holds "1" until any mini button is picked and "0" afterwards; only while it is "1" does
     * toggling fab01Add reset the main icon, so a filter's icon stays after it is chosen.
     */
    private String click="1";
    private boolean isFirst=true;

    public ZhuanjieYichengjiaoFragment() {
    }

    public ZhuanjieYichengjiaoFragment(int mSerial) {
        ZhuanjieYichengjiaoFragment.mSerial = mSerial;
    }

    // Loads the first page once, the first time this tab is shown
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                isRefresh=true;
                limt = isRefresh ? 1 : (limt + 1);
                mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            }
        }
    };

    /**
     * The request is queued and sent only after the code currently running on the handler's thread
     * finishes, such as the rest of onCreateView.
     */
    public void sendMessage() {
        handler.obtainMessage().sendToTarget();
    }

    private void initView(View view) {
        mChengjiaoRecyleview = (EmptyRecyclerView) view.findViewById(R.id.chengjiao_recyleview);
        mEmptyIv = (ImageView) view.findViewById(R.id.iv_empty);
        mSwiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        fab01Add = (FloatingActionButton) view.findViewById(R.id.fab01Add);
        rlAddBill = (RelativeLayout) view.findViewById(R.id.rlAddBill);
        // A tap on the overlay reaches onClick, which closes the menu if it is open.
        rlAddBill.setOnClickListener(this);

        for(int i=0;i<llId.length;i++){
            ll[i] = (LinearLayout) view.findViewById(llId[i]);
        }
        for(int i=0;i<fabId.length;i++){
            fab[i] = (FloatingActionButton) view.findViewById(fabId[i]);
        }
        // Falls back to an empty string when no uid is stored, and that value is still what every
        // request sends.
        uid = (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, "");

        initRecyleview();

        // Posted so the spinner turns on after the layout is attached; success in refresh mode, or
        // failure, turns it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                // Always 1 here; the current search filter is kept for the reload.
                limt=isRefresh?1:(limt+1);
                mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            }
        });

        mChengjiaoRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // success sets isLoadAll once a page returns fewer than 10 rows; while it is true,
                // scrolling to the bottom sends nothing.
                if (!mZhuanjieychengjiaoAdapter.isLoadAll){
                    isRefresh=false;
                    limt=isRefresh?1:(limt+1);
                    mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
                }
            }
        }));

    }

    private void initRecyleview() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mZhuanjieychengjiaoAdapter = new ZhuanjieychengjiaoAdapter(getActivity(),list);
        mChengjiaoRecyleview.setLayoutManager(manager);
        mChengjiaoRecyleview.setEmptyView(mEmptyIv);
        mChengjiaoRecyleview.setAdapter(mZhuanjieychengjiaoAdapter);

        mZhuanjieychengjiaoAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ZhuanjieChengjiaoBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(ZhuanjieChengjiaoBean.ResultBean.DataBean bean, int pos) {
                // Sends the row's refer uid, order id and check type to the detail screen, with
                // type "1".
                Intent intent = new Intent(getActivity(),YiyeShenDetailActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("referuid",bean.getRefer_uid());
                intent.putExtra("orderid",bean.getOrder_id());
                intent.putExtra("check_type",bean.getCheck_type());
                startActivity(intent);
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhuan_yichengjiao_fragment, null, false);
        initView(view);
        // onClick starts the animator sets loaded here, and bindEvents uses the buttons found in
        // initView, so both must run before the view is returned.
        setDefaultValues();
        bindEvents();
        // handleMessage and every listener call this presenter, so it is assigned before the
        // queued first-load message can be handled.
        mZhuanjieChengjiaoPresenterImpl = new ZhuanjieChengjiaoPresenterImpl(this,
                new ZhuanjieChengjiaoInteractorImpl(getActivity()));
        // isFirst keeps this from queuing more than once per instance; other tabs wait for an
        // outside call to sendMessage.
        if (isFirst&&mTabPos==mSerial){
            isFirst=false;
            sendMessage();
        }
        return view;
    }

    private void bindEvents() {
        fab01Add.setOnClickListener(this);
        for (int i = 0; i < fabId.length; i++) {
            fab[i].setOnClickListener(this);
        }
    }

    private void setDefaultValues() {
        addBillTranslate1
                = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate2
                = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate3
                = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
        addBillTranslate4
                = (AnimatorSet) AnimatorInflater.loadAnimator(getActivity(),
                R.animator.add_bill_anim);
    }

    @Override
    public void success(List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list) {
        if (isRefresh){
            // Example: a refresh or filter change that returns exactly 10 rows leaves isLoadAll
            // false, so the next scroll to the bottom asks for page 2.
            mZhuanjieychengjiaoAdapter.isLoadAll =(list.size()<10)?true:false;
            mZhuanjieychengjiaoAdapter.upDate(list);
            mSwiperefresh.setRefreshing(false);
        }else{
            mZhuanjieychengjiaoAdapter.upDateAdd(list);
            // During a load-more limt is at least 2, so this reduces to list.size() < 10; for
            // example, a page 3 with 4 rows stops further loading.
            mZhuanjieychengjiaoAdapter.isLoadAll =(limt>1&&list.size()<10)?true:false;
            if (limt>(limt-1)){
                mZhuanjieychengjiaoAdapter.upDateAdd(null);
            }
        }

    }

    @Override
    public void failure() {
        mSwiperefresh.setRefreshing(false);
        Toast.makeText(getActivity(), "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Initialised when the instance is constructed, before onCreateView, so initRecyleview hands
     * the adapter a non-null list; success's parameter of the same name shadows this field.
     */
    private List<ZhuanjieChengjiaoBean.ResultBean.DataBean> list=new ArrayList<>();

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.fab01Add) {
            // Each tap flips the menu state; the rows animate only when the menu opens, while
            // closing just hides the overlay.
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
            if(click.equals("1")){
                fab01Add.setImageResource(isAdd?R.mipmap.quan:R.mipmap.quan);
            }
         } else if (id == R.id.miniFab01) {
            // Each filter button sets its search value, reloads from page 1 in refresh mode so
            // success replaces the list, sets click to "0", closes the menu and shows its own icon
            // on fab01Add.
            search="";
            isRefresh=true;
            limt=isRefresh?1:(limt+1);
            click="0";
            mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            hideFABMenu();
            fab01Add.setImageResource(R.mipmap.quan);

        } else if (id == R.id.miniFab02) {
            search="0";
            isRefresh=true;
            limt=isRefresh?1:(limt+1);
            click="0";
            mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            hideFABMenu();
            fab01Add.setImageResource(R.mipmap.dai);

        } else if (id == R.id.miniFab03) {
            search="1";
            isRefresh=true;
            limt=isRefresh?1:(limt+1);
            click="0";
            mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            hideFABMenu();
            fab01Add.setImageResource(R.mipmap.tong);

        } else if (id == R.id.miniFab04) {
            search="2";
            isRefresh=true;
            limt=isRefresh?1:(limt+1);
            isAdd =true;
            click="0";
            mZhuanjieChengjiaoPresenterImpl.ZhuanjieChengjiao(uid,limt,search);
            hideFABMenu();
            fab01Add.setImageResource(R.mipmap.bohui);

        } else if (id == R.id.rlAddBill) {
            // A tap on the overlay closes the menu only while it is open.
            if (isAdd) {
                hideFABMenu();
            }
        }
    }

    /**
     * Hides the overlay and marks the menu closed without playing any reverse animation.
     */
    private void hideFABMenu() {
        rlAddBill.setVisibility(View.GONE);
        isAdd = false;
    }

    /**
     * Takes effect only if called before onCreateView, where it is compared with mSerial to decide
     * whether to queue the first load.
     */
    public void setTabPos(int pos) {
        mTabPos = pos;
    }
}
