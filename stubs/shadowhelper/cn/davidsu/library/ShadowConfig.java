// Stand-in for ShadowHelper 1.x (davidsu; not served by any registry): how a view's shadowed
// background looks.
package cn.davidsu.library;

public class ShadowConfig {
    public static class Builder {
        int color, shadowColor, radius, offsetX, offsetY;
        int[] gradientColors;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setGradientColorArray(int[] colors) {
            gradientColors = colors;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }
    }
}
