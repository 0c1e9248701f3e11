/*
 * Lists store-visit records with BaseQuickAdapter, which calls convert once for each
 * RecordListBean to fill an item_zhuan_info row with the store, staff member and visit time, each
 * after a fixed label.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.ZhuanInfoBean;

import java.util.List;

/**
 * 转介详情的进店记录列表
 */
public class ZhuanInfoAdapter extends BaseQuickAdapter<ZhuanInfoBean.ResultBean.DataBean.RecordListBean, BaseViewHolder> {
    Context context;
    private List<ZhuanInfoBean.ResultBean.DataBean.RecordListBean> list;

    /**
     * The list is a raw List, so element types are not checked here, and convert expects every
     * item to be a RecordListBean.
     */
    public ZhuanInfoAdapter(Context context, List list) {
        super(R.layout.item_zhuan_info, list);
        this.context = context;
        this.list = list;

    }

    @Override
    protected void convert(BaseViewHolder helper, ZhuanInfoBean.ResultBean.DataBean.RecordListBean bean) {

        helper.setText(R.id.tv_store, "进店店铺：" + bean.getRecord_store_name());
        helper.setText(R.id.tv_dianyuan, "打标店员：" + bean.getRecord_user_name());
        helper.setText(R.id.tv_jindian_time, "进店时间：" + bean.getRecord_time());

    }
}
