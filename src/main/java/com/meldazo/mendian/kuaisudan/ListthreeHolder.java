/*
 * View holder for an image row of the fast order detail list, wrapping a data binding and
 * receiving an image entry and click listener from the adapter.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;

import androidx.databinding.ViewDataBinding;

public class ListthreeHolder extends BindingViewHolder {


    public ListthreeHolder(ViewDataBinding binding) {
        super(binding);
    }

    public void bindHolder(FastOrderDetailBean.ResultBean.DataBean.ImageBean mData, int position, Context mContext, EmtemsAdapter.OnItemClickListener mListener) {




    }
}
