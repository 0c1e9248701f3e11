/*
 * Shows member rows with an avatar, phone number, name and check icon, and each tap toggles that
 * row's selection on its own. The status string of each ZyGroupListBeanData, "1" for selected, is
 * changed in place and written back through ZyGroupListDao at once. The NumListener receives the
 * full list on every bind and after each tap, and is asked to refresh after each tap. Nothing here
 * limits how many rows can be selected.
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
import com.meldazo.base.db.ZyGroupListBeanData;
import com.meldazo.base.db.ZyGroupListDao;
import com.meldazo.base.util.GlideTools;
import com.meldazo.base.util.WidgetTools;
import com.meldazo.personnel.R;

import java.util.List;

public class PersonnelSelectAdaptertwo extends RecyclerView.Adapter<PersonnelSelectAdaptertwo.FromViewHolder> {

    /**
     * Entries are mutated in place, so the caller holding this list sees the new statuses.
     */
    private List<ZyGroupListBeanData> mDatas;

    private Context mContext;

    NumListener numListener;

    private ZyGroupListDao zyGroupListDao;

    TextView titleView;

    private String selectType = "2";

    /**
     * Builds its own ZyGroupListDao, which the click handlers use to persist each toggle.
     */
    public PersonnelSelectAdaptertwo(List<ZyGroupListBeanData> mDatas, Context context, TextView titleView) {
        this.mDatas = mDatas;
        this.mContext = context;
        this.titleView = titleView;
        zyGroupListDao = new ZyGroupListDao(context);
    }


    // 存在就是取消，不在就是选取
    private void cancalchoose(int position) {

        // Clears the row and persists that same object, so the stored row matches the screen.
        mDatas.get(position).setSelectstuta("0");
        ZyGroupListBeanData tbLabelModelData = mDatas.get(position);
        zyGroupListDao.updateData(tbLabelModelData);
    }

    /**
     * Sets the row to "1" and saves it; queryAll runs only to log how many rows are stored.
     */
    private void selecttrue(int position) {
        mDatas.get(position).setSelectstuta("1");
        ZyGroupListBeanData tbLabelModelData = mDatas.get(position);

        zyGroupListDao.updateData(tbLabelModelData);
        Log.e("数据的个数==", zyGroupListDao.queryAll().size() + "");
    }

    /**
     * True only for the exact string "1"; any other status reads as not selected.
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
        // The default head drawable is passed together with the row's avatar URL.
        GlideTools.init(mContext).displaypic(holder.avatarView, mDatas.get(position).getUser_head(), R.mipmap.icon_default_head_view);
        WidgetTools.setTextfive(holder.phoneView, "", mDatas.get(position).getPhone_number());
        WidgetTools.setTextfive(holder.nameView, "", mDatas.get(position).getUser_name());

        // The icon is set in both branches because a recycled holder keeps the previous row's
        // image.
        if (mDatas.get(position).getSelectstuta().equals("1")) {
            holder.selectIcon.setImageResource(R.drawable.marking_cheched);
        } else {
            holder.selectIcon.setImageResource(R.drawable.marking_check);
        }

        // Called on each bind, so a listener must be registered before the first bind.
        numListener.sennum(mDatas);
        holder.removeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plain toggle: a checked row becomes "0" and an unchecked one becomes "1", with
                // no effect on other rows. For example, tapping rows 0 and 2 leaves both selected.
                if (IsSelecet(position)) {
                    cancalchoose(position);
                } else {
                    selecttrue(position);
                }
                // No notify call happens here, so the listener's refresh is what must redraw the
                // check icons.
                numListener.refresh();
                numListener.sennum(mDatas);
            }
        });

    }

    @Override
    public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View view = layoutInflater.inflate(R.layout.activity_select_item_three, parent, false);

        FromViewHolder formViewHolder = new FromViewHolder(view);
        return formViewHolder;
    }

    class FromViewHolder extends RecyclerView.ViewHolder {
        CircleImageView avatarView;
        TextView phoneView;
        ImageView selectIcon;
        TextView nameView;
        RelativeLayout removeLayout;

        public FromViewHolder(View itemView) {
            super(itemView);
            avatarView = (CircleImageView) itemView.findViewById(R.id.iv_default_image);
            phoneView = (TextView) itemView.findViewById(R.id.tv_into_time_value);
            selectIcon = (ImageView) itemView.findViewById(R.id.select_iv);
            nameView = (TextView) itemView.findViewById(R.id.tv_name_value);
            removeLayout = (RelativeLayout) itemView.findViewById(R.id.rl_remove);
        }
    }

    public interface NumListener {
        public void sennum(List<ZyGroupListBeanData> datas);

        public void refresh();
    }
}
