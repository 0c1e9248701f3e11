/*
 * Gives the design list's two row kinds one base type, with one empty binding hook per kind.
 * Header rows override bindHoldertwo and receive the whole work bean, and photo rows override
 * bindHolder and receive one photo entry. The adapter calls only the hook that matches the row, so
 * the other hook stays a no-op.
 */
package com.meldazo.mendian.adpter.mine;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.module.mine.worksReeditBean;

public abstract class DesignAbstractViewHolder extends RecyclerView.ViewHolder{

    public DesignAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void bindHoldertwo(Context context,
                                  int position,
                              worksReeditBean.ResultBean.DataBean workDataBean,
                              DesignItemviewOnClickListener itemviewOnClickListener){}

    public void bindHolder(worksReeditBean.ResultBean.DataBean.PhotoeditorBean photoeditorbean,
                           int position,
                           Context context,
                           DesignItemviewOnClickListener itemviewOnClickListener) {
    }
}
