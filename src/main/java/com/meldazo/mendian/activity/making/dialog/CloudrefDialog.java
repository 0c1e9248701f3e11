/*
 * Bottom sheet with three action rows and a cancel row. onCreate inflates the layout, fixes the
 * window to full width at the bottom with no padding, and only then binds the rows in initView.
 * Each action row reports to the OnCloseListener, when one was given, and then dismisses. With the
 * one-argument constructor there is no listener, so every row just closes the dialog.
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

public class CloudrefDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView bt_draining_kehu;//找客户导流
    private TextView tv_kaidan,tv_uploadAvatar,tv_cancel;//开单，上传头像，取消
    private OnCloseListener listener;
    public CloudrefDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CloudrefDialog(Context context, int themeResId, OnCloseListener listener){
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    private void initView (){
        // Must run after setContentView in onCreate; before that findViewById finds nothing and
        // setOnClickListener fails on null.
        bt_draining_kehu = findViewById(R.id.bt_draining_kehu);
        bt_draining_kehu.setOnClickListener(this);
        tv_kaidan = findViewById(R.id.tv_kaidan);
        tv_kaidan.setOnClickListener(this);
        tv_uploadAvatar = findViewById(R.id.tv_uploadAvatar);
        tv_uploadAvatar.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloudref_dialog);
        // Only outside touches are blocked; the back key still cancels, since cancelability is
        // left at its default.
        this.setCanceledOnTouchOutside(false);// 触摸屏幕的时候，对话框不会消失
        Window window = this.getWindow();
        // Clearing the decor padding and setting MATCH_PARENT lets the sheet reach both screen
        // edges; the changed attributes take effect only once setAttributes is called.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.horizontalMargin = 0f;
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.bt_draining_kehu:
                if (listener!=null){
                    listener.phoneClick();
                }
                dismiss();
                break;
            case R.id.tv_kaidan:
                if (listener!=null){
                    listener.kaidanonClick();
                }
                dismiss();
                break;
            case  R.id.tv_uploadAvatar:
                if (listener!=null){
                    listener.uploadAvatar();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void phoneClick();
        void kaidanonClick();
        void uploadAvatar();
    }
}
