/*
 * Highlights one of three stage icons according to the item's decoration stage name.
 */
package com.meldazo.mendian.activity.making.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.AbstractViewTypeHolder;
import com.meldazo.mendian.activity.making.bean.robCustomerInfoBean;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

/**
 * Keeps the three stage icon views, looked up once in the constructor.
 */
public class ViewHolderThree extends AbstractViewTypeHolder {
    private final ImageView imag_01;
    private final ImageView imag_02;
    private final ImageView imag_03;

    public ViewHolderThree(View view) {
        super(view);
        imag_01 = view.findViewById(R.id.imag_01);
        imag_02 = view.findViewById(R.id.imag_02);
        imag_03 = view.findViewById(R.id.imag_03);
    }

    @Override
    public void bindHolder(robCustomerInfoBean.ResultBean chatBeen, int position, Context
            context, MarKQuestionItemviewOnClickListener itemViewOnClickListener) {
        super.bindHolder(chatBeen, position, context, itemViewOnClickListener);
        String decoration_name = chatBeen.getData().getDecoration_name();
        // Each branch sets all three backgrounds, so a recycled holder never keeps the highlight
        // from a previous item. "毛坯" (bare shell) highlights the first icon, "精装" (finished) the
        // second, and any other value the third, while the other two get their _hui variants.
        if (decoration_name.equals("毛坯")) {
            imag_01.setBackgroundResource(R.mipmap.icon_maopi);
            imag_02.setBackgroundResource(R.mipmap.icon_banshi_hui);
            imag_03.setBackgroundResource(R.mipmap.icon_jiufangg_hui);
        } else if (decoration_name.equals("精装")) {
            imag_01.setBackgroundResource(R.mipmap.icon_maopi_hui);
            imag_02.setBackgroundResource(R.mipmap.icon_banshi);
            imag_03.setBackgroundResource(R.mipmap.icon_jiufangg_hui);
        } else {
            imag_01.setBackgroundResource(R.mipmap.icon_maopi_hui);
            imag_02.setBackgroundResource(R.mipmap.icon_banshi_hui);
            imag_03.setBackgroundResource(R.mipmap.icon_jiufangg);
        }
    }
}
