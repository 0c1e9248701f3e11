/*
 * Builds a horizontal row in code: a padded label with a rounded background, then a fixed 48dp
 * icon, right-aligned and vertically centred. The setters pass text, colours and the image
 * straight to those two children. The label background is a single GradientDrawable whose colour
 * changes while pressed.
 */
package com.meldazo.mendian.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of a FloatingActionMenuu: a label beside a round icon button. The whole entry takes
 * the click.
 */
public class FloatingActionButtonn extends LinearLayout {
    private final TextView label;
    private final ImageView icon;
    private final GradientDrawable labelBackground = new GradientDrawable();

    public FloatingActionButtonn(Context context) {
        this(context, null);
    }

    public FloatingActionButtonn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        // pad is 6dp; the label's vertical padding is half of that and the icon's left margin is
        // all of it.
        int pad = dp(6);
        label = new TextView(context);
        label.setPadding(dp(8), pad / 2, dp(8), pad / 2);
        labelBackground.setCornerRadius(dp(4));
        label.setBackground(labelBackground);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        LayoutParams iconParams = new LayoutParams(dp(48), dp(48));
        iconParams.leftMargin = pad;
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(icon, iconParams);
        // Clickable so the whole row, not just the icon, takes the press and the click.
        setClickable(true);
    }

    private int dp(int dp) {
        // Converts dp to pixels and truncates: at density 2.75, dp(6) is 16.5 and becomes 16.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setLabelText(String text) {
        label.setText(text);
    }

    public CharSequence getLabelText() {
        return label.getText();
    }

    public void setLabelTextColor(int color) {
        label.setTextColor(color);
    }

    /**
     * Label background when idle, pressed, and (unused here) rippling.
     */
    public void setLabelColors(int colorNormal, int colorPressed, int colorRipple) {
        // The pressed entry must come first: the empty state set matches every state, so any entry
        // after it would never be picked.
        labelBackground.setColor(new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}},
                new int[]{colorPressed, colorNormal}));
    }

    public void setImageResource(int resId) {
        icon.setImageResource(resId);
    }
}
