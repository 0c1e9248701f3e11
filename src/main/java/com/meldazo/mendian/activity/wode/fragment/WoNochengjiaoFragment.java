/*
 * Shows the current user's WoZhuanNochengjiao rows, page by page, in a pull-to-refresh
 * RecyclerView. Pages are requested through WoZhuanNoChengjiaoPresenterImpl and come back through
 * the success and failure view callbacks. initView reads the uid from shared preferences once, and
 * limt holds the page number sent with each call. The first load runs once through the handler,
 * when the tab position matches mSerial. After that, pull-to-refresh asks for page 1, and
 * scrolling to the end asks for the next page until the adapter's isLoadAll flag is set.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.base.BaseFragment;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.ZhuanjieDetailActivity;
import com.meldazo.mendian.activity.wode.bean.WoZhuanNochengjiaoBean;
import com.meldazo.mendian.activity.wode.interactor.WoZhuanNochengjiaoInteractorImpl;
import com.meldazo.mendian.activity.wode.presenter.WoZhuanNoChengjiaoPresenterImpl;
import com.meldazo.mendian.activity.wode.view.WoZhuanNochengjiaoView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.mine.WoZhuanNochengjiaoAdapter;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class WoNochengjiaoFragment extends BaseFragment implements WoZhuanNochengjiaoView {

    /**
     * This field is static and shared by every instance of this class, so the last constructor
     * call with an argument sets it for all of them.
     */
    private  static int mSerial;
    private int mTabPos = 0;


    private   WoZhuanNoChengjiaoPresenterImpl mWoZhuanNoChengjiaoPresenterImpl;

    private EmptyRecyclerView mNochengjiaoRecyleview;

    private  int limt =1;

    private WoZhuanNochengjiaoAdapter mWoZhuanNochengjiaoAdapter;

    public WoNochengjiaoFragment() {
    }

    public WoNochengjiaoFragment(int mSerial) {
        this.mSerial = mSerial;
    }

    public void setTabPos(int mTabPos) {
        this.mTabPos = mTabPos;
    }

    private ImageView mEmptyIv;

    private SwipeRefreshLayout swiperefresh;

    private boolean isFirst =true;
    private boolean IS_LOADED =false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wo_nochengjiao_fragment, null, false);
        initView(view);

        // Built after initView but before sendMessage. The listeners and the handler read this
        // field only when they fire, so they find it set.
        mWoZhuanNoChengjiaoPresenterImpl = new WoZhuanNoChengjiaoPresenterImpl(this,new WoZhuanNochengjiaoInteractorImpl(getActivity()));

        if(isFirst&&mTabPos==mSerial){
            isFirst = false;
            sendMessage();
        }
        return view;
    }

    public  void  sendMessage(){
        handler.obtainMessage().sendToTarget();
    }

    private  boolean isRefresh;
    private List<WoZhuanNochengjiaoBean.ResultBean.DataBean> list = new ArrayList<>();

    private String uid;


    private void initView(View view) {
        // Falls back to an empty string when no uid is stored, and that value goes to the
        // presenter unchanged.
        uid = (String) SPUtils.getSp(context, FHConfig.KEY_USER_UID, "");
        mNochengjiaoRecyleview = (EmptyRecyclerView) view.findViewById(R.id.nochengjiao_recyleview);
        mEmptyIv = (ImageView) view.findViewById(R.id.iv_empty);

        swiperefresh = (SwipeRefreshLayout) view.findViewById(R.id.swiperefresh);

        // Posted so the spinner turns on once the layout is attached. Success or failure turns it
        // off.
        swiperefresh.post(new Runnable() {
            @Override
            public void run() {
                swiperefresh.setRefreshing(true);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mWoZhuanNochengjiaoAdapter = new WoZhuanNochengjiaoAdapter(getActivity(),list);
        mNochengjiaoRecyleview.setLayoutManager(linearLayoutManager);
        mNochengjiaoRecyleview.setEmptyView(mEmptyIv);
        mNochengjiaoRecyleview.setAdapter(mWoZhuanNochengjiaoAdapter);

        swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                limt = isRefresh ? 1: ++limt;
                mWoZhuanNoChengjiaoPresenterImpl.WoZhuanNoChengjiao(uid , String.valueOf(limt));
            }
        });

        mNochengjiaoRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Each scroll to the end adds one to limt (1 to 2, then 2 to 3) while isLoadAll is
                // false. failure undoes that step.
                if(!mWoZhuanNochengjiaoAdapter.isLoadAll){
                    isRefresh = false;
                    limt = isRefresh? 1:++limt;
                    mWoZhuanNoChengjiaoPresenterImpl.WoZhuanNoChengjiao(uid , String.valueOf(limt));
                }
            }
        }));


        mWoZhuanNochengjiaoAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<WoZhuanNochengjiaoBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(WoZhuanNochengjiaoBean.ResultBean.DataBean bean, int position) {
                // Opens the detail screen in mode "3" with the row's refer uid, visitor id and
                // store id. order_id is passed as an empty string.
                Intent intent = new Intent(getActivity() , ZhuanjieDetailActivity
                        .class);
                intent.putExtra("type" , "3");
                intent.putExtra("referuid" , bean.getRefer_uid());
                intent.putExtra("visitorid" , bean.getVisitor_id());
                intent.putExtra("storeid" , bean.getStore_id());
                intent.putExtra("order_id" , "");
                startActivity(intent);

            }
        });


    }


    /**
     * Receives one page of rows from the presenter. A refresh hands the rows to upDate and sets
     * isLoadAll from whether fewer than 10 came back. A later page goes to upDateAdd.
     */
    @Override
    public void success(List<WoZhuanNochengjiaoBean.ResultBean.DataBean> dataBeen) {
        if(isRefresh){
            if (dataBeen.size() < 10 ) {
                mWoZhuanNochengjiaoAdapter.isLoadAll = true;
            } else {
                mWoZhuanNochengjiaoAdapter.isLoadAll = false;
            }
            swiperefresh.setRefreshing(false);
            mWoZhuanNochengjiaoAdapter.upDate(dataBeen);
            swiperefresh.setRefreshing(false);
        }else{
            mWoZhuanNochengjiaoAdapter.upDateAdd(dataBeen);
            // Only pages after the first can end loading here. A page 3 with 6 rows sets
            // isLoadAll, while a page 3 with 10 rows keeps it false.
            mWoZhuanNochengjiaoAdapter.isLoadAll = limt > 1 && (dataBeen.size() < 10) ? true : false;
            if (limt > limt -1) {
                mWoZhuanNochengjiaoAdapter.upDateAdd(null);
            }
        }
    }




    @Override
    public void failure() {
        // Shows a toast and stops the spinner; a failed later page steps the page counter back.
        // The list stays as it is.
        Toast.makeText(getActivity() , "数据异常，请求失败" , Toast.LENGTH_SHORT).show();
        swiperefresh.setRefreshing(false);
        if (!isRefresh && limt > 1) {
            limt--;
        }
    }

    /**
     * Bound to the looper of the thread that creates the fragment. IS_LOADED limits it to one
     * page-1 load, however many messages are posted.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (!IS_LOADED) {
                IS_LOADED = true;
                isRefresh = true;
                limt = isRefresh ? 1 : ++limt;
                mWoZhuanNoChengjiaoPresenterImpl.WoZhuanNoChengjiao(uid , String.valueOf(limt));
            }

        }
    };

}
