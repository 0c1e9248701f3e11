/*
 * Lists the users registered under one group-buy record, with pull-to-refresh. onCreate reads the
 * "id" and "add_source" intent extras, builds the views and adapter, then fetches at once. Each
 * swipe repeats the same request, adding the uuid from the saved user profile. A successful
 * response replaces the adapter's list, and any other outcome shows a toast; every callback path
 * stops the refresh spinner.
 */
package com.meldazo.mendian.gongju;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.genzonglishi.RecycleViewScrollListener;
import com.meldazo.mendian.adpter.mine.GroupRegCusAdapter;
import com.meldazo.mendian.gongju.modle.GroupenrollUser;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

/**
 * 拼团智能工具获取注册用户
 */

public class GroupRegCusActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;

    private GroupRegCusAdapter regCusAdapter;
    /**
     * Both values come from intent extras in onCreate and are sent unchanged with every request;
     * either is null when its extra is absent.
     */
    private String id, add_source;

    private void initView() {
        mLayTopLeftTv = (RelativeLayout) findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = (TextView) findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.reg_cus);
        setTextBold(mLayTopTitle);

        mRegCusRv = (RecyclerView) findViewById(R.id.reg_cus_rv);

        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);
        // The adapter must exist before getenrollUser runs, because the success callback hands
        // data straight to regCusAdapter.
        initRecyclerView();

        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getenrollUser();
            }
        });

        // The load-more callback has an empty body, so reaching the end of the list requests
        // nothing further.
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        }));

    }

    /**
     * Shows the spinner, posts id, the profile uuid and add_source, and then either fills the list
     * or shows a toast.
     */
    public void getenrollUser() {
        mSrl.setRefreshing(true);
        RequestCenter.GroupenrollUser(id, ProfileSpUtils.getInstance().getUserProfie().getUuid(), add_source, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(GroupRegCusActivity.this, "数据异常");
                dismissProgressDialog();
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                GroupenrollUser regCus = (GroupenrollUser) responseObj;
                if (regCus != null) {
                    // Only a success code of 0 passes data to the adapter.
                    if (regCus.getResult().getSuccess() == 0) {
                        List<GroupenrollUser.ResultBean.DataBean> data = regCus.getResult().getData();
                        // upDate receives the whole list from this response, so each refresh shows
                        // only the latest result rather than adding to the old one.
                        regCusAdapter.upDate(data);

                        mSrl.setRefreshing(false);

                    } else {
                        ToastUtils.showToast(GroupRegCusActivity.this, R.string.data_exception);
                        mSrl.setRefreshing(false);
                    }
                } else {
                    ToastUtils.showToast(GroupRegCusActivity.this, R.string.data_exception);
                    mSrl.setRefreshing(false);
                }
            }
        });
    }

    public void initRecyclerView() {
        // The adapter starts with no data; rows appear once the first request succeeds.
        regCusAdapter = new GroupRegCusAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(manager);
        mRegCusRv.setAdapter(regCusAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_cus);

        // The extras must be read before getenrollUser is called below, since the first request
        // uses them.
        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");

        initView();
        getenrollUser();
    }
}
