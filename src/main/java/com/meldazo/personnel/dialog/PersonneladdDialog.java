/*
 * Shows a full-width dialog pinned to the bottom of the screen with two action rows and a cancel
 * row. Each action row calls the optional listener and then dismisses the dialog. The cancel row
 * only dismisses. onCreate has to set the layout before initView looks up the three TextViews,
 * because findViewById only finds views from that content. Touches outside the dialog do not close
 * it.
 */
package com.meldazo.personnel.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.personnel.R;

public class PersonneladdDialog extends Dialog {
    /**
     * Stays null when the one-argument constructor is used. The action rows then just dismiss
     * without any callback.
     */
    private OnCloseListener listener;
    private Context mContext;
    private TextView tv_cancel;
    private TextView bt_bianjihuodong;
    private TextView tv_huodongxiaxian;

    public PersonneladdDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * themeResId goes to Dialog. The listener is kept for the click handlers that initView
     * attaches.
     */
    public PersonneladdDialog(Context context, int themeResId, OnCloseListener listener){
        super(context, themeResId);
        mContext = context;
        this.listener=  listener;
    }

    /**
     * 初始化View
     */
    private void initView() {
        bt_bianjihuodong = (TextView) findViewById(R.id.bt_bianjihuodong);
        tv_huodongxiaxian = (TextView) findViewById(R.id.tv_huodongxiaxian);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        bt_bianjihuodong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The callback runs before dismiss(), so the caller reacts while this dialog is
                // still showing.
                if(listener != null){
                    listener.EditClick();
                }
                dismiss();
            }
        });
        tv_huodongxiaxian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.activityClick();
                }
                dismiss();
            }
        });
        // Cancel closes the dialog without any callback, so the caller is not told about it.
        tv_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personnel_add_dialog);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        // Clearing the decor padding and setting MATCH_PARENT width with zero horizontal margin
        // stretches the content across the screen. setAttributes is what applies the changed
        // params.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0f;
        window.setAttributes(lp);
        // Gravity.BOTTOM pins the window to the lower edge of the screen.
        window.setGravity(Gravity.BOTTOM);

        // Runs after setContentView, so the lookups find the inflated rows instead of returning
        // null.
        initView();
    }


    /**
     * 关闭Diaolg的接口
     */
    public interface OnCloseListener{
        /**
         * Fired by the bt_bianjihuodong row, just before the dialog dismisses itself.
         */
        void EditClick();
        /**
         * Fired by the tv_huodongxiaxian row, also just before dismissal.
         */
        void activityClick();
    }
}
