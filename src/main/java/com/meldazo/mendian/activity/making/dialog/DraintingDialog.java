/*
 * Bottom-anchored, full-width dialog with three actions and a cancel row. Each action calls one
 * OnCloseListener method and then dismisses. The listener comes only from the three-argument
 * constructor, and views are wired in onCreate once the drainting_dialog layout is set.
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

public class DraintingDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView bt_draining_kehu;
    private TextView tv_kaidan;
    private TextView tv_uploadAvatar;
    private TextView tv_cancel;
    private OnCloseListener listener;

    /**
     * The method order here does not follow the row order; see onClick for which view calls which
     * method.
     */
    public interface OnCloseListener{
        void kaidanonClick();
        void phoneClick();
        void uploadAvatar();
    }

    /**
     * Listener stays null, so every tap only dismisses.
     */
    public DraintingDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DraintingDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Must follow setContentView; all four ids must exist in drainting_dialog or the
     * setOnClickListener calls fail on null.
     */
    private void initView() {

        bt_draining_kehu = (TextView) findViewById(R.id.bt_draining_kehu);
        bt_draining_kehu.setOnClickListener(this);
        tv_kaidan = (TextView) findViewById(R.id.tv_kaidan);
        tv_kaidan.setOnClickListener(this);
        tv_uploadAvatar = (TextView) findViewById(R.id.tv_uploadAvatar);
        tv_uploadAvatar.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        // Mapping: bt_draining_kehu calls phoneClick, tv_kaidan calls kaidanonClick and
        // tv_uploadAvatar calls uploadAvatar, each before dismiss; tv_cancel only dismisses.
        switch (v.getId()) {
            case R.id.bt_draining_kehu:

                if (listener != null) {
                    listener.phoneClick();
                }
                dismiss();
                break;
            case R.id.tv_kaidan://开单

                if (listener != null) {
                    listener.kaidanonClick();
                }
                dismiss();
                break;

            case R.id.tv_uploadAvatar:

                if (listener != null) {
                    listener.uploadAvatar();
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
        setContentView(R.layout.drainting_dialog);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        // 窗口铺满宽度并置于底部
        Window window = getWindow();
        // Removing the decor view padding is what lets the full width below take effect without
        // side gaps.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        // Gravity BOTTOM places the window at the bottom of the screen.
        window.setGravity(Gravity.BOTTOM);
        initView();
    }


}
