/*
 * Binds each XikeInfoBean data entry into the xikeinfo_item layout. Three text views are filled
 * with the entry's remark, time and count through WidgetTools.setTextfive.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.XikeInfoBean;

import java.util.List;

public class AddCusAdapter extends BaseQuickAdapter<XikeInfoBean.ResultBean.DataBean, BaseViewHolder> {
    Context context;

    public AddCusAdapter(Context context, List<XikeInfoBean.ResultBean.DataBean> optionslist) {
        super(R.layout.xikeinfo_item, optionslist);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, XikeInfoBean.ResultBean.DataBean item) {
        TextView info_01 = helper.getView(R.id.xike_tv_01);
        TextView time_tv = helper.getView(R.id.xike_tv_02);
        TextView chubei_tv = helper.getView(R.id.xike_tv_03);
        // The second argument is empty here, whereas AllocationAdapter passes a text in that slot
        // for its time view.
        WidgetTools.setTextfive(info_01, "", item.getXike_remark());
        WidgetTools.setTextfive(time_tv, "", item.getTime());
        WidgetTools.setTextfive(chubei_tv, "", item.getXike_num());
    }
}
