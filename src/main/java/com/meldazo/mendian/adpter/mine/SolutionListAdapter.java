/*
 * Binds house-plan entries to the rows of a BaseQuickAdapter list. convert fills one row per
 * SolutionListBean.DBean.ResultBean: it loads planPic through Glide with one RequestOptions built
 * in the constructor and shared by every row. It also writes the name, community name, area, spec
 * name and city into text views.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.SolutionListBean;

import java.util.List;

/**
 * 户型方案
 */

public class SolutionListAdapter extends BaseQuickAdapter<SolutionListBean.DBean.ResultBean,BaseViewHolder> {
    private RequestOptions options;
    Context context;

    /**
     * The context is kept for Glide.with in convert, and the raw List goes to BaseQuickAdapter
     * together with the row layout.
     */
    public SolutionListAdapter(Context context,List data) {
        super(R.layout.item_solution_list, data);
        this.context=context;
        options=new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)//占位
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
    }

    @Override
    protected void convert(BaseViewHolder helper, SolutionListBean.DBean.ResultBean item) {
        LinearLayout ll = helper.getView(R.id.ll);
        ImageView iv = helper.getView(R.id.iv);
        Glide.with(context).load(item.getPlanPic())
                .apply(options)
                .into(iv);
        helper.setText(R.id.tv_style,item.getName());
        helper.setText(R.id.tv_huxing,item.getCommName());
        // srcArea is shown with an m² suffix, e.g. "89" becomes "89m²".
        helper.setText(R.id.tv_area,item.getSrcArea()+"m²");
        helper.setText(R.id.tv_specname,item.getSpecName());
        helper.setText(R.id.tv_location,item.getCity());

    }

}
