/*
 * Shows an item's goods as a horizontal strip of cover images with titles, or hides the strip when
 * the item has none. The constructor looks up the strip's RecyclerView and its container once. On
 * each call, bindHolder runs the base binding, then sets a new horizontal layout manager and a new
 * anonymous adapter over the item's goods list. The adapter's convert fills every cell from the
 * good's cover image address and title.
 */
package com.meldazo.mendian.activity.making.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.AbstractViewTypeHolder;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

import java.util.List;

/**
 * Holder for the goods-strip row type; it keeps the two views it rebinds, looked up once in the
 * constructor.
 */
public class ViewHolderSix extends AbstractViewTypeHolder {
    private final RecyclerView style_recyleview;
    private final LinearLayout ly_test_four;

    public ViewHolderSix(View view) {
        super(view);
        style_recyleview = view.findViewById(R.id.style_recyleview);
        ly_test_four = view.findViewById(R.id.ly_test_four);
    }

    @Override
    public void bindHolder(robCustomerInfoBean.ResultBean chatBeen, int position, Context
            context, MarKQuestionItemviewOnClickListener itemViewOnClickListener) {
        super.bindHolder(chatBeen, position, context, itemViewOnClickListener);
        // A null or empty goods list hides the strip container. The strip container is made visible
        // only when there is at least one entry.
        if (chatBeen.getGood() != null && chatBeen.getGood().size() > 0) {
            ly_test_four.setVisibility(View.VISIBLE);
           List<robCustomerInfoBean.ResultBean.GoodBean> list = chatBeen.getGood();
            // A fresh manager and adapter go in on every bind because recycled holders serve other
            // items; otherwise the strip would keep the goods of an earlier item.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            style_recyleview.setLayoutManager(manager);
            BaseQuickAdapter<robCustomerInfoBean.ResultBean.GoodBean,
                    BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<robCustomerInfoBean.ResultBean.GoodBean,
                    BaseViewHolder>(R.layout.style_item_six, list) {
                @Override
                protected void convert(BaseViewHolder helper, robCustomerInfoBean.ResultBean.GoodBean customerBeans) {
                    ImageView mTvRecomHead = helper.getView(R.id.imageview_style);
                    // Glide.with(context) attaches the image load to the lifecycle of the given
                    // context.
                    Glide.with(context).load(customerBeans.getCover_img_tx()).into(mTvRecomHead);
                    TextView tv_name = helper.getView(R.id.style_name);
                    // The empty prefix leaves only the title in the cell.
                    WidgetTools.setTextfive(tv_name, "",customerBeans.getTitle());
                }
            };
            style_recyleview.setAdapter(baseQuickAdapter);
        } else {
            ly_test_four.setVisibility(View.GONE);
        }
    }
}
