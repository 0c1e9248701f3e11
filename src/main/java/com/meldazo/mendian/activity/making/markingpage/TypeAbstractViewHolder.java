/*
 * Common base for the marking page's row holders. It only wraps the item view and offers two bind
 * entry points with empty bodies: one for question rows and one for Markquestionsone rows. A
 * subclass overrides just the one its row uses, as PicViewHolder does with bindHolder.
 */
package com.meldazo.mendian.activity.making.markingpage;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.activity.making.bean.Markquestionsone;
import com.meldazo.mendian.activity.making.bean.markquestions;
import com.meldazo.mendian.activity.making.markingpage.contract.MarKQuestionItemviewOnClickListener;

public abstract class TypeAbstractViewHolder extends RecyclerView.ViewHolder {

    public TypeAbstractViewHolder(View itemView) {
        super(itemView);
    }

    public void bindHolder(markquestions.ResultBean.DataBean data, int position,Context context, final MarKQuestionItemviewOnClickListener listener) {
    }

    public void bindHoldertwo(Context context, int mRlDesignItemPosition, Markquestionsone mRlDesignItem,
                              MarKQuestionItemviewOnClickListener listener) {

    }
}
