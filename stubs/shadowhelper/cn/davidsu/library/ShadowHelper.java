// Stand-in for ShadowHelper 1.x (davidsu; not served by any registry): gives a view a rounded
// background in the colour (or left-to-right gradient) with a blurred shadow around it.
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {
    public static void setShadowBgForView(View view, ShadowConfig.Builder config) {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(config));
    }

    private static class ShadowDrawable extends Drawable {
        private final ShadowConfig.Builder config;
        private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rect = new RectF();

        ShadowDrawable(ShadowConfig.Builder config) {
            this.config = config;
            shadowPaint.setColor(config.color);
            shadowPaint.setShadowLayer(config.radius, config.offsetX, config.offsetY, config.shadowColor);
            bgPaint.setColor(config.color);
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            int inset = config.radius;
            rect.set(bounds.left + inset - config.offsetX, bounds.top + inset - config.offsetY,
                    bounds.right - inset - config.offsetX, bounds.bottom - inset - config.offsetY);
            if (config.gradientColors != null && config.gradientColors.length > 1)
                bgPaint.setShader(new LinearGradient(rect.left, 0, rect.right, 0, config.gradientColors, null, Shader.TileMode.CLAMP));
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(rect, config.radius, config.radius, shadowPaint);
            canvas.drawRoundRect(rect, config.radius, config.radius, bgPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            shadowPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            shadowPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
