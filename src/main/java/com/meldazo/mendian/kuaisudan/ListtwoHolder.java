/*
 * View holder for an image row of the fast order detail list; each bind loads the entry's order
 * image into the single ImageView through the app's Glide helper.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;

public class ListtwoHolder extends BindingViewHolder {

    private final ImageView fiv;

    public ListtwoHolder(ViewDataBinding binding) {
        super(binding);
        // Looked up once here so that each later bind reuses the same view instead of searching
        // the layout again.
        fiv = binding.getRoot().findViewById(R.id.fiv);
    }

    public void bindHolder(FastOrderDetailBean.ResultBean.DataBean.ImageBean mData, int position, Context mContext, EmtemsAdapter.OnItemClickListener mListener) {
        // icon_default_head is passed to the helper together with the image address from the
        // entry.
        GlideTools.init(mContext).displaypic(fiv, mData.getOrder_img(), R.mipmap.icon_default_head);
    }
}
