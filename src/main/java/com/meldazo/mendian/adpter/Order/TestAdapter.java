/*
 * Binds return-form entries to rows of a RecyclerView list built on BaseRecycleAdapter, all rows
 * using a single layout. The holder keeps view references found in initView2. bindView fills them
 * with labelled return number, store, customer name, phone, creator and creation time, then picks
 * a status badge image from checktype.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.ReturnFormListResponseBean;

import java.util.List;

/**
 * Describe：退货单-列表适配器
 */
public class TestAdapter extends BaseRecycleAdapter<ReturnFormListResponseBean.ResultBean.DataBean, TestAdapter.ViewHoder> {


    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_CONTENT = 1;
    public static final int ITEM_TYPE_BOTTOM = 2;
    public static final int ITEM_TYPE_BOTTOMM = 3;

    //定义接口
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    private OnItemClickListener mClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mClickListener = listener;
    }


    public TestAdapter(Context ctx, List<ReturnFormListResponseBean.ResultBean.DataBean> list) {
        super(ctx, list, true);
    }


    @Override
    protected int getItemLayoutId(int viewType) {
        // Every view type gets the same row layout, so viewType has no effect here.
        return R.layout.item_return_form_recyleview;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        // One holder class serves all view types, matching the single layout above.
        return new ViewHoder(view);
    }

    /**
     * Caches one row's views so bindView can update them without searching the layout again.
     */
    class ViewHoder extends BaseViewHolder<ReturnFormListResponseBean.ResultBean.DataBean> {

        private TextView danjuhaoTv;
        private TextView dianpuTv;
        private TextView kehuNameTv;
        private TextView phoneTv;
        private TextView zhidanTv;
        private TextView startTimeTv;
        private ImageView mProgressIv;
        private TextView returnTypeTv;
        private ImageView mIvBg;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View itemView) {
            danjuhaoTv = itemView.findViewById(R.id.tv_return_num);
            dianpuTv = itemView.findViewById(R.id.tv_store_name);
            kehuNameTv = itemView.findViewById(R.id.tv_user_name);
            phoneTv = itemView.findViewById(R.id.tv_phone);
            zhidanTv = itemView.findViewById(R.id.tv_user_per);
            startTimeTv = itemView.findViewById(R.id.tv_time);
            mIvBg = itemView.findViewById(R.id.iv_order_bg);

            mProgressIv = itemView.findViewById(R.id.progress_iv);
        }

        @Override
        public void bindView(ReturnFormListResponseBean.ResultBean.DataBean dataBean, int position) {

            // Each value follows its Chinese label; string concatenation shows a null getter
            // result as the text null.
            danjuhaoTv.setText("退货单据号：" + dataBean.getReturnnum());
            dianpuTv.setText("店铺：" + dataBean.getStore_name());
            kehuNameTv.setText("客户姓名：" + dataBean.getCustorname());
            phoneTv.setText("电话：" + dataBean.getCustorphone());
            zhidanTv.setText("制单人：" + dataBean.getUser_name());
            startTimeTv.setText("开单时间：" + dataBean.getSystemtime());
            String checktype = dataBean.getChecktype();
            // status is true only for a non-null checktype, and the test below needs it together
            // with a non-empty checktype before calling equals.
            boolean status = checktype == null ? false : true;
            // The badge is cleared because a recycled holder can still show an earlier row's
            // image; without this, a checktype that matches no code would keep a stale badge.
            mIvBg.setImageDrawable(null);
            if (!"".equals(checktype) & status) {
                // "1", "2" and "3" each select their own mipmap. Any other value, or null or
                // empty, leaves mIvBg with no image.
                if (checktype.equals("1")) {
                    mIvBg.setImageResource(R.mipmap.order_dai);
                } else if (checktype.equals("2")) {
                    mIvBg.setImageResource(R.mipmap.order_bohui);
                } else if (checktype.equals("3")) {
                    mIvBg.setImageResource(R.mipmap.order_finish);
                }
            }
        }
    }
}
