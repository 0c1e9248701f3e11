/*
 * Base row holder for the update screen with two bind hooks whose default bodies do nothing, so a
 * subclass overrides whichever one fits its row: one takes a track-label data bean, the other an
 * Updatetimeone.
 */
package com.meldazo.mendian.activity.making.updatestate;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.activity.making.bean.Updatetimeone;
import com.meldazo.mendian.module.marking.TrackLabel;

public abstract class UpAbstractViewHolder extends RecyclerView.ViewHolder {

    public UpAbstractViewHolder(View itemView) {
        super(itemView);
    }
    //初始化客人信息
    public void bindHolder(TrackLabel.ResultBean.DataBean dataBean, int position, Context context, UpItemviewOnClickListener itemviewOnClickListener){}
    //初始化第二部分
    public void bindHoldertwo(Context context, int position, Updatetimeone updatetimeone, UpItemviewOnClickListener itemviewOnClickListener) {}

}
