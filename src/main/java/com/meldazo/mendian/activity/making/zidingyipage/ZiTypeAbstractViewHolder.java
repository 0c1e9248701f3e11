/*
 * Common base for question-row holders, so one adapter can bind any question type through
 * bindHolder. The base bindHolder does nothing, and the subclasses shown override it to draw a
 * title and an option grid.
 */
package com.meldazo.mendian.activity.making.zidingyipage;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;
import com.meldazo.mendian.module.marking.TrackLabel;

/**
 * @Description: 绑定
 */

public abstract class ZiTypeAbstractViewHolder  extends RecyclerView.ViewHolder{

    public ZiTypeAbstractViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void bindHolder( TrackLabel.ResultBean.DataBean bean, int position , Context mContext, MarKQuestionItemviewOnClickListener markOnClickListener){
    }
}
