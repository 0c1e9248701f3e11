/*
 * Shows relation-history entries in a RecyclerView, one row per RelationBean. Each row loads the
 * visitor avatar into a CircleImageView with Glide and shows the record time as text. A null list
 * is reported as zero rows, so nothing is bound.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.relationhistory;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class RelationHistoryAdapter extends RecyclerView.Adapter<RelationHistoryAdapter.MyHolder> {

    private List<relationhistory.ResultBean.DataBean.RelationBean> mData;
    private Context mContext;

    public RelationHistoryAdapter(Context mContext, List<relationhistory.ResultBean.DataBean.RelationBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, so a null list shows an empty view.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {//绑定数据
        String record_id = mData.get(position).getRecord_id().toString();
        String recordtime = mData.get(position).getRecord_time().toString();
        String avatar = mData.get(position).getVisitor_head_img().toString();
        // Glide loads the URL asynchronously into the circular view; rebinding a recycled holder
        // replaces the earlier request on that view.
        Glide.with(mContext).load(avatar).into(holder.avatarView);
        holder.recordTimeView.setText(recordtime);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the row's XML layout params are not applied against the
        // RecyclerView.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.marking_guanilanlishi_item, null);
        MyHolder holder = new MyHolder(layout);
        return holder;
    }

    /**
     * Finds the avatar and time views once, in the constructor, for reuse on every bind.
     */
    class MyHolder extends RecyclerView.ViewHolder {
              CircleImageView avatarView;
              TextView recordTimeView;


        public MyHolder(View itemView) {
            super(itemView);

            avatarView = (CircleImageView) itemView.findViewById(R.id.fengge_nameone);
            recordTimeView = (TextView) itemView.findViewById(R.id.markingrelationrecord_time);
        }
    }
}
