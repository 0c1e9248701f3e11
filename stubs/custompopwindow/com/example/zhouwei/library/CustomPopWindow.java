// Stand-in for CustomPopWindow 2.x (zhouwei; not served by any registry): a PopupWindow built from
// a view, focusable and closed by a touch outside.
package com.example.zhouwei.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * The builder ignores its context and keeps only the view and a size that defaults to
 * wrap_content. The constructor passes both to one PopupWindow, which dissmiss closes.
 */
public class CustomPopWindow {
    private final PopupWindow popupWindow;

    private CustomPopWindow(PopupWindowBuilder builder) {
        popupWindow = new PopupWindow(builder.view, builder.width, builder.height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
    }

    public CustomPopWindow showAsDropDown(View anchor, int xOff, int yOff) {
        popupWindow.showAsDropDown(anchor, xOff, yOff);
        return this;
    }

    public void dissmiss() {
        popupWindow.dismiss();
    }

    public static class PopupWindowBuilder {
        private View view;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public PopupWindowBuilder(Context context) {
        }

        public PopupWindowBuilder setView(View view) {
            this.view = view;
            return this;
        }

        public PopupWindowBuilder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopWindow create() {
            return new CustomPopWindow(this);
        }
    }
}
