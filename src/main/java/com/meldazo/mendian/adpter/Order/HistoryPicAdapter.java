/*
 * Shows a list of image address strings as pictures, loading each one with Glide into the row's
 * image view.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;

import java.util.List;

public class HistoryPicAdapter  extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;
    private List<String>list;

    public HistoryPicAdapter( List list,Context context) {
        super(R.layout.item_order_history_pic, list);
        this.context=context;
        this.list=list;
    }


    @Override
    protected void convert(BaseViewHolder helper, String bean) {
        ImageView iv=helper.getView(R.id.iv);
        // Loads with the base adapter's mContext, not the context field, so the load is tied to
        // whatever context the base adapter holds.
        Glide.with(mContext).load(bean).into(iv);
    }
}
