/*
 * Shows the relation history of the record whose "record_id" came with the intent. onCreate
 * creates the loading dialog, sets up the views and a two-column grid, starts the request and
 * wires the two buttons, each of which closes the screen. A successful response with data shows
 * its time range and fills the grid with its relation entries. Otherwise the block is hidden and
 * the empty-data text is shown.
 */
package com.meldazo.mendian.activity.making;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.marking.RelationHistoryAdapter;
import com.meldazo.mendian.module.marking.relationhistory;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.L;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.List;

public class RelationHistoryActivity extends BaseActivity{

    private LoadingDialog loadingDialog;
    private Button mBtnGoBack;
    private Button mBtnClose;
    private RelativeLayout mRlRelationData; // 关联历史模块整体布局
    private TextView mTvStartTime;
    private TextView mTvEndTime;
    private RecyclerView mRecyclerView;
    private TextView mTvEmptyDataLay;

    private String record_id;
    private RelationHistoryAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relation_history);

        // 加载进度对话框
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");

        // May be null if the extra is missing; it is passed on to the request unchanged.
        record_id = getIntent().getStringExtra("record_id");

        initView();
        GetrelationHistoryData(record_id); // 获取关联历史数据

        setEvent();
    }
    private void initView() {
        // 获取控件组件
        mBtnGoBack = (Button)findViewById(R.id.landingPage_retrieve_back);
        mBtnClose = (Button)findViewById(R.id.tv_right);
        mRlRelationData = (RelativeLayout)findViewById(R.id.rl_relation_data);
        mTvStartTime = (TextView) findViewById(R.id.marking_guanli_timeone);
        mTvEndTime = (TextView)findViewById(R.id.marking_guanli_timetwo);
        mRecyclerView = (RecyclerView)findViewById(R.id.rv_list);
        // 布局管理器，两列网格
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        // 无数据提示
        mTvEmptyDataLay = (TextView)findViewById(R.id.tv_not_data);
    }

    /**
     * 关联历史
     */
    private void GetrelationHistoryData(String record_id) {
        // Without a connection it returns after a toast and starts no request, so the screen stays
        // without data.
        if(!NetUtils.isConnected(this)){
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        // 进度条
        loadingDialog.show();
        //数据填充
        RequestCenter.requestrelationHistoryData(record_id, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The dialog is dismissed before the response is checked, so every outcome removes
                // it.
                loadingDialog.dismiss();
                relationhistory relationhistory = (relationhistory)responseObj;
                Log.e("获取关联历史的数据", JsonUtils.toJson(relationhistory));
                if(relationhistory != null){
                    // Status 0 with a null data object hides the history block and shows the empty
                    // text; either way the server message is shown as a toast.
                    if(relationhistory.getStatus() == 0){
                        relationhistory.ResultBean.DataBean dataBean = relationhistory.getResult().getData();
                        if(dataBean != null){
                            mRlRelationData.setVisibility(View.VISIBLE);
                            mTvEmptyDataLay.setVisibility(View.GONE);
                            initrelationHistoryRecyclerView(dataBean);
                        }else{
                            mRlRelationData.setVisibility(View.GONE);
                            mTvEmptyDataLay.setVisibility(View.VISIBLE);
                        }
                        ToastUtils.showToast(RelationHistoryActivity.this, relationhistory.getResult().getMsg());
                    }else{
                        ToastUtils.showToast(RelationHistoryActivity.this, relationhistory.getResult().getMsg());
                    }
                }else{
                    // A null response, for example after a failed cast or parse, shows the generic
                    // data-exception string.
                    ToastUtils.showToast(RelationHistoryActivity.this, R.string.data_exception);
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                // A failure only dismisses the dialog and logs the reason; the user sees no
                // message.
                L.e(reasonObj.toString());
            }
        });

    }

    /**
     * 初始化关联历史
     */
    private void initrelationHistoryRecyclerView(relationhistory.ResultBean.DataBean dataBean) {
        // Expects both the time object and its start and end values to be present whenever the
        // data object is.
        mTvStartTime.setText(dataBean.getTime().getStarttime().toString());
        mTvEndTime.setText(dataBean.getTime().getEndtime().toString());
        // With no relation list the grid gets no adapter and a "暂无数据" toast is shown, but the time
        // range is still displayed.
        if(dataBean.getRelation() != null){
            List<relationhistory.ResultBean.DataBean.RelationBean> RelationBean = dataBean.getRelation();
            mAdapter = new RelationHistoryAdapter(this, RelationBean);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            ToastUtils.showToast(this, "暂无数据");
        }
    }

    private void setEvent() {
        mBtnGoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The back button and the right-hand button both just close the activity.
        mBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
