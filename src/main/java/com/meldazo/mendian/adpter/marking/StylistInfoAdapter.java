/*
 * Shows customer tag names from kehubiaoqianbean beans in a RecyclerView and lets the user pick at
 * most one by tapping it. Selection lives in mSelectedPositions, keyed by adapter position. A tap
 * updates both that map and the tapped view's background, and onBindViewHolder redraws the
 * background from the same map, so the two stay in step. getSelectedItem walks the current list
 * and returns the tag text of each checked position. updateDataSet swaps the list and starts with
 * an empty selection.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.kehubiaoqianbean;

import java.util.ArrayList;
import java.util.List;

public class StylistInfoAdapter extends RecyclerView.Adapter<StylistInfoAdapter.ViewHolder> {

    private List<kehubiaoqianbean.ResultBean.DataBean> mFruitList;
    private int mPosition=0;
    /**
     * Positions not in the map read as false, so nothing starts out selected.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    public Context mContext;
    private ArrayList<String> mList = new ArrayList<>();

    private boolean mIsSelectable = false;

    public void setPosition(int position) {
        this.mPosition=position;

    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View itemView;
        public ViewHolder(View view) {
            super(view);
            itemView = view;
            nameView = (TextView) view.findViewById(R.id.fengge_name);
        }
    }

    public StylistInfoAdapter(List<kehubiaoqianbean.ResultBean.DataBean> fruitList,Context mContext) {
        mFruitList = fruitList;
        this.mContext = mContext;
    }

    public void updateDataSet(List<kehubiaoqianbean.ResultBean.DataBean> fruitList) {

        this.mFruitList = fruitList;
        // Discards the old map so that selections from the previous list do not carry over by
        // position.
        mSelectedPositions = new SparseBooleanArray();
    }

    @Override
    public StylistInfoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fruit_item, parent, false);
        final ViewHolder holder = new ViewHolder(view);
        // Taps on the row outside the name do nothing; only nameView changes the selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at tap time rather than at creation, because the same holder
                // is rebound to different rows.
                int position = holder.getAdapterPosition();
                TextView mtv= holder.nameView;


                // While nothing is selected, a tap selects the tapped tag. Once any tag is
                // selected, every tap stores false for the tapped position and gives it the
                // unselected background. To change the choice, the user must first tap the chosen
                // tag to clear it. For example, with tag 2 chosen, tapping tag 5 stores false for
                // 5 and leaves 2 selected.
                ArrayList<String>  mStrings=getSelectedItem();
                // 只允许选中一项
                if (mStrings.size()<1) {
                    if (isItemChecked(position)) {
                        setItemChecked(position, false);
                        mtv.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                    } else {
                        setItemChecked(position, true);
                        mtv.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_four);

                    }
                }else {
                    setItemChecked(position, false);
                    mtv.setBackgroundResource(R.drawable.bg_marking_state_shaixuan_five);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        kehubiaoqianbean.ResultBean.DataBean fruit = mFruitList.get(position);
        holder.nameView.setText(fruit.getBiaoqian());
        // The background is taken from the selection map, so a rebound holder shows the right
        // state for its new position.
        holder.nameView.setBackgroundResource(isItemChecked(position)
                ? R.drawable.bg_marking_state_shaixuan_four
                : R.drawable.bg_marking_state_shaixuan_five);
    }

    @Override
    public int getItemCount() {
        return mFruitList.size();
    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setSelectable(boolean isSelectable) {
        this.mIsSelectable = isSelectable;
    }

    private boolean isItemChecked(int position) {
        // Returns false for any position that was never stored.
        return mSelectedPositions.get(position);
    }

    private void setItemChecked(int position, boolean isChecked) {

        mSelectedPositions.put(position, isChecked);

    }

    /**
     * Keeps list order. Selection changes only through the tap handler, which allows at most one
     * checked tag, so the result holds zero or one entry.
     */
    public ArrayList<String> getSelectedItem() {
        ArrayList<String> itemSet = new ArrayList<>();
        for (int i = 0; i < mFruitList.size(); i++) {
            if (isItemChecked(i)) {
                itemSet.add(mFruitList.get(i).getBiaoqian());
            }
        }


        return itemSet;
    }

}
