/*
 * Lists the user's order drafts. orderDraftsRequest fetches them with the uid from preferences,
 * and each successful response makes intRecyleview install a fresh adapter for that data. Tapping
 * a draft opens OrderInfoActivity with activityType "3" plus the draft's order type, id and
 * number. The list is requested again in onResume, so returning from that screen shows the drafts
 * as they are then. SpacesItemDecoration sets the spacing around each card.
 */
package com.meldazo.mendian.activity.order;

import android.content.Intent;
import android.graphics.Rect;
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
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.OrderDraftsAdapter;
import com.meldazo.mendian.module.order.OrderDraftsResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.widget.LoadingDialog;

import java.util.List;

public class OrderDraftsActivity extends BaseActivity implements View.OnClickListener {
    private Button mBackBtn;
    /**
     * Stored user id, "" when none is saved; it is read in initView before any request is sent.
     */
    private String uid;

    private OrderDraftsAdapter mOrderDraftsAdapter;
    private RecyclerView mDraftsRecyleview;
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_drafts);
        // The dialog is created before initView because initView calls orderDraftsRequest, which
        // calls loadingDialog.show().
        loadingDialog = LoadingDialog.showDialog(this, "加载中...");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the foreground, for example after
        // OrderInfoActivity closes, so changes made there appear in the list.
        orderDraftsRequest();
    }

    private void initView() {
        uid = (String) SPUtils.getSp(this, FHConfig.KEY_USER_UID, "");
        mDraftsRecyleview = (RecyclerView) findViewById(R.id.order_drafts_recyleview);

        mBackBtn = (Button) findViewById(R.id.order_draft_back);
        mBackBtn.setVisibility(View.VISIBLE);
        mBackBtn.setOnClickListener(this);
        // Spacing in pixels, since item offsets are measured in pixels.
        int space = 20;
        mDraftsRecyleview.addItemDecoration(new SpacesItemDecoration(space));
        orderDraftsRequest();
    }

    /**
     * Each call sets a new adapter and layout manager. The click listener captures this response's
     * data, so position indexes exactly the list being shown.
     */
    private void intRecyleview(final List<OrderDraftsResponse.ResultBean.DataBean> data) {
        mOrderDraftsAdapter = new OrderDraftsAdapter(this, data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mDraftsRecyleview.setLayoutManager(linearLayoutManager);
        mDraftsRecyleview.setAdapter(mOrderDraftsAdapter);
        mOrderDraftsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OrderDraftsActivity.this, OrderInfoActivity.class);
                intent.putExtra("activityType", "3");
                intent.putExtra("orderType", data.get(position).getOrdertype());
                intent.putExtra("orderid", data.get(position).getOrderid());
                intent.putExtra("ordernum", data.get(position).getOrdernum());
                startActivity(intent);
            }
        });
    }

    /**
     * 订单草稿列表接口
     */
    private void orderDraftsRequest() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        loadingDialog.show();
        RequestCenter.orderDraftsRequest(uid, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                loadingDialog.dismiss();
                OrderDraftsResponse draftsResponse = (OrderDraftsResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(draftsResponse));
                // success is compared by its string form, so 0 or "0" passes; otherwise the server
                // message is shown, or a generic error when result is missing.
                if (draftsResponse.getResult() != null && String.valueOf(draftsResponse.getResult().getSuccess()).equals("0")) {
                    List<OrderDraftsResponse.ResultBean.DataBean> data = draftsResponse.getResult().getData();
                    intRecyleview(data);
                } else {
                    ToastUtils.showToast(OrderDraftsActivity.this, draftsResponse.getResult() != null ? draftsResponse.getResult().getMsg() : "数据异常");
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                loadingDialog.dismiss();
                ToastUtils.showToast(OrderDraftsActivity.this, "数据异常");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_draft_back://返回
                finish();
                break;
            default:
                break;
        }

    }


    private class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Every item gets space on its left, right and bottom.
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;

            // Only the first item gets top space. With space 20, the list starts 20 pixels down,
            // and each gap between items is 20 (one item's bottom plus the next item's top of 0)
            // rather than 40.
            if (parent.getChildLayoutPosition(view) == 0) {
                outRect.top = space;
            } else {
                outRect.top = 0;
            }
        }
    }

}
