/*
 * Base RecyclerView holder that calls the subclass's initViews from its constructor, so view
 * lookups run once per holder, before bindView.
 */
package com.meldazo.personnel.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder<E> extends RecyclerView.ViewHolder {

    protected BaseViewHolder(View convertView) {
        super(convertView);
        initViews(convertView);

    }

    protected abstract void initViews(View view);

    public abstract void bindView(E object, int position);
}
