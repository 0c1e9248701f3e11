/*
 * Lists selectable styles, each with an image, a name and a check mark whose visibility follows
 * the bean's check flag. The selection lives in the beans themselves: a tap flips the flag and
 * redraws the list, so any code holding the same list can read which styles are chosen. Several
 * styles can be checked at once, because a tap changes only its own bean.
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
import com.meldazo.mendian.module.mine.NewdemindModel;

import java.util.List;

public class DemindStyleAdapter extends RecyclerView.Adapter<DemindStyleAdapter.ViewHolder> {


    /**
     * This is the list the caller passed in, and check flags are written back into its beans.
     */
    private List<NewdemindModel.ResultBean.DataBean> styleList;


    private Context context;
    private OnItemClickListener onItemClickListener;

    public DemindStyleAdapter(Context context, List<NewdemindModel.ResultBean.DataBean> styletDbList) {
        this.context = context;
        this.styleList = styletDbList;
    }


    @NonNull
    @Override
    public DemindStyleAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.style_item, parent, false);

        return new DemindStyleAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final DemindStyleAdapter.ViewHolder viewHolder, int i) {
        final NewdemindModel.ResultBean.DataBean dataBean = styleList.get(i);
        Glide.with(context).load(dataBean.getStyleimg()).into(viewHolder.styleImage);
        viewHolder.styleName.setText(dataBean.getStylename());
        // Both branches are needed because holders are recycled, and GONE keeps an unchecked row
        // from reserving space for the mark.
        if (dataBean.isCheck() == true) {
            viewHolder.checkImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkImage.setVisibility(View.GONE);
        }
        // Tapping the image toggles the style's selection
        viewHolder.styleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures this bind's bean, and rebinding replaces the handler, so a
                // tap always toggles the style that the row shows at that moment.
                dataBean.setCheck(!dataBean.isCheck());
                // The full refresh rebinds every visible row, which is how the check mark picks up
                // the new flag.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read here for every layout pass.
        return styleList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int postion);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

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
