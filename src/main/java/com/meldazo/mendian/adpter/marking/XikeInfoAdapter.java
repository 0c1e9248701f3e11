/*
 * Lists XikeInfoBean entries with a BaseQuickAdapter. Each row inflates xikeinfo_item and writes
 * the remark, the time and the number into three text views through WidgetTools.setTextfive.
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

public class XikeInfoAdapter extends BaseQuickAdapter<XikeInfoBean.ResultBean.DataBean, BaseViewHolder> {


    Context context;

    public XikeInfoAdapter(Context context, List data ) {
        super(R.layout.xikeinfo_item, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, final XikeInfoBean.ResultBean.DataBean item) {
                //备注
        TextView tx01=helper.getView(R.id.xike_tv_01);
        // Each field is passed to setTextfive with an empty string as the second argument and the
        // bean value as the third.
        WidgetTools.setTextfive(tx01,"",item.getXike_remark());


                //显示时间
        TextView tx02=helper.getView(R.id.xike_tv_02);
        WidgetTools.setTextfive(tx02,"",item.getTime());


        TextView tx03=helper.getView(R.id.xike_tv_03);
        WidgetTools.setTextfive(tx03,"",item.getXike_num());



    }
}
