/*
 * Lists the customers registered for one bargain item. onCreate reads the id and add_source
 * extras, builds the views, and calls getenrollUser. That method sends the id, the current user's
 * uuid and add_source through RequestCenter.BarenrollUser and loads the returned rows into the
 * adapter. Pull-to-refresh calls the same method again, and the back button finishes the activity.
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

public class BarRegCusActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout mLayTopLeftTv;
    private TextView mLayTopTitle;

    private RecyclerView mRegCusRv;
    private SwipeRefreshLayout mSrl;

    private GroupRegCusAdapter regCusAdapter;

    /**
     * Both come from the launching intent and are sent with every enrollment request.
     */
    private String id;
    private String add_source;

    private void initView() {
        mLayTopLeftTv = findViewById(R.id.layTop_left_tv);
        mLayTopLeftTv.setOnClickListener(this);

        mLayTopTitle = findViewById(R.id.layTop_title);
        mLayTopTitle.setText(R.string.reg_cus);
        setTextBold(mLayTopTitle);

        mRegCusRv = (RecyclerView) findViewById(R.id.reg_cus_rv);

        mSrl = (SwipeRefreshLayout) findViewById(R.id.srl);


        initRecyclerView();
        mSrl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getenrollUser();
            }
        });

        // loadMore is empty, so each load shows only what a single response returns.
        mRegCusRv.addOnScrollListener(new RecycleViewScrollListener(new RecycleViewScrollListener.OnLoadMoreListener() {
            @Override
            public void loadMore() {


            }
        }));
    }

    public void getenrollUser() {
        // The spinner is switched on explicitly, so the first load from onCreate shows it too;
        // every callback path switches it off.
        mSrl.setRefreshing(true);
        RequestCenter.BarenrollUser(id, ProfileSpUtils.getInstance().getUserProfie().getUuid(),add_source, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(BarRegCusActivity.this, "数据异常");
                dismissProgressDialog();
                mSrl.setRefreshing(false);
            }

            @Override
            public void onSuccess(Object responseObj) {
                // The listener hands back an Object, cast here to GroupenrollUser. A null object,
                // or any success code other than 0, shows the data_exception message and keeps the
                // current rows.
                GroupenrollUser groupenrollUser = (GroupenrollUser) responseObj;
                mSrl.setRefreshing(false);
                if (groupenrollUser != null) {
                    if (groupenrollUser.getResult().getSuccess() == 0) {
                        List<GroupenrollUser.ResultBean.DataBean> databeans = groupenrollUser.getResult().getData();

                        regCusAdapter.upDate(databeans);
                        mSrl.setRefreshing(false);
                    } else {
                        ToastUtils.showToast(BarRegCusActivity.this, R.string.data_exception);
                    }
                } else {
                    ToastUtils.showToast(BarRegCusActivity.this, R.string.data_exception);
                }
            }
        });
    }

    public void initRecyclerView() {
        // Starts with a null list until the first successful response calls upDate.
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
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_cus);

        //初始化传递的变量数据


        id = getIntent().getStringExtra("id");
        add_source = getIntent().getStringExtra("add_source");

        // initView must run first, because getenrollUser uses mSrl and the adapter that initView
        // creates.
        initView();
        getenrollUser();
    }
}
