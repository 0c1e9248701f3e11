/*
 * Displays past return forms as a vertical timeline. Each row shows review status, time, return
 * number and staff, with connector lines above and below a dot. Which lines and dot style appear
 * depends on the row's layout position and on the size of the list kept from the constructor.
 * Tapping a row's info area opens HistoryReturnOrderActivity for that row's return number.
 */
package com.meldazo.mendian.adpter.Order;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.HistoryReturnOrderActivity;
import com.meldazo.mendian.module.order.HistoryReturnFormBean;

import java.util.List;

public class HistoryReturnFormAdapter extends BaseQuickAdapter<HistoryReturnFormBean.ResultBean.DataBean, BaseViewHolder> {
    private Context mcontext;
    private List<HistoryReturnFormBean.ResultBean.DataBean>historyList;
    public HistoryReturnFormAdapter(Context context, List data) {
        super(R.layout.history_return_item,data);
        this.mcontext=context;
        this.historyList=data;
    }

    @Override
    protected void convert(BaseViewHolder helper, final HistoryReturnFormBean.ResultBean.DataBean historyReturnFormBean) {
        TextView tv = helper.getView(R.id.return_status_tv);
        // Only checktype "3" counts as approved. Every other value is shown as rejected, with the
        // rejected background.
        if (historyReturnFormBean.getChecktype().equals("3")){
            tv.setText("审核通过");
            tv.setBackground(mcontext.getResources().getDrawable(R.drawable.history_return_top));
        }else {
            tv.setText("审核驳回");
            tv.setBackground(mcontext.getResources().getDrawable(R.drawable.history_return_top_bohui));
        }
        helper.setText(R.id.order_time_tv,historyReturnFormBean.getSystemtime());
        helper.setText(R.id.return_num_tv,historyReturnFormBean.getReturnnum());
        helper.setText(R.id.order_staff_tv,historyReturnFormBean.getUser_name());
        View view1 = helper.getView(R.id.view1);
        View view2 = helper.getView(R.id.view2);
        ImageView dot = helper.getView(R.id.dot);
        // On the first bind, the dot's original background is cached in a tag keyed by R.id.dot.
        // Later binds of this recycled view can then restore it before a middle row may switch it
        // to R.drawable.dot.
        if (dot.getTag(R.id.dot)==null){
            dot.setTag(R.id.dot,new Drawable[]{dot.getBackground()});
        }
        // Both lines and the dot are reset on every bind, so state from a previously bound row
        // does not carry over.
        view1.setVisibility(View.VISIBLE);
        view2.setVisibility(View.VISIBLE);
        dot.setBackground(((Drawable[]) dot.getTag(R.id.dot))[0]);
        // The first row hides its upper line and the last row hides its lower line. Only middle
        // rows get the dot drawable. With 3 items, position 0 hides view1, position 2 hides view2,
        // and position 1 gets the dot.
        if (helper.getLayoutPosition()==0){
            view1.setVisibility(View.INVISIBLE);
        }else if (helper.getLayoutPosition()==historyList.size()-1){
            view2.setVisibility(View.INVISIBLE);
        }else {
            dot.setBackgroundResource(R.drawable.dot);
        }
        // With a single item, position 0 has already hidden view1 above. This also hides view2, so
        // no line shows.
        if (historyList.size()==1){
            view1.setVisibility(View.INVISIBLE);
            view2.setVisibility(View.INVISIBLE);
        }


        /**
         * 跳转详情页
         */
        LinearLayout return_info_ll = helper.getView(R.id.return_info_ll);
        return_info_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //退货详情
                Intent intent=new Intent(mcontext, HistoryReturnOrderActivity.class);
                // Passes the return number to the detail screen under the key "returnnum".
                intent.putExtra("returnnum",historyReturnFormBean.getReturnnum());
                mcontext.startActivity(intent);


            }
        });
    }
}
