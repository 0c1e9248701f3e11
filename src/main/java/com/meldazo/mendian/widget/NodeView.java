package com.meldazo.mendian.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The node of a visit timeline: a dot on a vertical line that runs the height of the row.
 */
public class NodeView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public NodeView(Context context) {
        this(context, null);
    }

    public NodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        paint.setColor(Color.parseColor("#FF358EFD"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        paint.setStrokeWidth(density);
        canvas.drawLine(cx, 0, cx, getHeight(), paint);
        canvas.drawCircle(cx, Math.min(getHeight() / 2f, 12 * density), 4 * density, paint);
    }
}
