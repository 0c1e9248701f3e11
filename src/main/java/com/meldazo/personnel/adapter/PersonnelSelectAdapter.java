/*
 * Shows group rows with a name and a check icon and lets the user toggle their selection, keeping
 * each row's status string and its stored copy in GroupAllDao in step. With selectType "0", a tap
 * on a new row first clears every other selected row, which gives single selection; any other type
 * allows several selected rows. The NumListener gets the whole list on every bind and after every
 * tap, and after a tap it is also asked to refresh.
 */
package com.meldazo.personnel.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.CircleImageView;
import com.meldazo.base.db.GroupAllBeanData;
import com.meldazo.base.db.GroupAllDao;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.personnel.R;

import java.util.List;

public class PersonnelSelectAdapter extends RecyclerView.Adapter<PersonnelSelectAdapter.FromViewHolder> {

    /**
     * Items are changed in place, so the caller holding this list sees every selection change.
     */
    private List<GroupAllBeanData> mDatas;

    private Context mContext;

    NumListener numListener;

    private final GroupAllDao groupAllDao;

    /**
     * "0" means single selection; the constructor always overwrites this default.
     */
    private String selectType = "0";

    TextView titleView;

    public PersonnelSelectAdapter(List<GroupAllBeanData> mDatas, Context context, TextView titleView, String selectType) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.titleView = titleView;
        this.selectType = selectType;
        groupAllDao = new GroupAllDao(context);
    }


    // 存在就是取消，不在就是选取
    private void cancalchoose(int position) {
        // Marks the row unselected and persists that same object, so the stored row matches what
        // the list shows.
        mDatas.get(position).setSelectstuta("0");
        GroupAllBeanData tbLabelModelData = mDatas.get(position);
        groupAllDao.updateData(tbLabelModelData);
    }

    /**
     * Same as cancalchoose but with status "1"; the queryAll call only feeds the log line with the
     * number of stored rows.
     */
    private void selecttrue(int position) {
        mDatas.get(position).setSelectstuta("1");
        GroupAllBeanData tbLabelModelData = mDatas.get(position);
        groupAllDao.updateData(tbLabelModelData);
        Log.e("数据的个数==", groupAllDao.queryAll().size() + "");
    }


    /**
     * Only the exact string "1" counts as selected; "0" or any other value reads as unselected.
     */
    public boolean IsSelecet(int position) {
        if (mDatas.get(position).getSelectstuta().equals("1")) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setNumListener(NumListener numListener) {
        this.numListener = numListener;
    }

    @Override
    public void onBindViewHolder(FromViewHolder holder, int position) {
        WidgetTools.setTextfive(holder.nameView, "", mDatas.get(position).getGroup_name());

        if (mDatas.get(position).getSelectstuta().equals("1")) {
            holder.selectIcon.setImageResource(R.drawable.marking_cheched);
        } else {
            holder.selectIcon.setImageResource(R.drawable.marking_check);
        }

        // Runs on every bind, so setNumListener has to be called before the list is first shown.
        numListener.sennum(mDatas);
        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (IsSelecet(position)) {
                    cancalchoose(position);
                } else {
                    // Single selection: with row A selected and rows B and C not, tapping C clears
                    // A (status "0", saved) and then selects C, so only C stays checked. Tapping a
                    // checked row never reaches this branch, so that row just becomes unchecked
                    // and no row is selected.
                    if (selectType.equals("0")) {
                        for (int i = 0; i < mDatas.size(); i++) {
                            if (mDatas.get(i).getSelectstuta().equals("1")) {
                                cancalchoose(i);
                            }
                        }
                    }
                    selecttrue(position);
                }
                // The adapter calls no notify method itself, so redrawing the icons is left to the
                // listener's refresh.
                numListener.refresh();
                numListener.sennum(mDatas);
            }
        });
    }

    @Override
    public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.activity_select_item_four, parent, false);

        FromViewHolder formViewHolder = new FromViewHolder(view);
        return formViewHolder;
    }

    class FromViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView intoTimeView;
        ImageView selectIcon;
        TextView nameView;
        RelativeLayout removeLayout;

        public FromViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_default_image);
            intoTimeView = (TextView) itemView.findViewById(R.id.tv_into_time_value);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_value);
            removeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_remove);
        }
    }

    public interface NumListener {
        public void sennum(List<GroupAllBeanData> datas);

        public void refresh();
    }
}
