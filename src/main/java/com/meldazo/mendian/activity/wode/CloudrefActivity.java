/*
 * Lists the user's customers filtered by a status string, with a select-all toggle and a hand-off
 * of the selected customers to a referral screen. onCreate finds the views, registers for EventBus
 * in initData, reads the uid and loads the "跟踪中" list. Four things reload through
 * getmyTrackCustomer with the current search value: pull-to-refresh, a ZhuanJieinfoBean event
 * whose success is "0", each of the three choices in the title dialog, and the initial load. Each
 * successful response replaces dataBeanList, which both the select-all toggle and the referral
 * button read, so they act on the last loaded list.
 */
package com.meldazo.mendian.activity.wode;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.ShowAty;
import com.meldazo.mendian.activity.making.dialog.CloudrefDialog;
import com.meldazo.mendian.adpter.mine.CloundRefAdapter;
import com.meldazo.mendian.module.mine.CloudrefListBaen;
import com.meldazo.mendian.module.mine.NewZhuanjietBaen;
import com.meldazo.mendian.module.mine.ZhuanJieinfoBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.SpacesItemDecoration;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.view.webview.WebActivitytwo;
import com.meldazo.mendian.widget.EmptyRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 云转介
 */
public class CloudrefActivity extends BaseActivity implements View.OnClickListener {

