/*
 * Shows stored visit records as a selectable list, each row with an avatar, a time text, a check
 * icon and an optional badge. Tapping a row flips its selectstuta between "1" and "0" and writes
 * the changed record back through DbRecordDao. It then calls the NumListener's refresh and sennum
 * so the host can redraw and recount. mDatas is the list passed in, so selection changes are seen
 * by whoever owns it. setNumListener must be called before the first bind, because binding calls
 * the listener unconditionally.
 */
package com.meldazo.mendian.adpter.marking;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.db.DbRecordBeanData;
import com.meldazo.base.db.DbRecordDao;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.CircleImageView;

import java.util.List;

public class AllocationAdapter extends RecyclerView.Adapter<AllocationAdapter.FromViewHolder> {
    NumListener listener;
    TextView countView;
    private List<DbRecordBeanData> mDatas;
    private Context mContext;
    private DbRecordDao dbRecordDao;
    private String selectType = "2";

    /**
     * Callback to the host. sennum receives the whole record list, not just the selected records,
     * so the receiver does its own counting. After each tap, refresh is called before sennum.
     */
    public interface NumListener {
        void sennum(List<DbRecordBeanData> dataList);
        void refresh();

    }

    public AllocationAdapter(List<DbRecordBeanData> mDatas, Context mContext, TextView countView) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.countView = countView;
        dbRecordDao = new DbRecordDao(mContext);
    }

    /**
     * Marks the record unselected in memory, then persists that same object, so the database row
     * and the list entry stay in step.
     */
    private void cancalchoose(int position) {
        mDatas.get(position).setSelectstuta("0");
        DbRecordBeanData bean = mDatas.get(position);
        dbRecordDao.updateData(bean);

    }

    /**
     * Mirrors cancalchoose but sets "1". The log line queries every record from the database to
     * print how many exist.
     */
    private void selecttrue(int position) {
        mDatas.get(position).setSelectstuta("1");
        DbRecordBeanData bean = mDatas.get(position);
        dbRecordDao.updateData(bean);
        Log.e("数据的个数==", dbRecordDao.queryAll().size() + "");
    }

    /**
     * 判断对应条目是否是已选择状态
     */
    public boolean IsSelecet(int position) {
        boolean isselect;
        // Only the exact string "1" counts as selected. "0", an empty string and any other value
        // all read as not selected.
        if (mDatas.get(position).getSelectstuta().equals("1")) {
            isselect = true;
        } else {
            isselect = false;
        }
        return isselect;
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    class FromViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatar;
        TextView diaoboView;
        TextView intoTimeView;
        ImageView selectImage;
        RelativeLayout removeLayout;

        public FromViewHolder(View itemView) {
            super(itemView);
            avatar = (CircleImageView) itemView.findViewById(R.id.iv_default_image);
            intoTimeView = (TextView) itemView.findViewById(R.id.tv_into_time_value);
            selectImage = (ImageView) itemView.findViewById(R.id.select_iv);
            removeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_remove);
            diaoboView = (TextView) itemView.findViewById(R.id.tv_if_diaobo);

        }
    }

    public void setNumListener(NumListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(FromViewHolder holder, int position) {
        GlideTools.init(mContext).displaypic(holder.avatar, mDatas.get(position).getVisitor_head_img(), R.mipmap.icon_default_head_view);
        WidgetTools.setTextfive(holder.intoTimeView, "进店时间：", mDatas.get(position).getRecord_time());
        if (!mDatas.get(position).getSelectstuta().equals("1")) {
            holder.selectImage.setImageResource(R.drawable.marking_check);
        } else {
            holder.selectImage.setImageResource(R.drawable.marking_cheched);
        }
        // Runs on every bind, so sennum fires once for each row drawn, not only when the selection
        // changes.
        listener.sennum(mDatas);

        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles from the current stored state: a selected row becomes "0", and any other
                // value becomes "1".
                if (IsSelecet(position)) {
                    cancalchoose(position);
                } else {
                    selecttrue(position);
                }
                listener.refresh();
                listener.sennum(mDatas);
            }
        });

        // An empty if_diaobo hides the badge, and any other value, even whitespace, shows it. Both
        // branches set visibility, so a recycled row never keeps its old state.
        if (mDatas.get(position).getIf_diaobo().equals("")) {
            holder.diaoboView.setVisibility(View.GONE);

        } else {
            holder.diaoboView.setVisibility(View.VISIBLE);

        }


    }

    @Override
    public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.allocation_item, parent, false);
        FromViewHolder holder = new FromViewHolder(view);
        return holder;
    }


}
