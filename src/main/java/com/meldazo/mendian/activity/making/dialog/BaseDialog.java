/*
 * Full-width dialog built around one content view that also acts as its close button. The
 * three-argument constructor installs the view and its listener, show stretches the window to the
 * display width, and onClick dismisses while isDismiss is true.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

public class BaseDialog extends Dialog implements View.OnClickListener {

    /**
     * 是否允许点击外部的时候关闭
     */
    private boolean isDismiss = true;
    protected Context activityContext;
    private View view;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public BaseDialog(Context context, View view, int themeResId) {
        super(context, themeResId);
        this.activityContext = context;
        this.view = view;
        this.view.setOnClickListener(this);
        this.setContentView(view);
    }

    /**
     * 点击外部的时候是否可以取消，以免出错
     *
     * @param isDismiss
     */
    public void clickOutsideDismiss(boolean isDismiss) {
        // Read only by onClick, so it governs taps on the content view, not touches outside the
        // window.
        this.isDismiss = isDismiss;
    }

    @Override
    public void show() {
        super.show();
        //设置dialog的宽高
        Display d = ((Activity)activityContext).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值

        p.width = d.getWidth();

        getWindow().setAttributes(p); // 设置生效
    }

    @Override
    public void onClick(View v) {
        if (isDismiss) {
            dismiss();
        }
    }
}
