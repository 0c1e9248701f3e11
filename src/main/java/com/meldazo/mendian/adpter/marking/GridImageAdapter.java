/*
 * Shows the caller's picked media as grid cells, one per entry, with a trailing add cell while
 * room remains. Taps on the add cell, on a picture and on its delete mark go to the caller's
 * listeners. The list belongs to the caller, which must change it and notify the adapter itself.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.meldazo.mendian.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The picked images in a grid, each with a delete mark, followed by an "add" cell while fewer than
 * selectMax images are picked. The list is the caller's: deleting only reports the position.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both types inflate the same layout; the type only decides how a cell is bound.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private final LayoutInflater mInflater;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Replaced by setList without any notify call, so the caller must refresh the adapter after
     * swapping or changing it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on picked pictures; the add cell shows only while the list is below it.
     */
    private int selectMax = 9;
    private OnItemClickListener mItemClickListener;
    private OndeleteClickListener mOndeleteClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OndeleteClickListener {
        void onDeleteClick(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setOndeleteClickListener(OndeleteClickListener l) {
        this.mOndeleteClickListener = l;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView iv_del;

        ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            iv_del = view.findViewById(R.id.iv_del);
        }
    }

    @Override
    public int getItemCount() {
        // One extra cell for the add button while below the cap: with selectMax 9, three pictures
        // give 4 cells, and nine pictures give 9 cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits just past the last picture; at the cap the count equals list.size(),
        // so no position matches and every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // One layout serves both view types, so the type argument is not needed here.
        return new ViewHolder(mInflater.inflate(R.layout.gv_filter_image, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // Holders are recycled between the two types, so each branch resets the click listeners
        // and the delete mark that the other branch sets.
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.mImg.setImageResource(R.mipmap.icon_add_pic);
            viewHolder.iv_del.setVisibility(View.INVISIBLE);
            viewHolder.mImg.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        viewHolder.iv_del.setVisibility(View.VISIBLE);
        viewHolder.mImg.setOnClickListener(null);
        viewHolder.iv_del.setOnClickListener(v -> {
            // Reads the position when the tap happens rather than capturing the bound position, so
            // it stays right after earlier items are removed; NO_POSITION means the holder is no
            // longer bound.
            int index = viewHolder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && mOndeleteClickListener != null) {
                mOndeleteClickListener.onDeleteClick(index);
            }
        });
        LocalMedia media = list.get(position);
        // Prefers the compressed file, then the cropped one, then the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.isCut() ? media.getCutPath() : media.getPath();
        Glide.with(viewHolder.itemView.getContext()).load(path.contains("://") ? path : new File(path)).into(viewHolder.mImg);
        viewHolder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
            }
        });
    }
}
