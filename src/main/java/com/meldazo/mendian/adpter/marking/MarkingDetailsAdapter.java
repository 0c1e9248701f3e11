/*
 * Binds each question-and-answer entry of a marking record to one row of item_marking_details, in
 * list order.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.MarkingDetailMsgBean;

import java.util.List;

/**
 * The answers of one marking record: each question with the answer given to it.
 */
public class MarkingDetailsAdapter extends BaseQuickAdapter<MarkingDetailMsgBean.ResultBean.DataBean, BaseViewHolder> {

    public MarkingDetailsAdapter(Context context, List<MarkingDetailMsgBean.ResultBean.DataBean> data) {
        super(R.layout.item_marking_details, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarkingDetailMsgBean.ResultBean.DataBean item) {
        helper.setText(R.id.tv_markname, item.getMarkname());
        // Each bind writes both texts, so a recycled row never keeps the previous entry's values;
        // a null second text is shown as empty.
        helper.setText(R.id.tv_marknamesec, item.getMarknamesec() == null ? "" : item.getMarknamesec());
    }
}
