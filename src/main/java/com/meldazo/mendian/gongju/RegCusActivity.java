/*
 * Lists registered customers for the id passed in the intent. getenrollUser sends id, the
 * signed-in user's uuid and add_source to RequestCenter.enrollUser, and a successful enrollUser
 * result fills regCusAdapter. onCreate reads both extras before initView and the first load, and a
 * swipe refresh repeats the same request.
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
import com.meldazo.mendian.adpter.mine.RegCusAdapter;
import com.meldazo.mendian.module.marking.enrollUser;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class RegCusActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;
    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;
    private RegCusAdapter regCusAdapter;
    private String id,add_source;

    private void initView() {
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);
        mLayTopTitle = findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.reg_cus);
        setTextBold(mLayTopTitle);
        mRegCusRv = findViewById(R.id.reg_cus_rv);
        mSrl = findViewById(R.id.srl);
        initRecyclerView();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                    getenrollUser();
            }
        });
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {

            }
        }));

    }

    /**
     * 拉取注册列表
     */
    public void getenrollUser(){
        // Set explicitly because the first load comes from onCreate rather than from a swipe, so
        // the spinner shows then too; every callback path below clears it.
        mSrl.setRefreshing(true);
        RequestCenter.enrollUser(id, ProfileSpUtils.getInstance().getUserProfie().getUuid(),add_source,new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(RegCusActivity.this, "数据异常");
                dismissProgressDialog();
                mSrl.setRefreshing(false);

            }

            @Override
            public void onSuccess(Object responseObj) {
                // The cast expects the listener to be handed an enrollUser; any other type throws
                // ClassCastException here.
                enrollUser data = (enrollUser) responseObj;
                mSrl.setRefreshing(false);
                if (data != null) {
                    //显示加载的列表内容
                    if (data.getResult().getSuccess() == 0) {
                        List<enrollUser.ResultBean.DataBean> databeanList = data.getResult().getData();

                        regCusAdapter.upDate(databeanList);
                        mSrl.setRefreshing(false);

                    } else {
                        ToastUtils.showToast(RegCusActivity.this, R.string.data_exception);
                    }
                } else {
                    ToastUtils.showToast(RegCusActivity.this, R.string.data_exception);
                }
            }
        });

    }

    /**
     * 初始化列表
     */
    public void initRecyclerView() {
        // The adapter starts with no data; the first successful upDate fills it.
        regCusAdapter = new RegCusAdapter(this, null);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRegCusRv.setLayoutManager(manager);
        mRegCusRv.setAdapter(regCusAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layTop_left_tv:
                RegCusActivity.this.finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_cus);
        id = getIntent().getStringExtra("id");
        // Both extras must be read before getenrollUser, since id and add_source are sent with
        // every request, including the first.
        add_source = getIntent().getStringExtra("add_source");

        initView();
        getenrollUser();

    }

}
