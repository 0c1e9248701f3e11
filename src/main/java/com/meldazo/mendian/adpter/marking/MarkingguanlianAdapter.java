/*
 * Shows a grid of related visitors' avatars and lets the user pick up to 30 of them, tracking
 * picks by adapter position in a SparseBooleanArray. Rows whose baobei_type is "1" are greyed and
 * cannot be picked. Tapping any other avatar toggles it, and tapping the overlay clears it. After
 * every change the count is recomputed by scanning all rows and written into the TextView passed
 * to the constructor. getSelectedItem and getSelectedItemtwo turn the checked positions into
 * request beans, and updateDataSet swaps the list and drops all picks.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.marking.SelectedItemBean;
import com.meldazo.mendian.module.marking.markingguanlian;
import com.meldazo.mendian.module.marking.relationidbean;

import java.util.ArrayList;
import java.util.List;

public class MarkingguanlianAdapter extends RecyclerView.Adapter<MarkingguanlianAdapter.ViewHolder> {
    private List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> data;
    Context context;
    private int mPosition = 0;
    /**
     * Keys are adapter positions, so picks belong to positions, not to visitors. They stay correct
     * only while the list order is unchanged.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean mIsSelectable = false;
    public MarkingguanlianAdapter mcontext;

    /**
     * Overwritten on every bind with the current row's value, so it is only meaningful within one
     * onBindViewHolder call.
     */
    private String baobei_type;

    /**
     * SparseBooleanArray.get returns false for a position never stored, so rows never touched
     * count as unchecked.
     */
    private boolean isItemChecked(int position) {

        return mSelectedPositions.get(position);

    }

    private boolean isSelectable() {
        return mIsSelectable;
    }

    private void setItemChecked(int position, boolean isChecked) {

        mSelectedPositions.put(position, isChecked);
    }

    private void setSelectable(boolean selectable) {
        mIsSelectable = selectable;

    }

    TextView selectedText;
    int selectedCount;

    public MarkingguanlianAdapter(List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> data, Context context, final TextView text) {
        this.data = data;
        this.context = context;
        // This label receives the selected-count text after each pick or unpick.
        this.selectedText = text;

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        ImageView selectedView;
        ImageView grayView;

        public ViewHolder(View view) {
            super(view);

            avatarView = (ImageView) view.findViewById(R.id.fengge_name);
            selectedView = (ImageView) view.findViewById(R.id.fengge_name_fugai);//覆盖
            grayView = (ImageView) view.findViewById(R.id.fengge_name_hui);
        }
    }

    /**
     * 获取选中项的数据
     */

    public ArrayList<SelectedItemBean> getSelectedItem() {

        // Scans every row and keeps the checked ones, so the list size is the current pick count.
        // toString is called on each of the four fields, so a checked row must have all of them
        // non-null.
        ArrayList<SelectedItemBean> selectedItemList=new ArrayList<>();

        for (int i = 0; i<data.size(); i++) {

            if (isItemChecked(i)) {


                SelectedItemBean itemBean=new SelectedItemBean();
                itemBean.setRelationid(data.get(i).getRelationid().toString());
                itemBean.setVisitor_id(data.get(i).getVisitor_id().toString());
                itemBean.setIdentity(data.get(i).getIdentity().toString());
                itemBean.setJccf_type(data.get(i).getJccf_type().toString());
                selectedItemList.add(itemBean);

            }
        }
        return selectedItemList;
    }

    /**
     * Same scan as getSelectedItem, but copies the row's relationid into relation_recordid and
     * leaves out the visitor id.
     */
    public ArrayList<relationidbean> getSelectedItemtwo() {

        ArrayList<relationidbean> selectedItemList=new ArrayList<>();

        for (int i = 0; i<data.size(); i++) {

            if (isItemChecked(i)) {

                relationidbean itemBean=new relationidbean();
                itemBean.setRelation_recordid(data.get(i).getRelationid().toString());
                itemBean.setIdentity(data.get(i).getIdentity().toString());
                itemBean.setJccf_type(data.get(i).getJccf_type().toString());

                selectedItemList.add(itemBean);

            }
        }
        return selectedItemList;
    }

    public void setPosition(int position) {
        mPosition = position;
    }

    /**
     * Picks are reset because they are keyed by position and would otherwise point at other
     * visitors in the new list. No notify call is made here.
     */
    public void updateDataSet(List<markingguanlian.ResultBean.DataBean.RelationvisitorBean> data) {
        this.data = data;
        mSelectedPositions = new SparseBooleanArray();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        markingguanlian.ResultBean.DataBean.RelationvisitorBean dataBean = data.get(position);
        String avatarUrl = dataBean.getVisitor_head_img();
        Glide.with(context)
                .load(avatarUrl)
                .into(viewHolder.avatarView);


        // When baobei_type is null, grayView keeps whatever visibility the recycled holder had,
        // and the avatar is left without a click listener below.
        baobei_type = dataBean.getBaobei_type();
        if (baobei_type != null) {
            if (baobei_type.equals("1")) {
                viewHolder.grayView.setVisibility(View.VISIBLE);

            } else {
                viewHolder.grayView.setVisibility(View.GONE);
            }
        }



        // The overlay is set from stored state on every bind, because a recycled holder may still
        // show a previous row's overlay.
        if (isItemChecked(position)) {
            viewHolder.selectedView.setVisibility(View.VISIBLE);
            viewHolder.selectedView.setBackgroundResource(R.mipmap.marking_guanlian_xuanzhong);
        } else {
            viewHolder.selectedView.setVisibility(View.GONE);
        }

        //baobei_type 不为 "1" 时才可点击选择
        viewHolder.avatarView.setOnClickListener(null);
        if (baobei_type != null) {
            if (!baobei_type.equals("1")) {
                viewHolder.avatarView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cap is checked before toggling. With 29 picked, tapping an unpicked
                        // avatar makes 30. With 30 picked, any avatar tap unchecks that position,
                        // so a 31st can never be added.
                        if (getSelectedItem().size()<30) {
                            if (isItemChecked(position)) {

                                setItemChecked(position, false);
                                viewHolder.selectedView.setVisibility(View.GONE);
                                selectedCount = getSelectedItem().size();
                                selectedText.setText("已选择：" + selectedCount + "人");
                            } else {
                                setItemChecked(position, true);
                                viewHolder.selectedView.setVisibility(View.VISIBLE);
                                viewHolder.selectedView.setBackgroundResource(R.mipmap.marking_guanlian_xuanzhong);
                                selectedCount = getSelectedItem().size();
                                selectedText.setText("已选择：" + selectedCount + "人");

                            }
                        }else {
                            setItemChecked(position, false);
                            viewHolder.selectedView.setVisibility(View.GONE);
                            selectedCount = getSelectedItem().size();
                            selectedText.setText("已选择：" + selectedCount + "人");
                        }
                    }
                });
            }
        }
        // Tapping the overlay always unchecks the row, even at the cap, and then refreshes the
        // count the same way.
        viewHolder.selectedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.selectedView.setVisibility(View.GONE);
                setItemChecked(position, false);

                selectedCount = getSelectedItem().size();
                selectedText.setText("已选择：" + selectedCount + "人");
            }
        });

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so that RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.marking_guanilan_item, viewGroup, false);

        return new ViewHolder(itemView);
    }
}
