/*
 * Shows a work's styles as a list of images and names, using the same style_item layout as the
 * selectable style list. Binding only loads the image and sets the name, and there is no click
 * handling. The check mark view is looked up, but binding leaves it as the layout declares it.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.WorkDetailModel;

import java.util.List;

public class DetailStyleAdapter extends RecyclerView.Adapter<DetailStyleAdapter.ViewHolder> {


    private List<WorkDetailModel.ResultBean.DataBean.Bean> styleList;


    private Context context;
    private OnItemClickListener onItemClickListener;

    public DetailStyleAdapter(Context context, List<WorkDetailModel.ResultBean.DataBean.Bean> styletDbList) {
        this.context = context;
        this.styleList = styletDbList;
    }


    @NonNull
    @Override
    public DetailStyleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.style_item, parent, false);

        return new DetailStyleAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final DetailStyleAdapter.ViewHolder viewHolder, int i) {
        // Reads by index from the list passed in, and getItemCount uses the same list, so the
        // index stays in range as long as the list is not changed behind the adapter.
        final WorkDetailModel.ResultBean.DataBean.Bean bean = styleList.get(i);
        Glide.with(context).load(bean.getStyleimg()).into(viewHolder.styleImage);
        viewHolder.styleName.setText(bean.getStylename());
    }


    @Override
    public int getItemCount() {
        return styleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Finds the three views once when the holder is created, so binding does no view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView styleImage;
        TextView styleName;
        ImageView checkImage;

        public ViewHolder(View view) {
            super(view);
            styleImage = (ImageView) view.findViewById(R.id.imageview_style);
            styleName = (TextView) view.findViewById(R.id.style_name);
            checkImage = (ImageView) view.findViewById(R.id.imageview_check);
        }
    }
}
