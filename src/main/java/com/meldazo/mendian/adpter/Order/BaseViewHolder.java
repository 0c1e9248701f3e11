/*
 * Generic holder whose subclasses look up their views in initView2, which the constructor calls,
 * and fill them for each item in bindView.
 */
package com.meldazo.mendian.adpter.Order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {
    protected BaseViewHolder(View itemView) {
        super(itemView);
        initView2(itemView);
    }

    protected abstract void initView2(View itemView);
    public abstract void bindView(E e,int position);
}
