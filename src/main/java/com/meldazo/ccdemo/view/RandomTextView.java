package com.meldazo.ccdemo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Random;

/**
 * A number that rolls in: start() shows random digits of the text's length for a while, then the
 * text itself. setPianyilian sets how many rounds (of 10 frames) it rolls.
 */
public class RandomTextView extends AppCompatTextView {
    private static final long FRAME = 50;
    private final Random random = new Random();
    private int pianyilian = 1;
    private int frames;
    private CharSequence finalText;

    private final Runnable roll = new Runnable() {
        @Override
        public void run() {
            if (frames-- <= 0) {
                setText(finalText);
                return;
            }
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < finalText.length(); i++) {
                sb.append(Character.isDigit(finalText.charAt(i)) ? (char) ('0' + random.nextInt(10)) : finalText.charAt(i));
            }
            setText(sb);
            postDelayed(this, FRAME);
        }
    };

    public RandomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPianyilian(int pianyilian) {
        this.pianyilian = pianyilian;
    }

    public void start() {
        removeCallbacks(roll);
        finalText = getText().toString();
        frames = pianyilian * 10;
        post(roll);
    }
}