    private CloundRefAdapter mAdapter;
    private EmptyRecyclerView mRecyclerView;
    private SwipeRefreshLayout mSrl;//刷新
    private ImageView mEmptyView;//空布局的占位图
    private ImageView backIv;
    private TextView titleTv;
    /**
     * Buffer of selected customers, cleared and refilled on each referral click before it is
     * wrapped in NewZhuanjietBaen.
     */
    private List<CloudrefListBaen.ResultBean.DataBean> List = new ArrayList<>();
    /**
     * Stays null until the first successful response; the select-all and referral handlers check
     * for null before using it.
     */
    private List<CloudrefListBaen.ResultBean.DataBean> dataBeanList;
    private Context mContext;
    private String uid;
    private RelativeLayout rl_bangzhu;
    private ImageView rl_yingyongselect;
    private TextView rl_add;
    /**
     * True while every item is marked selected; it decides whether the toggle writes "1" or "0"
     * and which icon is shown.
     */
    private boolean flag = false;
    /**
     * Status text sent with each request; the title dialog switches it between three values.
     */
    private String search = "跟踪中";
    private TextView all_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clound_zhuanjie);
        initView();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
        backIv.setOnClickListener(this);
        titleTv.setText("跟踪客户");
        setTextBold(titleTv);
        mContext = this;
        //初始化
        initData();

        //获取UID
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        // uid must be assigned before this call, because the request reads the field.
        getmyTrackCustomer(search);
    }

    private void initView() {
        mSrl = findViewById(R.id.srl);
        mEmptyView = findViewById(R.id.empty_iv);
        mRecyclerView = findViewById(R.id.recyleview);
        rl_bangzhu = findViewById(R.id.rl_bangzhu);
        rl_bangzhu.setOnClickListener(this);
        titleTv = (TextView) findViewById(R.id.centerTv);
        titleTv.setOnClickListener(this);
        backIv = (ImageView) findViewById(R.id.leftIv);
        rl_add = findViewById(R.id.rl_add);
        all_select = findViewById(R.id.all_select);
        all_select.setOnClickListener(this);
        rl_add.setOnClickListener(this);
        rl_yingyongselect = (ImageView) findViewById(R.id.rl_yingyongselect);
        rl_yingyongselect.setOnClickListener(this);
        // The initial icon shows the unselected state, matching flag being false.
        rl_yingyongselect.setImageResource(R.drawable.marking_check);

        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getmyTrackCustomer(search);
            }
        });
    }

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局方式为竖向排列
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //添加分割线
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(20));
        //3.设置适配器对象
        mAdapter = new CloundRefAdapter(CloudrefActivity.this, dataBeanList);
        //4.设置空布局
        mRecyclerView.setEmptyView(mEmptyView);
        //5.设置适配器和绑定
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        //  注册EventBus
        EventBus.getDefault().register(this);
    }

    public void onEvent(ZhuanJieinfoBean dataBean) {
        // Only a successful notification triggers a reload, and it keeps the current status
        // filter.
        if (dataBean != null && dataBean.getSuccess().equals("0")) {
            getmyTrackCustomer(search);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * 按状态获取客户列表
     */
    public void getmyTrackCustomer(String search) {
        // When offline, no request is sent; the refresh spinner is stopped so a pull-down doesn't
        // leave it spinning.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            mSrl.setRefreshing(false);
            return;
        }
        showProgressDialog("加载中...", this);
        RequestCenter.myTrackCustomer(uid, search, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                dismissProgressDialog();
                CloudrefListBaen bean = (CloudrefListBaen) responseObj;
                // The result's success value is converted with String.valueOf before it is
                // compared to "0". Every path stops the spinner, and a failure shows the server's
                // msg, or "数据异常" when there is no result.
                if (bean.getResult() != null && String.valueOf(bean.getResult().getSuccess()).equals("0")) {
                    dataBeanList = bean.getResult().getData();
                    mAdapter.upDate(dataBeanList);
                    mSrl.setRefreshing(false);
                } else {
                    ToastUtils.showToast(CloudrefActivity.this, bean.getResult() != null ? bean.getResult().getMsg() : "数据异常");
                    mSrl.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(CloudrefActivity.this, "数据异常");
                dismissProgressDialog();
                mSrl.setRefreshing(false);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.leftIv:
                finish();
                break;
            case R.id.rl_bangzhu:
                WebActivitytwo.runActivity(this, "", "https://mp.weixin.qq.com/s/5w9brfxCIv_e_-eMbY39sA");
                break;
            case R.id.rl_huodong:
                ShowAty.SetActivity(CloudrefActivity.this);
                break;
            case R.id.rl_yingyongselect:
                // Until a list has loaded, the toggle does nothing and flag keeps its value.
                if (dataBeanList == null) {
                    break;
                }
                // Selection is stored as the strings "1" and "0" on each item. Every item is
                // rewritten and the adapter is refreshed, so the rows and the icon stay in step.
                if (!flag) {
                    rl_yingyongselect.setImageResource(R.drawable.marking_cheched);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setSelect("1");
                    }
                    mAdapter.upDate(dataBeanList);
                    flag = true;
                } else {
                    rl_yingyongselect.setImageResource(R.drawable.marking_check);
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setSelect("0");
                    }
                    mAdapter.upDate(dataBeanList);
                    flag = false;
                }
                break;
            case R.id.rl_add://转介绍
                List.clear();
                // The null check in the loop condition means that with nothing loaded, an empty
                // selection is still passed on to the referral screen.
                for (int i = 0; dataBeanList != null && i < dataBeanList.size(); i++) {
                    if (dataBeanList.get(i).getSelect().equals("1")) {
                        List.add(dataBeanList.get(i));
                    }
                }
                NewZhuanjietBaen searchCustomerBaen = new NewZhuanjietBaen();
                searchCustomerBaen.setData(List);
                ShowAty.ReferraActivitythree(this, searchCustomerBaen);
                break;
            case R.id.centerTv:
                // Each dialog choice sets the status, resets the select-all state and icon,
                // retitles the screen and reloads, so selections from the previous status don't
                // carry over as "all selected".
                new CloudrefDialog(this, R.style.dialog, new CloudrefDialog.OnCloseListener() {
                    @Override
                    public void kaidanonClick() {
                        //流失客户
                        search = "已流失";
                        flag = false;
                        titleTv.setText("流失客户");
                        getmyTrackCustomer(search);
                        rl_yingyongselect.setImageResource(R.drawable.marking_check);
                    }

                    @Override
                    public void phoneClick() {
                        //跟踪客户
                        search = "跟踪中";
                        flag = false;
                        titleTv.setText("跟踪客户");
                        getmyTrackCustomer(search);
                        rl_yingyongselect.setImageResource(R.drawable.marking_check);
                    }

                    @Override
                    public void uploadAvatar() {
                        //成交客户
                        search = "已成交";
                        flag = false;
                        titleTv.setText("成交客户");
                        getmyTrackCustomer(search);
                        rl_yingyongselect.setImageResource(R.drawable.marking_check);
                    }
                }).show();
                break;
        }

    }

}
