/*
 * Binds payment history records to item_history_voucher rows: time, order type label, receipt or
 * refund text with a matching background colour, paid amount, and a three-column grid of voucher
 * images. Tapping an image starts OrderBigImageviewActivity with that image's path in the
 * "picPath" extra.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.OrderBigImageviewActivity;
import com.meldazo.mendian.module.order.HistoryVoucherResponse;

import java.util.List;

public class OrderHistoryVoucherAdapter extends BaseQuickAdapter<HistoryVoucherResponse.ResultBean.DataBean, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;
    private List<HistoryVoucherResponse.ResultBean.DataBean> list;

    public OrderHistoryVoucherAdapter(Context context, List datas) {
        super(R.layout.item_history_voucher,datas);
        this.context = context;
        list = datas;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final HistoryVoucherResponse.ResultBean.DataBean item) {
        helper.setText(R.id.tv_time, item.getSystime());
        TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        RelativeLayout rl_bg = (RelativeLayout) helper.getView(R.id.rl_bg);
        // Unknown order type codes clear the label, so a recycled row does not keep an old one.
        if(item.getOrdertype().equals("1")){
            tv_type.setText("意向单");
        }else if (item.getOrdertype().equals("2")){
            tv_type.setText("诚意单");

        }else if (item.getOrdertype().equals("3")){
            tv_type.setText("定金单");

        }else if (item.getOrdertype().equals("4")){
            tv_type.setText("全款单");

        }else {
            tv_type.setText("");
        }
        TextView tv_text = (TextView) helper.getView(R.id.tv_text);
        // Type 1 is a receipt on the color_fed952 background and type 2 is a refund on
        // color_DCDCDC. Any other value changes neither the text nor the background.
        if (item.getType().equals("1")){
            tv_text.setText("收款");
            rl_bg.setBackgroundResource(R.color.color_fed952);

        }else if (item.getType().equals("2")){
            tv_text.setText("退款");
            rl_bg.setBackgroundResource(R.color.color_DCDCDC);

        }
        final TextView tv_money = (TextView) helper.getView(R.id.tv_money);
        tv_money.setText("收款金额：" + item.getAlreadypayment());

        //inner recycleview
        RecyclerView rv_pic = (RecyclerView) helper.getView(R.id.history_pic);
        // A new HistoryPicAdapter and GridLayoutManager are set on every bind. A null image list
        // sets a null adapter, so a recycled row shows no images from its previous record.
        if(item.getPaymentpaper() != null){
            HistoryPicAdapter adapter = new HistoryPicAdapter(item.getPaymentpaper(),context);
            rv_pic.setLayoutManager(new GridLayoutManager(context,3,GridLayoutManager.VERTICAL,false));
            rv_pic.setAdapter(adapter);
            //点击放大图片
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter , View view, int position) {
                    // item is the final record captured at bind time, so position indexes that
                    // record's own image list.
                    String imgUrl = item.getPaymentpaper().get(position);
                    intentpic(imgUrl);
                }
            });
        } else {
            rv_pic.setAdapter(null);
        }
    }

    private void intentpic(String picPath) {
        //查看缴费凭证，查看大图
        Intent intent = new Intent(context, OrderBigImageviewActivity.class);
        intent.putExtra("picPath",picPath );
        context.startActivity(intent);
    }
}
