/*
 * Extends the voucher photo grid with an editable switch. When editing is on, the count and
 * binding are the parent's. When it is off, the grid shows exactly the images set, with no extra
 * cell, and hides every delete button.
 */
package com.meldazo.mendian.ordermodular.adapter;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 凭证截图适配（快速开单）：与 PhotoVoucherAdapter 相同，只是不可编辑时没有添加格和删除按钮
 */
public class PhotoVoucherAdaptertwo extends PhotoVoucherAdapter {
    /**
     * This is a separate reference to the list last passed to setList, because the non-editable
     * count reads it directly. Until setList is called it is empty, so the non-editable count is
     * 0.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private boolean isbianji = true;

    public PhotoVoucherAdaptertwo(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    public void setList(List<LocalMedia> list) {
        // The parent gets the list first so its own count and binding stay in step with the copy
        // kept here.
        super.setList(list);
        this.list = list;
    }

    /**
     * Changing this does not refresh the grid, so the caller must notify the adapter after
     * switching modes.
     */
    public void setIsbianji(boolean isbianji) {
        this.isbianji = isbianji;
    }

    @Override
    public int getItemCount() {
        // In non-editable mode, three images give a count of 3, which drops the extra cell the
        // parent's count can include.
        return isbianji ? super.getItemCount() : list.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (!isbianji) {
            // This runs after the parent has bound the cell, so it overrides whatever visibility
            // the parent gave the delete layout.
            holder.deleteLayout.setVisibility(View.GONE);
        }
    }
}
