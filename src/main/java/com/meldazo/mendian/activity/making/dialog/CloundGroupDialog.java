/*
 * Shows a full-width dialog pinned to the bottom of the screen with four option rows and a cancel
 * row. Each option tap calls its own OnCloseListener callback and then closes the dialog;
 * tv_cancel only closes it. The layout, window sizing and view binding all happen in onCreate,
 * which Android runs on first show, so the TextView fields stay null until then.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class CloundGroupDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_shujutongji;
    private TextView tv_baomingkehu;
    private TextView tv_zijinmingxi;
    private TextView tv_task_detail;
    private TextView tv_cancel;
    private OnCloseListener listener;

    /**
     * Callbacks for the four option rows; each fires once per tap, before the dialog is dismissed.
     */
    public interface OnCloseListener {
        void DataClick();

        void signUpClick();

        void FundsClick();

        void TaskClick();
    }

    /**
     * Leaves listener null, so taps on option rows only dismiss the dialog.
     */
    public CloundGroupDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CloundGroupDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Must run after setContentView, because findViewById searches the inflated cloundgroup_dialog
     * layout; an id missing there would return null and fail at setOnClickListener.
     */
    private void initView() {

        tv_shujutongji = (TextView) findViewById(R.id.tv_shujutongji);
        tv_shujutongji.setOnClickListener(this);
        tv_baomingkehu = (TextView) findViewById(R.id.tv_baomingkehu);
        tv_baomingkehu.setOnClickListener(this);
        tv_zijinmingxi = (TextView) findViewById(R.id.tv_zijinmingxi);
        tv_zijinmingxi.setOnClickListener(this);
        tv_task_detail = (TextView) findViewById(R.id.tv_task_detail);
        tv_task_detail.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Each branch calls its callback first and dismisses afterwards, so the callback runs
        // while the dialog is still showing; a click from any other view id is ignored.
        switch (v.getId()) {
            case R.id.tv_baomingkehu:

                if (listener != null) {
                    listener.signUpClick();
                }
                dismiss();
                break;
            case R.id.tv_shujutongji:

                if (listener != null) {
                    listener.DataClick();
                }
                dismiss();
                break;

            case R.id.tv_zijinmingxi:

                if (listener != null) {
                    listener.FundsClick();
                }
                dismiss();
                break;

            case R.id.tv_task_detail:

                if (listener != null) {
                    listener.TaskClick();
                }

                dismiss();
                break;
            case R.id.tv_cancel:
                // 取消
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloundgroup_dialog);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        // 窗口铺满宽度并置于底部
        Window window = getWindow();
        // Removes the decor view's default padding so that the MATCH_PARENT width set below
        // reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        // Only touches outside the dialog are blocked; the back key can still cancel it, since
        // setCancelable is left at its default.
        window.setGravity(Gravity.BOTTOM);
        initView();
    }


}
