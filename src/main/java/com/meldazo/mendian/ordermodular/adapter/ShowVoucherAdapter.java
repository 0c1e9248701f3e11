/*
 * Shows the voucher images already stored on an order. Each item loads its voucher image into the
 * row's image view through Glide.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.OrderDetailResponse;

import java.util.List;

/**
 * 订单上已存的凭证截图；点击由调用方打开大图
 */
public class ShowVoucherAdapter extends BaseQuickAdapter<OrderDetailResponse.ResultBean.DataBean.ImageBean, BaseViewHolder> {

    public ShowVoucherAdapter(Context context, List<OrderDetailResponse.ResultBean.DataBean.ImageBean> list) {
        // The context argument is not kept, and image loading uses the base adapter's own context.
        super(R.layout.item_order_history_pic, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailResponse.ResultBean.DataBean.ImageBean bean) {
        ImageView iv = helper.getView(R.id.iv);
        // The stored voucher value is handed to Glide as is, with no placeholder or size set here.
        Glide.with(mContext).load(bean.getPaymentpaper()).into(iv);
    }
}
