/*
 * Shows each booking order as a row with labeled order number, store, creator, quantity, open date
 * and delivery date. Each label is joined directly to the value the bean returns.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.BookingDetailResponseBean;

import java.util.List;

public class BookingDetailAdapter extends BaseQuickAdapter<BookingDetailResponseBean.ResultBean.DataBean, BaseViewHolder> {
    Context context;
    private List<BookingDetailResponseBean.ResultBean.DataBean> mBookingDataList;
    private String isShow;

    /**
     * Keeps the same list reference that is handed to the base adapter.
     */
    public BookingDetailAdapter( Context context,List data) {
        super(R.layout.booking_detail_item, data);
        this.context=context;
        this.mBookingDataList=data;
    }
    @Override
    protected void convert(final  BaseViewHolder holder, final BookingDetailResponseBean.ResultBean.DataBean dataBean) {
        // String concatenation shows a null getter result as the text "null" after the label,
        // instead of failing.
        holder.setText(R.id.booking_number_tv, "单据号：" + dataBean.getOrdernum());
        holder.setText(R.id.booking_store_tv, "店铺：" + dataBean.getStore_name());
        holder.setText(R.id.booking_marking_tv, "制单人：" + dataBean.getUser_name());
        holder.setText(R.id.number_tv, "数量：" + dataBean.getGoodsnum());
        holder.setText(R.id.start_time_tv, "开单日期：" + dataBean.getSystemtime());
        holder.setText(R.id.delivery_time_tv, "交货日期：" + dataBean.getExpectgoods());

    }


}
