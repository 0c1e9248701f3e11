/*
 * Binds saved order drafts to item_order_drafts rows, showing order type, customer name, phone and
 * opening time.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.OrderDraftsResponse;

import java.util.List;

public class OrderDraftsAdapter extends BaseQuickAdapter<OrderDraftsResponse.ResultBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;

    public OrderDraftsAdapter(Context context, List datas) {
        super(R.layout.item_order_drafts,datas);
        this.context = context;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, OrderDraftsResponse.ResultBean.DataBean item) {
        // Order type codes 1 to 4 map to four labels. Any other value leaves the type text as this
        // recycled row last had it, and a null type throws on equals.
        if (item.getOrdertype().equals("1")) {
            helper.setText(R.id.drafts_order_type, "订单类型：意向单");
        } else if (item.getOrdertype().equals("2")) {
            helper.setText(R.id.drafts_order_type, "订单类型：诚意单");
        } else if (item.getOrdertype().equals("3")) {
            helper.setText(R.id.drafts_order_type, "订单类型：定金单");
        } else if (item.getOrdertype().equals("4")) {
            helper.setText(R.id.drafts_order_type, "订单类型：全款单");
        }

        // Each value is concatenated after its label, so a null value shows as "null".
        helper.setText(R.id.drafts_name_tv,"客户姓名：" + item.getCustorname());
        helper.setText(R.id.drafts_phone_tv,"电话：" + item.getCustorphone());
        helper.setText(R.id.drafts_time_tv,"开单时间：" + item.getSystemtime());
    }
}
