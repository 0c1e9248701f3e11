/*
 * Builds the editing list for one work, where row 0 is a header bound to the whole work bean and
 * each following row edits one entry of its photo list. getItemViewType picks header or content by
 * position, onCreateViewHolder inflates the matching layout, and onBindViewHolder shifts the index
 * by one to reach the photo. The click listener is kept here and handed to each holder at bind
 * time.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.worksReeditBean;

import java.util.List;

public class DesignAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<worksReeditBean.ResultBean.DataBean.PhotoeditorBean> data;
    worksReeditBean.ResultBean.DataBean workDataBean;
    /**
     * Stays null until setItemviewOnClickListener is called, and the holders check it for null
     * before calling it.
     */
    DesignItemviewOnClickListener listener;

    public DesignAdapter(Context mContext,
                         worksReeditBean.ResultBean.DataBean workDataBean
    ) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        // workDataBean and its photo list must not be null, because getItemCount and every bind
        // read them.
        this.data = workDataBean.getPhotoeditor();
        this.workDataBean = workDataBean;

    }

    // One header row plus one row per photo
    @Override
    public int getItemCount() {
        // With three photos this returns 4, and an empty photo list still shows the header row.
        return data.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Content positions start at 1, so position 2 binds data.get(1), and the unshifted
        // position is passed on and shown as the row's number.
        if (holder instanceof DesignHeaderViewHolder) {
            ((DesignAbstractViewHolder) holder).bindHoldertwo(mContext, position, workDataBean, listener);
        } else {
            ((DesignAbstractViewHolder) holder).bindHolder(data.get(position - 1), position, mContext, listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case worksReeditBean.ResultBean.DataBean.PhotoeditorBean.ITEM_TYPE_HEADER:
                holder = new DesignHeaderViewHolder(mLayoutInflater.inflate(R.layout.activity_design_one, parent, false));
                break;

            case worksReeditBean.ResultBean.DataBean.PhotoeditorBean.ITEM_TYPE_CONTENT:
                holder = new DesignViewHolder(mLayoutInflater.inflate(R.layout.activity_design_two, parent, false));
                break;

            default:
                holder = null;
                break;

        }
        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return worksReeditBean.ResultBean.DataBean.PhotoeditorBean.ITEM_TYPE_HEADER;
        } else {
            return worksReeditBean.ResultBean.DataBean.PhotoeditorBean.ITEM_TYPE_CONTENT;
        }
    }

    /**
     * Holders capture the listener when they are bound, so rows already on screen keep the old one
     * until they are bound again.
     */
    public void setItemviewOnClickListener(DesignItemviewOnClickListener listener) {
        this.listener = listener;
    }
}
