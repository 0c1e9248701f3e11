package com.meldazo.mendian.activity.making;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

/**
 * A vertical panel of item views: tapping it folds away all but the first item and opens them
 * again; they start open.
 */
public class FoldLayout extends LinearLayout {
    private boolean folded;

    public FoldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setOnClickListener(v -> {
            folded = !folded;
            for (int i = 1; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(folded ? View.GONE : View.VISIBLE);
            }
        });
    }

    public void addItemView(List<View> views) {
        for (View view : views) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
