/*
 * Binds a list of picture addresses to cells of item_img_customer, loading each into its image
 * view through GlideTools and passing icon_default_empty along with the address.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.GlideTools;
import com.meldazo.mendian.R;

import java.util.List;

/**
 * The pictures of a follow-up record, by address, one cell each.
 */
public class ImgCustomerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Given to GlideTools on every bind; the data list itself is held by the base adapter.
     */
    private final Context mContext;

    public ImgCustomerAdapter(Context context, List<String> data) {
        super(R.layout.item_img_customer, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView img = helper.getView(R.id.iv_img);
        GlideTools.init(mContext).displaypic(img, item, R.mipmap.icon_default_empty);
    }
}
