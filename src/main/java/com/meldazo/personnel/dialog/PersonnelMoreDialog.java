/*
 * Shows a full-width menu pinned to the bottom of the screen, with three actions and a cancel
 * entry. Each action row calls its own OnCloseListener method and then dismisses; cancel only
 * dismisses. Views are looked up in initView, which onCreate calls after setContentView so that
 * findViewById can find them.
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

public class PersonnelMoreDialog extends Dialog {

    private Context mContext;
    private OnCloseListener listener;
    private TextView bt_bianjihuodong, tv_shujutongji, tv_huodongxiaxian, tv_cancel;

    /**
     * The listener may be null; the action rows then just close the dialog.
     */
    public PersonnelMoreDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * No listener is set here, so every row only dismisses.
     */
    public PersonnelMoreDialog(Context context) {
        super(context);
        this.mContext = context;
    }


    private void initView() {
        bt_bianjihuodong = (TextView) findViewById(R.id.bt_bianjihuodong);
        tv_huodongxiaxian = (TextView) findViewById(R.id.tv_huodongxiaxian);
        tv_shujutongji = (TextView) findViewById(R.id.tv_shujutongji);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);

        // bt_bianjihuodong maps to EditClick, tv_huodongxiaxian to activityClick and
        // tv_shujutongji to DataClick, and the listener is called before dismiss.
        bt_bianjihuodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.EditClick();
                }
                dismiss();
            }
        });
        tv_huodongxiaxian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (listener != null) {
                    listener.activityClick();
                }
                dismiss();

            }
        });
        tv_shujutongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.DataClick();
                }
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
        setContentView(R.layout.personnelmore_dialog);
        // Outside touches do not close it, but the back key still can, since setCancelable keeps
        // the Dialog default.
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();

        // Clearing the decor padding and using MATCH_PARENT width makes the menu reach both screen
        // edges.
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.0f; //设置dialog横向边框的位置，这里设置为宽的百分比
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);//设置底部

        initView();

    }

    public interface OnCloseListener {
        void EditClick();

        void activityClick();

        void DataClick();
    }

}
