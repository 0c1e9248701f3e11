/*
 * Shows a list of order summaries, one row per fastCheckOrderInfo.ResultBean.DataBean, using the
 * same row layout at every position. createHolder wraps an inflated row view in a ViewHoder, which
 * finds its views in initView2 and fills them with labelled text and a status background in
 * bindView.
 */
package com.meldazo.mendian.kuaisudan;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.adpter.Order.BaseRecycleAdapter;
import com.meldazo.mendian.adpter.Order.BaseViewHolder;
import com.meldazo.mendian.module.order.fastCheckOrderInfo;

import java.util.List;

public class KOrderAdapter extends BaseRecycleAdapter <fastCheckOrderInfo.ResultBean.DataBean, KOrderAdapter.ViewHoder> {

    public KOrderAdapter(Context context, List<fastCheckOrderInfo.ResultBean.DataBean> datas) {
        super(context, datas,true);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.item_order_recyleview;
    }

    @Override
    protected ViewHoder createHolder(View layoutView, int viewType) {
        return new ViewHoder(layoutView);
    }

    class ViewHoder extends BaseViewHolder <fastCheckOrderInfo.ResultBean.DataBean>{
        private ImageView mProgressIv;
        private ImageView mIvBg;
        private TextView startTimeTv;
        private TextView danjuhaoTv;
        private TextView dianpuTv;
        private TextView kehuNameTv;
        private TextView phoneTv;
        private TextView zhidanTv;
        private TextView lastTimeTv;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View view) {
            // Each lookup is cast to its widget type. findViewById returns null for an id the
            // layout lacks, and bindView would then throw when it writes to that view.
            danjuhaoTv = (TextView) view.findViewById(R.id.tv_danjuhao);
            dianpuTv = (TextView) view.findViewById(R.id.tv_dianpu);
            kehuNameTv = (TextView) view.findViewById(R.id.tv_kehu_name);
            phoneTv = (TextView) view.findViewById(R.id.tv_phone);
            zhidanTv = (TextView) view.findViewById(R.id.tv_zhidanren);
            startTimeTv = (TextView) view.findViewById(R.id.tv_start_time);
            mIvBg = (ImageView) view.findViewById(R.id.iv_order_bg);
            mProgressIv = (ImageView) view.findViewById(R.id.progress_iv);
            lastTimeTv = (TextView) view.findViewById(R.id.tv_last_time);
        }

        @Override
        public void bindView(fastCheckOrderInfo.ResultBean.DataBean item, int position) {
            // Each value follows a fixed label. Java string concatenation turns a null value into
            // the text "null", so a missing order number shows as the label followed by null.
            danjuhaoTv.setText("单据号：" + item.getOrdernum());
            dianpuTv.setText("店铺：" + item.getStore_name());
            kehuNameTv.setText("客户姓名：" + item.getCustorname());
            phoneTv.setText("电话：" + item.getCustorphone());
            zhidanTv.setText("制单人：" + item.getUser_name());
            startTimeTv.setText("首次审核：" + item.getStart_time());
            lastTimeTv.setText("上次提交：" + item.getSystemtime());
            String checktype = item.getChecktype();
            // The null check is evaluated before checktype.equals in the short-circuit test below,
            // so a null checktype never reaches equals.
            boolean b = checktype != null;
            // If checktype is null or empty, the image is cleared. Values 1, 2 and 3 pick the pending,
            // rejected and finished backgrounds. Any other value also leaves the image cleared, so
            // a recycled row shows nothing from an earlier item.
            mIvBg.setImageDrawable(null);
            if (!(b && !checktype.equals(""))) {
            } else {
                // Matching uses exact string equality, so "01" or "1 " match no branch and the
                // background stays cleared.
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
