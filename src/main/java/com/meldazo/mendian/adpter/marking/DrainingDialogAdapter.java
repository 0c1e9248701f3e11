package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The source filter of the fission customer list: one cell per source, tapped on or off. The
 * state is kept in checkmark (parallel to tool, "" = not picked, the mark given = picked), the
 * same list the screen holds, so the picks stay until the screen rebuilds it.
 */
public class DrainingDialogAdapter extends RecyclerView.Adapter<DrainingDialogAdapter.ViewHolder> {
    private List<String> tool;
    private final List<String> checkmark;
    private final Context mContext;
    private final String mark;

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;

        ViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.fengge_name);
        }
    }

    public DrainingDialogAdapter(List<String> tool, List<String> checkmark, Context context, String mark) {
        this.tool = tool;
        this.checkmark = checkmark;
        this.mContext = context;
        this.mark = mark;
    }

    /** Shows this source list; the picks are those held in checkmark. */
    public void updateDataSet(List<String> tool) {
        this.tool = tool;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fruit_item, parent, false));
        holder.nameView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            checkmark.set(position, isChecked(position) ? "" : mark);
            notifyItemChanged(position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.nameView.setText(tool.get(position));
        holder.nameView.setBackgroundResource(isChecked(position) ? R.drawable.bg_marking_state_shaixuan_four : R.drawable.bg_marking_state_shaixuan_five);
    }

    @Override
    public int getItemCount() {
        return tool == null ? 0 : tool.size();
    }

    private boolean isChecked(int position) {
        return position < checkmark.size() && !checkmark.get(position).isEmpty();
    }

    /** The picked sources, in list order; empty when none is picked. */
    public List<String> getSelectedItem() {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < getItemCount(); i++) {
            if (isChecked(i)) {
                items.add(tool.get(i));
            }
        }
        return items;
    }
}
