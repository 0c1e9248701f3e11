/*
 * Displays past relation records as rows of a Glide-loaded avatar and the record's time, inflated
 * from marking_guanilanlishi_item. It has no click handling and is marked deprecated.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.relationhistory;

import java.util.List;

@Deprecated
public class MarkingrelationAdapter extends RecyclerView.Adapter<MarkingrelationAdapter.ViewHolder> {
    /**
     * The caller's list is held by reference, so later changes to it show only after the caller
     * notifies the adapter.
     */
    private List<relationhistory.ResultBean.DataBean.RelationBean> data;
    Context context;
    private int mPosition = 0;

    public MarkingrelationAdapter(List<relationhistory.ResultBean.DataBean.RelationBean> data, Context context) {
        this.data = data;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        ImageView avatarView;
        TextView recordTimeView;
        public ViewHolder(View view) {
            super(view);
            this.rootView = view;
            // Both views are looked up once per holder, so binding only sets their content.
            avatarView = (ImageView) view.findViewById(R.id.fengge_nameone);
            recordTimeView = (TextView) view.findViewById(R.id.markingrelationrecord_time);
        }
    }

    public void setPosition(int position) {
        mPosition = position;
    }
    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        relationhistory.ResultBean.DataBean.RelationBean dataBean = data.get(position);
        String avatarUrl = dataBean.getVisitor_head_img();
        // The avatar and time are set on every bind, so a recycled holder shows the current row's
        // record.
        Glide.with(context)
                .load(avatarUrl)
                .into(viewHolder.avatarView);

        viewHolder.recordTimeView.setText(dataBean.getRecord_time());


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so that RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.marking_guanilanlishi_item, viewGroup, false);

        return new ViewHolder(itemView);
    }
}
