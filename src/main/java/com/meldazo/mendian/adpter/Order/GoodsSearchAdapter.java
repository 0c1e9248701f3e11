/*
 * Lists goods search results, binding only each result's style text into a one-line item layout.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.List;

public class GoodsSearchAdapter extends BaseQuickAdapter<AddGoodsResponse.ResultBean.DataBean, BaseViewHolder> {
    Context context;
    private OnItemClickListener mOnItemClickListener;
    public GoodsSearchAdapter(Context context, List dataBeans) {
        super(R.layout.addgoods_xinghao_item, dataBeans);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final AddGoodsResponse.ResultBean.DataBean dataBean) {
        // The style value is shown as returned, with no label or formatting.
        helper.setText(R.id.tv_item,dataBean.getGoods_style());

    }
}
