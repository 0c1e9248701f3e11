/*
 * Orders goods entries by their goods_style string, for sorting a list. Equal styles compare as 0,
 * "@" sorts before everything, "#" after everything, and other styles use plain String order.
 */
package com.meldazo.mendian.widget;

import com.meldazo.mendian.module.order.AddGoodsResponse;

import java.util.Comparator;

//排序类
public  class PinyinComparator implements Comparator<AddGoodsResponse.ResultBean.DataBean> {
    @Override
    public int compare(AddGoodsResponse.ResultBean.DataBean o1, AddGoodsResponse.ResultBean.DataBean o2) {
        if (o1.getGoods_style().equals(o2.getGoods_style())) {
            return 0;
        } else if (o1.getGoods_style().equals("@") || o2.getGoods_style().equals("#")) {
            return -1;
        } else if (o1.getGoods_style().equals("#") || o2.getGoods_style().equals("@")) {
            return 1;
        } else {
            return o1.getGoods_style().compareTo(o2.getGoods_style());
        }

    }
}
