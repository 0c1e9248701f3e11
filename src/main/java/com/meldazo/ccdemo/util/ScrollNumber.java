package com.meldazo.ccdemo.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One digit of the discount dialog that rolls: setNumber(from, to, delay) counts from "from" to
 * "to", one step every delay milliseconds, showing the last digit of the count.
 */
public class ScrollNumber extends AppCompatTextView {
    private int current;
    private int target;
    private long delay;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            setText(String.valueOf(Math.abs(current % 10)));
            if (current != target) {
                current += current < target ? 1 : -1;
                postDelayed(this, delay);
            }
        }
    };

    public ScrollNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumber(int from, int to, long delay) {
        removeCallbacks(step);
        current = from;
        target = to;
        this.delay = delay;
        post(step);
    }
}
