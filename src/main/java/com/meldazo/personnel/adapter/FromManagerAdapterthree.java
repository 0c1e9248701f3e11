/*
 * RecyclerView adapter that lists staff records, each row showing avatar, role label, phone and
 * name in the shared personnel item layout. onCreateViewHolder inflates the row, and its holder
 * looks up the four views once; onBindViewHolder then fills them from the record at that position.
 * The list is kept by reference, so edits the caller makes to it appear once the adapter is
 * notified.
 */
package com.meldazo.personnel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.CircleImageView;
import com.meldazo.base.util.GlideTools;
import com.meldazo.personnel.R;
import com.meldazo.personnel.moudle.FromManagerBeanthree;
import com.meldazo.personnel.util.WidgetTools;

import java.util.List;

public class FromManagerAdapterthree extends RecyclerView.Adapter<FromManagerAdapterthree.FromViewHolder> {

    TextView titleText;
    private List<FromManagerBeanthree.ResultBean.DataBean> mDatas;
    private Context mContext;
    private String selectType = "2";

    public FromManagerAdapterthree(List<FromManagerBeanthree.ResultBean.DataBean> mDatas, Context mContext, TextView text) {
        this.mDatas = mDatas;
        this.mContext = mContext;
        this.titleText = text;

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the adapter can be created before any data arrives.
        return mDatas != null ? mDatas.size() : 0;

    }

    @Override
    public void onBindViewHolder(FromViewHolder holder, int position) {

        GlideTools.init(mContext).displaypic(holder.avatarImage, mDatas.get(position).getUser_head(), R.mipmap.icon_default_head_view);

        // Only position code "5" gets the 店员 label; every other code, unknown ones included, shows
        // 店长.
        if(mDatas.get(position).getPosition().equals("5")){
            WidgetTools.setTextfive(holder.positionText, "", "店员");
        }else {
            WidgetTools.setTextfive(holder.positionText, "", "店长");
        }
        WidgetTools.setTextfive(holder.phoneText, "", mDatas.get(position).getPhone_number());
        WidgetTools.setTextfive(holder.nameText, "", mDatas.get(position).getUser_name());
    }

    @Override
    public FromViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches rows itself; the parent is still
        // passed so the layout's params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_personnel_item, parent, false);
        FromViewHolder viewHolder = new FromViewHolder(view);
        return viewHolder;
    }

    class FromViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemLayout;
        TextView nameText, positionText, phoneText;
        CircleImageView avatarImage;
        ImageView badgeImage;

        public FromViewHolder(View itemView) {
            super(itemView);

            avatarImage = (CircleImageView) itemView.findViewById(R.id.iv_default_image);
            // The role text goes into the view with id tv_last_into_shop_value, so the ids do not
            // follow the field names.
            positionText = (TextView) itemView.findViewById(R.id.tv_last_into_shop_value);
            nameText = (TextView) itemView.findViewById(R.id.tv_name_value);
            phoneText = (TextView) itemView.findViewById(R.id.tv_phone);

        }
    }


}
