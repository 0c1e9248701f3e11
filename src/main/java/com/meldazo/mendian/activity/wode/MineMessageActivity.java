/*
 * Shows the user's messages in a list with pull-to-refresh and scroll paging, and lets the user
 * mark one message read, mark all read or clear all. The activity sends every request through the
 * presenter, and the results come back through the MineMessageView callbacks, which mostly reload
 * from page 1. The fields isRefresh and page decide whether success() replaces the list or appends
 * to it. onCreate must call initView, then initRecyleview, then initData, because each step uses
 * the views or adapter that the one before it created.
 */
package com.meldazo.mendian.activity.wode;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.dialog.BaseTipsDialog;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.dialog.LoadingDialog;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.activity.wode.interactor.MineMessageInteractorImpl;
import com.meldazo.mendian.activity.wode.interactor.MineMessagePresenterImpl;
import com.meldazo.mendian.activity.wode.presenter.MineMessagePresenter;
import com.meldazo.mendian.activity.wode.view.MineMessageView;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.marking.MessageAdapter;
import com.meldazo.mendian.module.mine.MineMessageBean;
import com.meldazo.mendian.module.mine.ReadMessageBean;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MineMessageActivity extends BaseActivity implements MineMessageView, View.OnClickListener {
    private ImageView back ,read,empty;
    private EmptyRecyclerView messageRecyleview;
    private ImageView mIvEmpty;
    /**
     * Backing list handed to the adapter at construction; deleteSuccess clears it before
     * reloading.
     */
    private List<MineMessageBean.ResultBean.DataBean>messgeList=new ArrayList<>();
    private MineMessagePresenter MineMessagePresenterImpl;
    private String uid;
    /**
     * Set once in initData, so the later read-all and clear requests carry the time the screen
     * opened, not the time of the click.
     */
    private String curTime;
    private AlertDialog alert = null;
    private AlertDialog.Builder builder = null;
    private MessageAdapter messageAdapter;
    private boolean isRefresh;
    private SwipeRefreshLayout mSwiperefresh;
    /**
     * Page number counting from 1, sent as a string; load-more raises it before requesting, and
     * failure() lowers it again so a failed page is asked for again.
     */
    private int page =1;
    private MineMessageBean.ResultBean.DataBean mBean;
    private LoadingDialog mProgressDialog;

    public boolean isLoadAll;
    private boolean isFirst=true;
    private boolean IS_LOADED = false;
    private boolean canLoadMore;

    private void initData(){

        //获取时间
        curTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis()));
        // Built here, after initView has read uid, because every request below passes uid.
        MineMessagePresenterImpl=new MineMessagePresenterImpl(this,new MineMessageInteractorImpl(MineMessageActivity.this));
        isRefresh = true;
        // isRefresh was just set to true, so this always resolves to page 1.
        page = isRefresh ? 1 : ++ page;
        MineMessagePresenterImpl.GetMessageList(uid,page+"");
        // Posted so the spinner is set once the layout is attached; success() or failure() turns
        // it off.
        mSwiperefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwiperefresh.setRefreshing(true);
            }
        });

        mSwiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                page = isRefresh?1:++page;
                MineMessagePresenterImpl.GetMessageList(uid,page+"");
            }
        });

        // Skipped once the adapter's isLoadAll is set; otherwise, for example, page 1 becomes 2
        // and isRefresh false makes success() append the result.
        messageRecyleview.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if(!messageAdapter.isLoadAll){
                    isRefresh = false;
                    page = isRefresh?1:++page;
                    MineMessagePresenterImpl.GetMessageList(uid,page+"");
                }
            }

        }));
    }
    private void initRecyleview() {

        messageAdapter = new MessageAdapter(this,messgeList);
        LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this);
        messageRecyleview.setLayoutManager(mLinearLayoutManager);
        messageRecyleview.setEmptyView(mIvEmpty);
        messageRecyleview.setAdapter(messageAdapter);
        // Jump "1" opens NewMarkingHomePage with the visitor, store and record ids and entry type
        // "8", jump "2" only shows a toast, and jump "0" does nothing; in every case the message
        // is then marked read, and oneReadSuccess reloads page 1.
        messageAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<MineMessageBean.ResultBean.DataBean>() {
            @Override
            public void onItemClick(MineMessageBean.ResultBean.DataBean data, int position) {
                if (data.getJump().equals("1")){
                    Intent intent = new Intent(MineMessageActivity.this, NewMarkingHomePage.class);
                    intent.putExtra("visitor_id", data.getVisitor_id());
                    intent.putExtra("store_id", data.getStore_id());
                    intent.putExtra("record_id", data.getRecord_id());
                    intent.putExtra("jindiankehujinrutype", "8");
                    startActivity(intent);
                }else if (data.getJump().equals("2")){
                    ToastUtils.showToast(MineMessageActivity.this,"异业推荐");
                }else if (data.getJump().equals("0")){

                }
                MineMessagePresenterImpl.OneReadMessgae(data.getId());
            }
        });

    }
    private void initView(){
        uid = (String) SPUtils.getSp(MineMessageActivity.this, FHConfig.KEY_USER_UID, "");
        back = (ImageView) findViewById(R.id.back_iv);
        back.setOnClickListener(this);
        empty = (ImageView) findViewById(R.id.message_empty_iv);
        empty.setOnClickListener(this);
        read = (ImageView) findViewById(R.id.message_read_iv);
        mIvEmpty = (ImageView) findViewById(R.id.iv_empty);
        read.setOnClickListener(this);
        mSwiperefresh = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        messageRecyleview = (EmptyRecyclerView) findViewById(R.id.message_recyleview);


    }

    /**
     * Reloads from page 1 so the read state of the tapped message is refreshed.
     */
    @Override
    public void oneReadSuccess() {
        isRefresh = true;
        page = isRefresh?1:++page;
        MineMessagePresenterImpl.GetMessageList(uid,page+"");
    }

    @Override
    public void oneReadFailure() {
        Toast.makeText(MineMessageActivity.this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void readSuccess(ReadMessageBean bean) {
        // The server reports success as "0"; otherwise the server's message is shown, or a fixed
        // text when result is null.
        if(bean.getResult()!=null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
            isRefresh = true;
            page = isRefresh?1:++page;
            MineMessagePresenterImpl.GetMessageList(uid,page+"");
        }else{
            ToastUtils.showToast(MineMessageActivity.this,bean.getResult()!=null ? bean.getResult().getMsg() : "数据异常，请求失败");
        }
    }

    @Override
    public void readFailure() {
        Toast.makeText(MineMessageActivity.this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void deleteSuccess() {
        // The list is reloaded from page 1 as a refresh, so success() replaces it.
        messgeList.clear();
        isRefresh = true;
        page=1;
        MineMessagePresenterImpl.GetMessageList(uid,page+"");
    }

    @Override
    public void deleteFailure() {
        Toast.makeText(MineMessageActivity.this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void success(List<MineMessageBean.ResultBean.DataBean> list) {
        dismissProgressDialog();
        if(isRefresh){
            messageAdapter.isLoadAll = list.size()<10;
            mSwiperefresh.setRefreshing(false);

            messageAdapter.upDate(list);
            mSwiperefresh.setRefreshing(false);
        }else{
            messageAdapter.upDateAdd(list);
            // For example, page 3 returning 4 items sets isLoadAll, so the scroll listener stops
            // requesting.
            messageAdapter.isLoadAll =(page > 1 && list.size()<10);
            if (page > page -1)
                messageAdapter.upDateAdd(null);
        }
    }

    @Override
    public void failure() {
        // Only a load-more raised page, so only that case rolls it back; a refresh already used
        // page 1.
        if(!isRefresh){
            page--;
        }
        mSwiperefresh.setRefreshing(false);
        Toast.makeText(MineMessageActivity.this, "数据异常，请求失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.message_empty_iv:
                // Clearing needs confirmation; confirm sends uid and curTime, and deleteSuccess
                // reloads.
                new BaseTipsDialog().showDownloadDialog(MineMessageActivity.this, "确认清空消息吗？", "确定", new BaseTipsDialog.ClickListener() {
                    @Override
                    public void confirm() {
                        MineMessagePresenterImpl.DeleteMessgae(uid, curTime);
                    }

                    @Override
                    public void cancle() {
                    }
                });
                break;
            case R.id.message_read_iv:
                // Mark-all-read runs without confirmation; readSuccess reloads page 1 when the
                // server reports "0".
                MineMessagePresenterImpl.ReadMessage(uid, curTime);
                break;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_message);
        // Order matters: initRecyleview uses the recycler view found here, and initData uses the
        // swipe layout, the recycler view and the adapter.
        initView();
        initRecyleview();
        initData();
    }
    /**
     * 隐藏当前的进度条
     */
    @Override
    public void hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }
    /**
     * 显示当前的进度条
     */
    @Override
    public void showProgress() {
        // A new dialog is created on each call, so hideProgress dismisses only the most recent
        // one.
        mProgressDialog = new LoadingDialog(MineMessageActivity.this);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }
}
