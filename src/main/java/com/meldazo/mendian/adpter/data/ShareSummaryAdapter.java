/*
 * Binds each share-summary row into the item_share_data layout. It writes the user name and five
 * per-user figures into text views and stripes rows by their position.
 */
package com.meldazo.mendian.adpter.data;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.data.ShareSummeryBean;

import java.util.List;

public class ShareSummaryAdapter extends BaseQuickAdapter<ShareSummeryBean.ResultBean.DataBean, BaseViewHolder> {
    Context context;
    private List<ShareSummeryBean.ResultBean.DataBean> list;
    private int mSelectedPos = -1;

    public ShareSummaryAdapter(Context context, List<ShareSummeryBean.ResultBean.DataBean> list) {
        super(R.layout.item_share_data, list);
        this.context = context;
        this.list = list;
    }


    @Override
    protected void convert(BaseViewHolder helper, ShareSummeryBean.ResultBean.DataBean item) {
        LinearLayout ll_bg=helper.getView(R.id.ll_bg);
        TextView genzong_tv=helper.getView(R.id.tv_genzong);
        helper.setText(R.id.tv_name, item.getUser_name());
        helper.setText(R.id.tv_dabiao, item.getMark());
        helper.setText(R.id.tv_liudian, item.getLeave_phone());
        WidgetTools.setText(genzong_tv, item.getTrack());
        helper.setText(R.id.tv_kaidan, item.getOrder());
        helper.setText(R.id.tv_xiaoshou, item.getSales());

        // Zero-based position 0 gives (0+1)%2 = 1, so rows 0, 2 and 4 get the tinted colour and
        // rows 1, 3 and 5 get white. Both branches set a background, so a recycled view never
        // keeps the previous row's colour.
        if (((helper.getPosition() + 1) % 2) != 0) {
            ll_bg.setBackgroundResource(R.color.color_fffffbeb);
        } else {
            ll_bg.setBackgroundResource(R.color.white);
        }

    }


}
