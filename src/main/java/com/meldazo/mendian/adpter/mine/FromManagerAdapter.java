/*
 * Shows visitor records as rows of activity_from_manager_item. Each row has an avatar loaded by
 * Glide with a default head image, the store name, the record time, an optional user name and a
 * type label. A click on a row's rl_remove area passes the row's position to the
 * MyItemviewOnClickListener set on the adapter. The holder reads that listener from the adapter
 * field when the click happens, so setting it after rows exist still takes effect.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.FromManagerBean;
import com.meldazo.mendian.util.StringUtils;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class FromManagerAdapter extends RecyclerView.Adapter<FromManagerAdapter.FromViewHolder>{
    private List<FromManagerBean.ResultBean.DataBean> mDatas;
    private Context mContext;
    public MyItemClickListener mClickListener;
    private MyItemviewOnClickListener mviewListener;

    public interface MyItemClickListener {

        void onItemClick(View view, int position);
    }

    public interface MyItemviewOnClickListener {

        void onItemviewOnClick(RelativeLayout iamgeview, int position);
    }

    public FromManagerAdapter(List<FromManagerBean.ResultBean.DataBean> mDatas, Context mContext){
        this.mDatas = mDatas;
        this.mContext = mContext;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void setItemviewOnClickListener(MyItemviewOnClickListener imageviewOnClickListener){
        mviewListener = imageviewOnClickListener;
    }

    public void setOnItemClickListener(MyItemClickListener itemClickListener){

        mClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(FromViewHolder holder, int position) {
        // The options are built again on every bind. The same default head icon covers both the
        // loading state and the failed-load state, and the image is center-cropped into
        // avatarImage.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_default_head_view)
                .error(R.mipmap.icon_default_head_view)
                .priority(Priority.HIGH);
        //动态更改头像
        Glide.with(mContext).load(mDatas.get(position).getVisitor_head_img()).apply(options).into(holder.avatarImage);

        // The store name and record time are followed by toString, so both must be non-null for
        // every record.
        holder.lastShopValue.setText(mDatas.get(position).getStore_name().toString());
        holder.intoTimeValue.setText(mDatas.get(position).getRecord_time().toString());
        // A non-empty user name shows both the label and the value. An empty one hides both with
        // GONE, so they take no space, and a reused holder is switched back each bind. The name
        // must not be null.
        if (!mDatas.get(position).getUser_name().toString().equals("")){
            holder.nameLabel.setVisibility(View.VISIBLE);
            holder.nameValue.setVisibility(View.VISIBLE);
            holder.nameValue.setText(mDatas.get(position).getUser_name().toString());
        }else {
            holder.nameLabel.setVisibility(View.GONE);
            holder.nameValue.setVisibility(View.GONE);
        }
        // The detail name decides the text passed after the "类型：" prefix argument. For example,
        // type name "A" with detail "B" passes "A • B"; with an empty detail, only "A" is passed.
        if (StringUtils.isEmpty(mDatas.get(position).getType_detail_name())){
            WidgetTools.setTextfive(holder.typeText, "类型：", mDatas.get(position).getType_name());

        }else{
            WidgetTools.setTextfive(holder.typeText, "类型：", mDatas.get(position).getType_name() + " • " + mDatas.get(position).getType_detail_name());

        }
    }

    @Override
    public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with false resolves the XML layout params without attaching
        // the view. RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_from_manager_item,parent,false);
        FromViewHolder viewHolder = new FromViewHolder(view,mClickListener);
        return viewHolder;
    }

    class FromViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView avatarImage;
        TextView lastShopValue,intoTimeValue,nameLabel,nameValue,typeText;
        RelativeLayout removeLayout;
        MyItemClickListener clickListener;
        public FromViewHolder(View itemView,MyItemClickListener listener) {
            super(itemView);
            clickListener = listener;
            avatarImage =(CircleImageView) itemView.findViewById(R.id.iv_default_image);
            lastShopValue =(TextView) itemView.findViewById(R.id.tv_last_into_shop_value);
            intoTimeValue =(TextView) itemView.findViewById(R.id.tv_into_time_value);
            nameLabel =(TextView) itemView.findViewById(R.id.tv_name);
            nameValue =(TextView) itemView.findViewById(R.id.tv_name_value);
            typeText =(TextView) itemView.findViewById(R.id.tv_name_type);
            removeLayout=(RelativeLayout) itemView.findViewById(R.id.rl_remove);
            // Only the remove area gets a click handler, not the whole row.
            removeLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A null adapter listener makes the click do nothing. Otherwise the listener receives
            // the layout and the holder's current position.
            if (mviewListener!=null){
                mviewListener.onItemviewOnClick(removeLayout,getPosition());
            }
        }
    }
}
