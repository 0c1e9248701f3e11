/*
 * Shows a list of order notices, each line built from a customer name, city and type plus a time.
 * A caller can rotate the list one step at a time by moving the first entry to the end. setList
 * replaces the data, and updateList performs one rotation with item-level notifications.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.bean.robCusOrderBean;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterPrizeInfo extends RecyclerView.Adapter<RvAdapterPrizeInfo.PrizeInfoViewHolder>{

    private Context mContext;
    private List<robCusOrderBean.ResultBean.DataBean> prizeList = new ArrayList<>();

    /**
     * 构造方法
     * @param mContext context
     */
    public RvAdapterPrizeInfo(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        return prizeList.size();
    }
    //初始化list
    public void setList(List<robCusOrderBean.ResultBean.DataBean> list ){
        // A null or empty list is ignored and the current data is kept. Otherwise the given list
        // object itself is stored, so later rotations change the caller's list too.
        if (list != null && !list.isEmpty()){
            prizeList = list;
            notifyDataSetChanged();
        }
    }
    //把首项移到末尾
    public void updateList(){
        // [A, B, C] becomes [A, B, C, A] and then [B, C, A]. The removal at 0 and the insertion at
        // the end are reported separately so RecyclerView can animate the move.
        if (!prizeList.isEmpty()) {
            prizeList.add(prizeList.get(0));
            prizeList.remove(0);
            notifyItemRemoved(0);
            notifyItemInserted(prizeList.size() - 1);
        }
    }
    @Override
    public void onBindViewHolder(final PrizeInfoViewHolder holder, int position) {
       robCusOrderBean.ResultBean.DataBean prizeBean = prizeList.get(position);
       //设置item view 内容
        String messqge=prizeBean.getCustorname()+"已在"+prizeBean.getCity()+prizeBean.getType()+"    ";
        holder.tv.setText(messqge);
        holder.tv_prize_time.setText(prizeBean.getTime());
    }

    @Override
    public PrizeInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_prize_info,parent,false);
        return new PrizeInfoViewHolder(view);
    }

    class PrizeInfoViewHolder extends RecyclerView.ViewHolder {
        private TextView tv;
        private TextView tv_prize_time;
        PrizeInfoViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_prize_info);
            tv_prize_time = (TextView) itemView.findViewById(R.id.tv_prize_time);
        }
    }
}
