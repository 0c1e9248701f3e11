/*
 * Shows the history vouchers of one order. The order id and number arrive as intent extras and are
 * sent in a single request, and on success the returned list replaces voucherList and the list
 * view is built from it. Without a network, or on a failed or unsuccessful response, only a toast
 * appears and no adapter is attached.
 */
package com.meldazo.mendian.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.base.activity.BaseActivity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.OrderHistoryVoucherAdapter;
import com.meldazo.mendian.module.order.HistoryVoucherResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderHistoryVoucherActivity extends BaseActivity implements View.OnClickListener {

    Button backBtn;
    private RecyclerView mHistoryRecyleview;
    LoadingDialog loadingDialog;
    OrderHistoryVoucherAdapter historyVoucherAdapter;
    /**
     * This list is replaced by the response data rather than filled, and the adapter is created
     * only after a successful response.
     */
    List<HistoryVoucherResponse.ResultBean.DataBean> voucherList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        initView();
    }

    private void initView() {
        backBtn=(Button)findViewById(R.id.btn_back);
        backBtn.setOnClickListener(this);
        mHistoryRecyleview=(RecyclerView)findViewById(R.id.history_recyleview);
        loadingDialog=LoadingDialog.showDialog(this,"加载中...");
        // Extras under the keys "orderid" and "ordernum" are passed on as given, including null
        // when an extra is absent.
        String orderId=getIntent().getStringExtra("orderid");
        String orderNum=getIntent().getStringExtra("ordernum");
        //请求历史凭证接口
        getHistoryVoucher(orderId,orderNum);

    }

    private void getHistoryVoucher(String orderId,String orderNum) {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.getHistoryVoucher(orderId,orderNum, new DisposeDataListener() {
            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(OrderHistoryVoucherActivity.this, "数据异常");
            }

            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                HistoryVoucherResponse historyVoucherResponse = (HistoryVoucherResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(historyVoucherResponse));
                // Success means a non-null result whose success value, as a string, is "0";
                // otherwise the server message is shown, or a generic one when result is null.
                if (historyVoucherResponse.getResult() != null && String.valueOf(historyVoucherResponse.getResult().getSuccess()).equals("0")) {
                    voucherList=historyVoucherResponse.getResult().getData();
                    initHistoryRecyleview();
                } else {
                    ToastUtils.showToast(OrderHistoryVoucherActivity.this, historyVoucherResponse.getResult() != null ? historyVoucherResponse.getResult().getMsg() : "数据异常");
                }

            }
        });
    }

    /**
     * Builds a new adapter and layout manager on each call; it runs once per successful response.
     */
    private void initHistoryRecyleview() {
        historyVoucherAdapter=new OrderHistoryVoucherAdapter(this,voucherList);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mHistoryRecyleview.setLayoutManager(layoutManager);

        mHistoryRecyleview.setAdapter(historyVoucherAdapter);
        historyVoucherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Only the back button is registered with this listener, and it closes the screen.
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
