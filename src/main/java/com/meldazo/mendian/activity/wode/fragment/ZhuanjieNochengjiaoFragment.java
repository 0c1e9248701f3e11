/*
 * Shows a paged, pull-to-refresh list of records for the user id stored in shared preferences, and
 * opens ZhuanjieDetailActivity when a row is tapped. Records come through
 * ZhuanjieNoChengjiaoPresenterImpl. Pull-to-refresh, scrolling to the bottom and the one-shot
 * handler message all call the presenter with the page number held in limt. isRefresh tells the
 * success and failure callbacks whether a reply replaces the list or is appended. The first load
 * is queued only when this fragment's tab position equals the static serial set by the
 * one-argument constructor, and the presenter is created before that message can be handled.
 */
package com.meldazo.mendian.activity.wode.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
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

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.ZhuanjieDetailActivity;
import com.meldazo.mendian.activity.wode.bean.ZhuanjieNoChengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.ZhuanjieNoChengjiaoInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.ZhuanjieNoChengjiaoPresenterImpl;
import com.meldazo.mendian.activity.wode.view.ZhuanjieNoChengjiaoView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.ZhuanjienochengjiaoAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class ZhuanjieNochengjiaoFragment extends BaseFragment implements ZhuanjieNoChengjiaoView{

    /**
     * True while the pending request reloads page 1, false for a load-more; success reads it to
     * choose between replacing and appending, and failure reads it to decide whether to roll back
     * limt.
     */
    private boolean isRefresh;
    private EmptyRecyclerView mNochengjiaoRecyleview;
    private ImageView mEmptyIv;
    private SwipeRefreshLayout swiperefresh;
    private String uid;
    /**
     * Static, so one value is shared by every instance of this class, and the latest one-argument
     * construction overwrites it; onCreateView compares it with mTabPos.
     */
    private static int mSerial;
    private int mTabPos = 0;
    /**
     * Page number of the latest request, starting at 1; a refresh resets it to 1 and each
     * load-more adds one before calling the presenter.
     */
    private int limt=1;
    private ZhuanjienochengjiaoAdapter mZhuanjienochengjiaoAdapter;
    private boolean isFirst=true;
    private ZhuanjieNoChengjiaoPresenterImpl mZhuanjieNoChengjiaoPresenterImpl;
    /**
     * Set by handleMessage, so the handler's first-page request runs at most once per instance
     * however often sendMessage is called.
     */
    private boolean IS_LOADED = false;

    public ZhuanjieNochengjiaoFragment() {
    }

    public ZhuanjieNochengjiaoFragment(int mSerial) {
        ZhuanjieNochengjiaoFragment.mSerial =mSerial ;
    }

    private void initData() {

    }

    private void initView(View view) {
        // Falls back to an empty string when no uid is stored, and that value is still what every
        // request sends.
        uid = (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, "");
        mNochengjiaoRecyleview = (EmptyRecyclerView) view.findViewById(R.id.nochengjiao_recyleview);
        mEmptyIv = (ImageView) view.findViewById(R.id.iv_empty);
        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);
        // Posted so the spinner turns on after the layout is attached; it stays on until success
        // with isRefresh, or failure, turns it off.
        swiperefresh.post(new Runnable() {
            @Override
            public void run() {
                swiperefresh.setRefreshing(true);
            }
        });
        LinearLayoutManager managerr = new LinearLayoutManager(getActivity());
        managerr.setOrientation(LinearLayoutManager.VERTICAL);
        mZhuanjienochengjiaoAdapter = new ZhuanjienochengjiaoAdapter(getActivity(),list);
        mNochengjiaoRecyleview.setLayoutManager(managerr);
        mNochengjiaoRecyleview.setEmptyView(mEmptyIv);
        mNochengjiaoRecyleview.setAdapter(mZhuanjienochengjiaoAdapter);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh=true;
                // isRefresh was just set to true, so this always yields 1 and a pull discards the
                // paging position.
                limt=isRefresh?1:(limt+1);
                mZhuanjieNoChengjiaoPresenterImpl.ZhuanjieNoChengjiao(uid, limt);
            }
        });

        mNochengjiaoRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // success sets isLoadAll once a page returns fewer than 10 rows; while it is true,
                // reaching the bottom sends no request.
                if (!mZhuanjienochengjiaoAdapter.isLoadAll){
                    isRefresh=false;
                    limt=isRefresh?1:(limt+1);
                    mZhuanjieNoChengjiaoPresenterImpl.ZhuanjieNoChengjiao(uid, limt);
                }
            }
        }));

        mZhuanjienochengjiaoAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<ZhuanjieNoChengjiaoBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(ZhuanjieNoChengjiaoBean.ResultBean.DataBean bean, int pos) {
                // Sends the row's refer uid, visitor id and store id to the detail screen, with
                // type "1" and an empty order_id.
                Intent intent = new Intent(getActivity(),ZhuanjieDetailActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("referuid",bean.getRefer_uid());
                intent.putExtra("visitorid",bean.getVisitor_id());
                intent.putExtra("storeid",bean.getStore_id());
                intent.putExtra("order_id","");
                startActivity(intent);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zhuan_nochengjiao_fragment, null, false);
        initView(view);
        // The listeners above and handleMessage read this field, so it must be assigned before the
        // queued load message is handled; that message runs only after the current main-thread
        // work, including this method, returns.
        mZhuanjieNoChengjiaoPresenterImpl = new ZhuanjieNoChengjiaoPresenterImpl(this,
                new ZhuanjieNoChengjiaoInteractorImpl(getActivity()));
        // isFirst keeps this from queuing more than once per instance; a fragment whose tab
        // position differs from mSerial loads only when other code calls sendMessage.
        if (isFirst&&mTabPos==mSerial){
            isFirst=false;
            sendMessage();
        }
        return view;
    }

    /**
     * Initialised when the instance is constructed, before onCreateView, so the adapter receives a
     * non-null list; success's parameter of the same name shadows this field.
     */
    private List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list=new ArrayList<>();

    @Override
    public void success(List<ZhuanjieNoChengjiaoBean.ResultBean.DataBean> list) {
        // Example: a refresh that returns 7 rows sets isLoadAll because 7 < 10, replaces the
        // adapter contents and stops the spinner.
        if (isRefresh){
            mZhuanjienochengjiaoAdapter.isLoadAll =list.size()<10;
            mZhuanjienochengjiaoAdapter.upDate(list);
            swiperefresh.setRefreshing(false);
        }else{
            mZhuanjienochengjiaoAdapter.upDateAdd(list);
            // During a load-more limt is at least 2, so this reduces to list.size() < 10; a full
            // page of 10 rows keeps loading enabled.
            mZhuanjienochengjiaoAdapter.isLoadAll =(limt>1&&list.size()<10)?true:false;
            if (limt>(limt-1)){
                mZhuanjienochengjiaoAdapter.upDateAdd(null);
            }
        }
    }

    @Override
    public void failure() {
        // Undoes the increment made in loadMore so that the next scroll asks for the same page
        // again: limt 3 becomes 4 in loadMore and returns to 3 here.
        if (!isRefresh){
            limt--;
        }
        swiperefresh.setRefreshing(false);
        Toast.makeText(getActivity(), "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    // Loads the first page once, the first time this tab is shown
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                isRefresh=true;
                limt = isRefresh ? 1 : (limt + 1);
                mZhuanjieNoChengjiaoPresenterImpl.ZhuanjieNoChengjiao(uid, limt);
            }
        }
    };

    public void sendMessage() {
        // The message is queued rather than handled at once, so the request is sent only after the
        // code currently running on the handler's thread finishes.
        handler.obtainMessage().sendToTarget();
    }

    /**
     * Takes effect only if called before onCreateView, where it is compared with mSerial.
     */
    public void setTabPos(int pos) {
        mTabPos = pos;
    }
}
