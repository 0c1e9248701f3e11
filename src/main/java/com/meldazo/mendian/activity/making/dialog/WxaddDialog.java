/*
 * Shows a full-width panel anchored to the bottom of the screen. Two of its buttons report to
 * OnCloseListener through EditClick and activityClick, and a third only closes the panel; each
 * wired click ends with dismiss. onCreate sets the layout, adjusts the window and then binds the
 * views, in that order.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class WxaddDialog extends Dialog {
    private TextView bt_bianjihuodong,tv_huodongxiaxian,tv_shujutongji,tv_cancel;
    private Context mContext;
    /**
     * Null when built with the single-argument constructor, in which case the clicks only dismiss.
     */
    private OnCloseListener listener;

    public interface OnCloseListener {
        void EditClick();
        void activityClick();
    }


    public WxaddDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Uses the default dialog theme and leaves listener unset.
     */
    public WxaddDialog(Context context) {
        super(context);
        this.mContext=context;
    }
    private void initView() {
        bt_bianjihuodong=findViewById(R.id.bt_bianjihuodong);
        tv_huodongxiaxian=findViewById(R.id.tv_huodongxiaxian);
        tv_shujutongji=findViewById(R.id.tv_shujutongji);
        tv_cancel=findViewById(R.id.tv_cancel);
        bt_bianjihuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, while the dialog is still showing.
                if (listener != null)
                    listener.EditClick();
                dismiss();

            }
        });
        tv_huodongxiaxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.activityClick();
                dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixinadd_dialog); //设置布局文件
        this.setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Zero decor padding and a MATCH_PARENT width let the panel span the screen edge to edge,
        // and BOTTOM gravity anchors it to the bottom edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.horizontalMargin = 0;
        window.setAttributes(windowParams);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }
}
