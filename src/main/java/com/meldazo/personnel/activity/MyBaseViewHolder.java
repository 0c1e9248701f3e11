/*
 * Adds nothing to BaseViewHolder; its constructor only passes the item view up.
 */
package com.meldazo.personnel.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {
    public MyBaseViewHolder(View view) {
        super(view);
    }
}
