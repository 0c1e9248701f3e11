/*
 * Renders balance-change records as rows of action_detial_discrapyion_item. Each bind sets the
 * time, a signed amount, a description and an optional activity title from one DataBean, and shows
 * the button only for status "3". The button's listener is copied into each holder when the holder
 * is created. setItemviewOnClickListener therefore has to run before rows are created for those
 * rows to report clicks.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.DetialDiscraptionBean;

import java.util.List;

public class DetialAdapter extends RecyclerView.Adapter<DetialAdapter.MyViewHolder>{
    Context mContext;
    List<DetialDiscraptionBean.ResultBean.DataBean> mDatas;
    private OnItemClickListener mClickListener;
    private MyItemviewOnClickListener mviewListener;
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface MyItemviewOnClickListener {

        void onItemviewOnClick(Button iamgeview, int position);
    }

    public DetialAdapter(Context mContexts, List<DetialDiscraptionBean.ResultBean.DataBean> mDatas){

        mContext = mContexts;
        this.mDatas = mDatas;
    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder never runs for it.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void setItemviewOnClickListener(MyItemviewOnClickListener imageviewOnClickListener){
        mviewListener = imageviewOnClickListener;
    }
    public void setOnItemClickListener(OnItemClickListener itemClickListener){

        mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // getSystem_time, getType, getType2 and getStatus are followed by toString, so each must
        // be non-null for every record or the bind throws.
        holder.timeText.setText(mDatas.get(position).getSystem_time().toString());
        String type = mDatas.get(position).getType().toString();
        String typ_type2 = mDatas.get(position).getType2().toString();
        //审核的状态
        String shrnstatu = mDatas.get(position).getStatus().toString();

        // The amount starts with a "+" sign, and later branches can change it to "-". Both views
        // are reset when there is no amount, because holders are reused across records.
        if (!TextUtils.isEmpty(mDatas.get(position).getChange_amount())) {
        holder.typeText.setText("+");
        holder.balanceText.setText(mDatas.get(position).getChange_amount().toString());
    } else {
        holder.typeText.setText("");
        holder.balanceText.setText("");
    }
        // Repeats the time only when it is non-empty. The first line of the bind has already set
        // the same value.
        if (!TextUtils.isEmpty(mDatas.get(position).getSystem_time())) {
            holder.timeText.setText(mDatas.get(position).getSystem_time());
        }
        // A non-empty reward type becomes the description and hides the store line. The type and
        // type2 branches below can still replace that description.
        if (!TextUtils.isEmpty(mDatas.get(position).getReward_type())){
            holder.contentText.setText(mDatas.get(position).getReward_type());
            holder.storeText.setVisibility(View.GONE);
        }

        // The row's text depends on type and type2. Type "1" with type2 "7" gives "退回余额成功" with
        // "+" and no store line. Type "1" with "8" gives a refund with the activity title. Type
        // "0" with "1" gives "提现" with "-", and type "0" with "8" gives "活动支付" with the title. Any
        // other pair leaves the views as they were set above.
        if (type.equals("1")){
            if (typ_type2.equals("7")){
                holder.contentText.setText("退回余额成功");
                holder.typeText.setText("+");

                holder.storeText.setVisibility(View.GONE);
            }else if(typ_type2.equals("8")){
                holder.contentText.setText("活动下线退款");
                holder.typeText.setText("+");
                holder.storeText.setVisibility(View.VISIBLE);
                holder.storeText.setText(mDatas.get(position).getFission_title());
            }
        }else if (type.equals("0")){
            if (typ_type2.equals("1")){
                holder.contentText.setText("提现");
                holder.typeText.setText("-");
                holder.storeText.setVisibility(View.GONE);
            }else if(typ_type2.equals("8")){
                holder.contentText.setText("活动支付");
                holder.typeText.setText("-");
                holder.storeText.setVisibility(View.VISIBLE);
                holder.storeText.setText(mDatas.get(position).getFission_title());
            }
        }
        // The status checks run last, so they override the description chosen by type. For
        // example, type "0", type2 "1" and status "3" ends with "提现失败", "-" and the button
        // visible.
        if (shrnstatu.equals("4")) {
            holder.contentText.setText("提现失败");
            holder.typeText.setText("-");
        }
        if (shrnstatu.equals("3")) {
            holder.contentText.setText("提现失败");
            holder.typeText.setText("-");
            // Only status "3" shows the button. The else branch hides it for every other status,
            // so a reused holder does not keep it from an earlier record.
            holder.backBalanceButton.setVisibility(View.VISIBLE);
        } else {
            holder.backBalanceButton.setVisibility(View.GONE);
        }

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.action_detial_discrapyion_item,null);
        MyViewHolder viewHolder = new MyViewHolder(view,mClickListener,mviewListener);
        return viewHolder;
    }

    /**
     * Holds the row's views and the two listeners handed over at creation. The holder itself is
     * the click handler, set only on the button.
     */
    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView  contentText,timeText,balanceText,storeText,typeText;
        Button backBalanceButton;
        OnItemClickListener clickListener;
        MyItemviewOnClickListener itemviewListener;
        public MyViewHolder(View itemView,OnItemClickListener listener,MyItemviewOnClickListener listener3) {
            super(itemView);
            clickListener = listener;
            itemviewListener = listener3;
            contentText = (TextView) itemView.findViewById(R.id.tv_detial_content);
            timeText =(TextView)  itemView.findViewById(R.id.tv_detial_time);
            balanceText =(TextView) itemView.findViewById(R.id.tv_balance);
            backBalanceButton =(Button) itemView.findViewById(R.id.btn_back_balance);
            storeText =(TextView) itemView.findViewById(R.id.tv_store);
            typeText =(TextView) itemView.findViewById(R.id.tv_type);
            backBalanceButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (itemviewListener!=null){
                // Reports the holder's current position, which the callback can use as an index
                // into the list given to the constructor.
                itemviewListener.onItemviewOnClick(backBalanceButton,getPosition());
            }


        }
    }

}
