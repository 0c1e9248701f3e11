/*
 * Lists staff members with a BaseQuickAdapter: each row inflates item_shaxuan and shows the
 * member's user name in message_tv.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.DianYuanBean;

import java.util.List;

public class ShaiXuanAdapter extends BaseQuickAdapter<DianYuanBean.ResultBean.DataBean, BaseViewHolder> {

    private List<DianYuanBean.ResultBean.DataBean> messageList;
    Context context;

    public ShaiXuanAdapter(Context context, List data ) {
        super(R.layout.item_shaxuan, data);
        this.context = context;
        // Holds the same list reference that was handed to the base adapter.
        this.messageList = data;

    }

    @Override
    protected void convert(BaseViewHolder helper, final DianYuanBean.ResultBean.DataBean item) {
                // convert runs for every bound row, and the name is the only field it shows.
                helper.setText(R.id.message_tv,item.getUser_name());

    }
}
