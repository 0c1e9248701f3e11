/*
 * Shows the history of return forms (回签单历史记录) for one order, whose number comes from the launching
 * intent. onCreate runs initView, which binds the views and creates the loading dialog, then
 * initData, which sends the request and sets up the list and its adapter. The network callback
 * refills the shared list in place and notifies the adapter, or shows a toast on failure. The back
 * button closes the screen.
 */
package com.meldazo.mendian.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.HistoryReturnFormAdapter;
import com.meldazo.mendian.module.order.HistoryReturnFormBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 回签单历史记录
 */

public class HistoryReturnFormListActivity extends BaseActivity implements View.OnClickListener {
    private Button mBackBtn;
    private RecyclerView mHistoryFormRecyleview;
    private LoadingDialog loadingDialog;
    private List<HistoryReturnFormBean.ResultBean.DataBean> mReturnFormList;
    private HistoryReturnFormAdapter mHistoryReturnFormAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_return_form);
        initView();
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // The "ordernum" extra is passed to the request as is, null included.
        String ordernum = intent.getStringExtra("ordernum");
        requestHistoryForm(ordernum);
        // This list is created once and later refilled in place, because the adapter holds this
        // same instance and only learns of new rows through notifyDataSetChanged.
        mReturnFormList = new ArrayList<>();
        mHistoryReturnFormAdapter = new HistoryReturnFormAdapter(HistoryReturnFormListActivity.this, mReturnFormList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(HistoryReturnFormListActivity.this);
        mHistoryFormRecyleview.setLayoutManager(layoutManager);
        mHistoryFormRecyleview.setAdapter(mHistoryReturnFormAdapter);
    }

    private void initView() {
        loadingDialog = LoadingDialog.showDialog(HistoryReturnFormListActivity.this, "加载中...");
        mBackBtn = findViewById(R.id.back_btn);
        mBackBtn.setOnClickListener(this);
        mHistoryFormRecyleview = findViewById(R.id.history_form_recyleview);
    }

    /**
     * 请求数据
     *
     * @param ordernum
     */
    private void requestHistoryForm(String ordernum) {
        // With no connection the method shows a toast and returns before any request is made, so
        // the list stays empty.
        if (!NetUtils.isConnected(HistoryReturnFormListActivity.this)) {
            ToastUtils.showToast(HistoryReturnFormListActivity.this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.HistoryReturnRequest(ordernum, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                HistoryReturnFormBean historyReturnFormBean = (HistoryReturnFormBean) responseObj;
                Log.e("请求成功", JsonUtils.toJson(historyReturnFormBean));
                // The reply counts as a success only when result is present and its success value,
                // turned into text, equals "0". Example: success 1 with a msg shows that msg, and
                // a null result returns without a toast.
                if (historyReturnFormBean.getResult() == null || !String.valueOf(historyReturnFormBean.getResult().getSuccess()).equals("0")){
                    if (historyReturnFormBean.getResult() != null) {
                        ToastUtils.showToast(HistoryReturnFormListActivity.this,historyReturnFormBean.getResult().getMsg());
                    }
                    return;
                }
                // Clearing first makes a reply replace the rows rather than add to them.
                mReturnFormList.clear();
                mReturnFormList.addAll(historyReturnFormBean.getResult().getData());
                mHistoryReturnFormAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(Object reasonObj) {
                // The dialog is dismissed in both callbacks so it does not stay on screen after a
                // reply.
                loadingDialog.dismiss();
                ToastUtils.showToast(HistoryReturnFormListActivity.this, "数据异常");
            }
        });

    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        // Only the back button is wired to this listener, and it closes the screen.
        if (vId == R.id.back_btn) {
            finish();
        }
    }
}
