/*
 * Adds nothing to the specification list it extends. Its constructor passes the goods list and the
 * typed model text straight to the parent.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;

import com.meldazo.mendian.adpter.Order.SpecificationAdapter;
import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.List;

/**
 * 商品型号联想列表：与库存查询的规格列表相同，按输入的型号前缀过滤品牌下的商品
 */
public class XinghaoAdapter extends SpecificationAdapter {

    public XinghaoAdapter(Context context, List<AddGoodsResponse.ResultBean.DataBean> goodsList, String xinghao) {
        super(context, goodsList, xinghao);
    }
}
