/*
 * Binds order summaries to item_order_recyleview rows through BaseRecycleAdapter. The adapter
 * supplies one layout for every view type and creates a ViewHoder for each row. The holder looks
 * up its views in initView2, then bindView fills them with labelled text and a status image chosen
 * from the check type.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.OrderResponse;

import java.util.List;

public class OrderAdapter extends BaseRecycleAdapter<OrderResponse.ResultBean.DataBean,OrderAdapter.ViewHoder> {

    public OrderAdapter(Context context, List<OrderResponse.ResultBean.DataBean> datas) {
        super(context, datas, true);
    }

    @Override
    protected int getItemLayoutId(int viewType) {
        // viewType is ignored, so every row uses the same layout.
        return R.layout.item_order_recyleview;
    }

    @Override
    protected ViewHoder createViewHolder(View view, int viewType) {
        return new ViewHoder(view);
    }

    /**
     * The view fields are set only by initView2, and bindView relies on them already being set.
     */
    class ViewHoder extends BaseViewHolder<OrderResponse.ResultBean.DataBean>{

        private TextView danjuhaoTv,dianpuTv,kehuNameTv,phoneTv,zhidanTv,startTimeTv;
        private ImageView mIvBg,mProgressIv;
        private TextView lastTimeTv;

        protected ViewHoder(View itemView) {
            super(itemView);
        }

        @Override
        protected void initView2(View container) {
            danjuhaoTv = (TextView) container.findViewById(R.id.tv_danjuhao);
            dianpuTv = (TextView) container.findViewById(R.id.tv_dianpu);
            kehuNameTv = (TextView) container.findViewById(R.id.tv_kehu_name);
            phoneTv = (TextView) container.findViewById(R.id.tv_phone);
            zhidanTv = (TextView) container.findViewById(R.id.tv_zhidanren);
            startTimeTv = (TextView) container.findViewById(R.id.tv_start_time);
            mIvBg = (ImageView) container.findViewById(R.id.iv_order_bg);
            mProgressIv = (ImageView) container.findViewById(R.id.progress_iv);
            lastTimeTv = (TextView) container.findViewById(R.id.tv_last_time);
        }

        @Override
        public void bindView(OrderResponse.ResultBean.DataBean data, int pos) {
            // Each label is joined to its value by string concatenation, so a null getter result
            // shows as the text "null", for example 店铺：null.
            danjuhaoTv.setText("单据号："+data.getOrdernum());
            dianpuTv.setText("店铺："+data.getStore_name());
            kehuNameTv.setText("客户姓名："+data.getCustorname());
            phoneTv.setText("电话："+data.getCustorphone());
            zhidanTv.setText("制单人："+data.getUser_name());
            startTimeTv.setText("首次审核："+data.getStart_time());
            lastTimeTv.setText("上次提交："+data.getSystemtime());
            // Only "1" (pending), "2" (rejected) and "3" (finished) set an image. Null, empty or
            // any other value leaves the view cleared, so no image from the recycled row remains
            // shown.
            String checktype = data.getChecktype();
            mIvBg.setImageDrawable(null);
            // checktype is tested against null before equals is called on it, so a missing value
            // cannot throw.
            if(checktype != null && !checktype.equals("")){
                if (checktype.equals("1")){//待审核
                    mIvBg.setImageResource(R.mipmap.order_dai);
                }else if (checktype.equals("2")){//驳回
                    mIvBg.setImageResource(R.mipmap.order_bohui);
                }else if(checktype.equals("3")){//完成
                    mIvBg.setImageResource(R.mipmap.order_finish);
                }
            }
        }
    }
}
