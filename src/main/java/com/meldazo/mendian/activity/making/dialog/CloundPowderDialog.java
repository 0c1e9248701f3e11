/*
 * Bottom-anchored, full-width dialog with three option rows and a cancel row, built like the group
 * dialog but without a task row. Each option tap forwards to one OnCloseListener callback and then
 * dismisses. Views are bound in onCreate, after setContentView, so they exist only once the dialog
 * has been shown.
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

/**
 * 补粉客户dialog
 */
public class CloundPowderDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView tv_shujutongji;
    private TextView tv_baomingkehu;
    private TextView tv_zijinmingxi;
    private TextView tv_cancel;
    private OnCloseListener listener;

    /**
     * One callback per option row, each invoked before dismiss.
     */
    public interface OnCloseListener {
        void DataClick();

        void signUpClick();

        void FundsClick();
    }

    /**
     * Without a listener every row simply closes the dialog, because onClick guards each callback
     * with a null check.
     */
    public CloundPowderDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CloundPowderDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Depends on cloundpowder_dialog containing all four ids; setContentView must already have
     * run.
     */
    private void initView() {

        tv_shujutongji = (TextView) findViewById(R.id.tv_shujutongji);
        tv_shujutongji.setOnClickListener(this);
        tv_baomingkehu = (TextView) findViewById(R.id.tv_baomingkehu);
        tv_baomingkehu.setOnClickListener(this);
        tv_zijinmingxi = (TextView) findViewById(R.id.tv_zijinmingxi);
        tv_zijinmingxi.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Routing is by view id: tv_baomingkehu to signUpClick, tv_shujutongji to DataClick and
        // tv_zijinmingxi to FundsClick; tv_cancel and unknown ids call no callback.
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

            case R.id.tv_cancel:
                // 取消
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloundpowder_dialog);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        // 窗口铺满宽度并置于底部
        Window window = getWindow();
        // Clearing decor padding lets the MATCH_PARENT width below span edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Called last, after the window setup, so view lookups hit the layout just set.
        initView();
    }


}
