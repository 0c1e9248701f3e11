/*
 * Builds a vertical column anchored bottom-right. Its children from the layout are the entries,
 * and its last child is a round toggle made in the constructor. onFinishInflate appends the toggle
 * and closes the menu. From then on, toggle, close and a click on the toggle all go through
 * showItems, which sets the opened flag, shows or hides every other child and swaps the toggle's
 * icon.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldazo.mendian.R;

/**
 * A floating button that opens a column of FloatingActionButtonn entries above it. The entries
 * are its children in the layout; the round toggle button is added below them.
 */
public class FloatingActionMenuu extends LinearLayout {
    private final ImageView toggle;
    private boolean opened;
    /**
     * When true, an open menu eats the touches that reach the menu itself and closes when they are
     * released.
     */
    private boolean closedOnTouchOutside;

    public FloatingActionMenuu(Context context) {
        this(context, null);
    }

    public FloatingActionMenuu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.BOTTOM | Gravity.END);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
        toggle = new ImageView(context);
        toggle.setImageResource(R.mipmap.marking_add);
        toggle.setContentDescription("菜单");
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
        LayoutParams params = new LayoutParams(size, size);
        params.gravity = Gravity.END;
        toggle.setLayoutParams(params);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The toggle is added only here, after inflation, so it lands below the entries; a menu
        // built only in code never gets it.
        addView(toggle);
        showItems(false);
    }

    public void setClosedOnTouchOutside(boolean close) {
        closedOnTouchOutside = close;
    }

    public boolean isOpened() {
        return opened;
    }

    public void toggle() {
        showItems(!opened);
    }

    public void close() {
        showItems(false);
    }

    private void showItems(boolean open) {
        opened = open;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The toggle itself stays visible so the menu can be reopened.
            if (child != toggle) {
                child.setVisibility(open ? VISIBLE : GONE);
            }
        }
        toggle.setImageResource(open ? R.mipmap.marking_close : R.mipmap.marking_add);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (opened && closedOnTouchOutside) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                close();
            }
            // While the menu is open, touches not taken by an entry or the toggle are consumed, so
            // they go no further.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
