/*
 * Lists stores in a BaseQuickAdapter for switching between them. convert writes each store's name,
 * and when if_overdue is "0" it greys the name and adds an overdue note. It ticks the checkbox
 * from the item's checked flag and hides the separator under the last row. While binding, it also
 * records a checked row's position in mSelectedPos.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.GetAllStoreResponseBean;

import java.util.List;

/**
 * 店铺切换列表
 */
public class SwitchStoreAdapter extends BaseQuickAdapter<GetAllStoreResponseBean.ResultBean.DataBean,BaseViewHolder> {
    Context context;
    private List<GetAllStoreResponseBean.ResultBean.DataBean> list;
    /**
     * Stays -1 until a checked item is bound, then holds the layout position of the most recently
     * bound checked row.
     */
    private int mSelectedPos=-1;
    public SwitchStoreAdapter(Context context, List data) {
        super(R.layout.mine_switch_store_item, data);
        this.context=context;
        this.list=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetAllStoreResponseBean.ResultBean.DataBean item) {
        RelativeLayout store_rl = helper.getView(R.id.store_rl);
        helper.setText(R.id.store_name_tv,item.getStore_name());
        TextView store_tx = helper.getView( R.id.store_name_tv);
        // Both branches set the note and the colour, so a recycled row that showed an overdue
        // store is reset for one that is not.
        if (item.getIf_overdue().equals("0")) {
            helper.setText(R.id.if_qianfei, "(已欠费)");
            store_tx.setTextColor(Color.parseColor("#B8B8B8"));
        } else {
            helper.setText(R.id.if_qianfei, "" );
            store_tx.setTextColor(Color.parseColor("#000000"));
        }
        CheckBox select_rb = helper.getView(R.id.select_rb);
        View storeview = helper.getView(R.id.store_view);
        if(item.isChecked()){
            mSelectedPos = helper.getLayoutPosition();
            select_rb.setChecked(true);
        }else{
            select_rb.setChecked(false);
        }
        // The separator is hidden only for the last item, e.g. with 3 stores the row at position 2
        // has none.
        if(helper.getLayoutPosition()+1 == list.size()){
            storeview.setVisibility(View.GONE);
        }else {
            storeview.setVisibility(View.VISIBLE);
        }
    }
}
