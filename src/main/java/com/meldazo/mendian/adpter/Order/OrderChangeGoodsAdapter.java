/*
 * Shows the goods of a changed order as numbered rows in add_goods_item: name, retail price,
 * discount, discount price, special price and quantity. The delete icon is always hidden. The
 * divider is hidden under the last row by comparing the row's position with the list size.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.order.AddGoodsBean;
import com.meldazo.mendian.module.order.ChangeGoodsBean;

import java.text.DecimalFormat;
import java.util.List;

public class OrderChangeGoodsAdapter extends BaseQuickAdapter<ChangeGoodsBean, com.chad.library.adapter.base.BaseViewHolder> {
    Context context;

    private List<AddGoodsBean> addGoodsDataList;

    //设置小数点后两位
    private String setDigit(double price) {
        // The "#.00" pattern always prints two decimals but drops a zero integer part: 12.5 gives
        // "12.50" and 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        return df.format(price);
    }

    //设置小数点后一位
    private String setDigitOne(double price) {
        // Prints one decimal using DecimalFormat's default half-even rounding, so 8.25 gives "8.2"
        // and 0.5 gives ".5".
        DecimalFormat df = new DecimalFormat("#.0");
        return df.format(price);
    }

    public OrderChangeGoodsAdapter(Context context, List datas) {
        super(R.layout.add_goods_item,datas);
        this.context = context;
        // This is the same list object as the adapter data; only its size is read, to find the
        // last row.
        this.addGoodsDataList = datas;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ChangeGoodsBean item) {
        // Layout positions are zero-based, so the first row is labelled "1.".
        helper.setText(R.id.tv_pos,(helper.getLayoutPosition()+1)+".");
        //设置商品名
        helper.setText(R.id.tv_goods_name,item.getGoodsBrand()+item.getGoods_name());
        helper.setText(R.id.tv_pice,"零售价：" + item.getRetail_price());
        // Discount values are parsed only when non-empty; a non-numeric string throws
        // NumberFormatException during binding.
        if(!TextUtils.isEmpty(item.getDiscount())){
            helper.setText(R.id.tv_zhekou,"(" + setDigitOne(Double.parseDouble(item.getDiscount()))+"折)");
        }else {
            helper.setText(R.id.tv_zhekou,"");
        }
        if(!TextUtils.isEmpty(item.getDiscountPrice())){
            helper.setText(R.id.tv_zhekou_pice,"折扣价：" + setDigit(Double.parseDouble(item.getDiscountPrice())));
        }else {
            helper.setText(R.id.tv_zhekou_pice,"折扣价：");
        }
        helper.setText(R.id.tv_num,"x" + item.getNum());

        ImageView iv_delete = (ImageView) helper.getView(R.id.iv_delete);
        iv_delete.setVisibility(View.GONE);

        TextView tv_special = helper.getView(R.id.tv_special);
        // getSpecial must be non-null. A value other than "1" or "0" changes neither view, so the
        // row keeps what its previous bind set.
        if (item.getSpecial().equals("1")){
            tv_special.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_te_pice,"特    价："+item.getSpecial_price());
        }else if(item.getSpecial().equals("0")){
            tv_special.setVisibility(View.GONE);
            helper.setText(R.id.tv_te_pice,"特    价：");
        }

        //横线显示隐藏
        View viewas = helper.getView(R.id.view);
        // With three goods, the row at position 2 gives 3, which equals the size, so that row
        // hides its divider.
        if((helper.getLayoutPosition()+1) == addGoodsDataList.size()){
            viewas.setVisibility(View.GONE);
        }else {
            viewas.setVisibility(View.VISIBLE);
        }
    }
}
