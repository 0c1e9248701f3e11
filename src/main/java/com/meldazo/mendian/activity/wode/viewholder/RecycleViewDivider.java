package com.meldazo.mendian.activity.wode.viewholder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider between the rows of a list. The screens that hold one only declare the field.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {
}
