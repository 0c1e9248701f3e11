/*
 * Supplies the brand drop-down on the add goods page. It reads straight from the brand list handed
 * in and shows each brand's name in a reused text row.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.ordermodular.bean.BrandInfoBean;

import java.util.List;

/**
 * 添加商品页的品牌下拉列表
 */
public class PinpaiAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<BrandInfoBean> brandList;

    public PinpaiAdapter(Context context, List<BrandInfoBean> brandList) {
        this.inflater = LayoutInflater.from(context);
        this.brandList = brandList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view asks for no rows.
        return brandList == null ? 0 : brandList.size();
    }

    @Override
    public Object getItem(int i) {
        // This does no null check of its own; it relies on positions staying below getCount.
        return brandList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. Passing false keeps the row
            // from being attached to the parent twice.
            convertView = inflater.inflate(R.layout.order_type_dialog_view, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_text)).setText(brandList.get(i).getBrand_name());
        return convertView;
    }
}
