/*
 * Binds visitor order rows into the layout_animation item view, showing each order's type, amount
 * and date, and makes the whole row open OrderInfoActivity for that order. BaseQuickAdapter calls
 * convert once per bound row, and the Context kept by the constructor is used to start the detail
 * activity.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.visitorOrder;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;

import java.util.List;

public class AnimationAdapter extends BaseQuickAdapter<visitorOrder.ResultBean.DataBean, BaseViewHolder> {

    Context context;
    /**
     * The raw List is handed straight to the base adapter, so it must hold
     * visitorOrder.ResultBean.DataBean items or convert will fail with a cast error.
     */
    public AnimationAdapter(Context context, List data) {
        super(R.layout.layout_animation, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, visitorOrder.ResultBean.DataBean item) {


        //显示订单类型
        if (item.getOrdertype().equals("2")){
            helper.setText(R.id.tv_01,"[诚意单]");
        }else {
            helper.setText(R.id.tv_01,"[定金单]");
        }

        //显示金额
        if (!TextUtils.isEmpty(item.getRecudesum())){
            helper.setText(R.id.tv_02,"金额："+item.getRecudesum().toString());
        }else {
            helper.setText(R.id.tv_02,"金额：— —");
        }

        //显示下单时间
        if (!TextUtils.isEmpty(item.getSystemtime())){
            // Keeps only the text before the first run of whitespace, so a "date time" value shows
            // just its date part; a value with no whitespace is shown whole.
            helper.setText(R.id.tv_03,"时间："+item.getSystemtime().toString().split("\\s+")[0]);
        }else {
            helper.setText(R.id.tv_03,"时间："+"— —");
        }
        //跳转订单详情
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These extra names, including the spelling "orderStutas" and the fixed
                // activityType "4", are what the started activity receives, so renaming a key
                // changes what arrives under it.
                Intent intent = new Intent(mContext, OrderInfoActivity.class);
                intent.putExtra("orderid", item.getOrderid());
                intent.putExtra("ordernum", item.getOrdernum());
                intent.putExtra("orderType", item.getOrdertype());
                intent.putExtra("orderStutas", item.getChecktype());
                intent.putExtra("activityType", "4");
                context.startActivity(intent);
            }
        });

    }

}
