/*
 * View holder for the order row of the fast order detail list, built on a data-binding view holder
 * and bound by the adapter with the order, context and click listener.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class ListoneHolder extends BindingViewHolder {

    private RelativeLayout rl_dingdan_type;


    public ListoneHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bindHolder(Context context, int position, FastOrderDetailBean.ResultBean.DataBean.OrderBean mData, EmtemsAdapter.OnItemClickListener listener) {



    }
}
