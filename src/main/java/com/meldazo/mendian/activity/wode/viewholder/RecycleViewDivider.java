package com.meldazo.mendian.activity.wode.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a list. The screens that declare one space their rows with
 * SpacesItemDecoration instead, so it draws nothing of its own.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
}
