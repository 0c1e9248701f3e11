package com.meldazo.mendian.wheelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.List;

/**
 * A scrolling wheel of text items (the week picker) that reports the item it stops on.
 */
public class WheelView extends NumberPicker {
    private List<String> items;
    private OnItemSelectedListener listener;

    public interface OnItemSelectedListener {
        void onItemSelected(int selectedIndex, String item);
    }

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener(new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (listener != null && items != null) {
                    listener.onItemSelected(newVal, items.get(newVal));
                }
            }
        });
    }

    /**
     * Shows the items with the one at selectedIndex in the middle; the listener is not told.
     */
    public void setItems(List<String> items, int selectedIndex) {
        this.items = items;
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.toArray(new String[0]));
        setWrapSelectorWheel(false);
        setValue(Math.max(0, Math.min(selectedIndex, items.size() - 1)));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }
}
