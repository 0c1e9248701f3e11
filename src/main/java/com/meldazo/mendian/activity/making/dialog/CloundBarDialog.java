/*
 * Bottom sheet offering three rows plus cancel, laid out in onCreate and bound in initView.
 * tv_baomingkehu, tv_shujutongji and tv_zijinmingxi each call their OnCloseListener method
 * (signUpClick, DataClick, FundsClick) when a listener exists, then dismiss, and tv_cancel only
 * dismisses. The listener can be supplied only through the three-argument constructor.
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

public class CloundBarDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView tv_shujutongji;//数据统计
    private TextView tv_baomingkehu;//报名客户
    private TextView tv_zijinmingxi;//资金明细
    private TextView tv_cancel;//取消

    private OnCloseListener listener;
    public CloundBarDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CloundBarDialog(Context context, int themeResId, OnCloseListener listener){
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }


    private void initView (){
        // Runs from onCreate after setContentView, so the ids resolve inside cloundbar_dialog; an
        // id missing from that layout makes findViewById return null and the next call throw.
        tv_shujutongji = findViewById(R.id.tv_shujutongji);
        tv_shujutongji.setOnClickListener(this);
        tv_baomingkehu = findViewById(R.id.tv_baomingkehu);
        tv_baomingkehu.setOnClickListener(this);
        tv_zijinmingxi = findViewById(R.id.tv_zijinmingxi);
        tv_zijinmingxi.setOnClickListener(this);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cloundbar_dialog);
        // Touches outside no longer close the sheet, but the back key still cancels it, and that
        // path calls no listener method.
        this.setCanceledOnTouchOutside(false);// 触摸屏幕的时候，对话框不会消失
        Window window = this.getWindow();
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
        // Rows are matched by view id, and the listener runs before dismiss, so its method is
        // called while the dialog is still showing.
        switch (v.getId()){
            case R.id.tv_baomingkehu:
                if (listener!=null){
                    listener.signUpClick();
                }
                dismiss();
                break;
            case R.id.tv_shujutongji:
                if (listener!=null){
                    listener.DataClick();
                }
                dismiss();
                break;
            case  R.id.tv_zijinmingxi:
                if (listener!=null){
                    listener.FundsClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    public interface OnCloseListener {
        void signUpClick();
        void DataClick();
        void FundsClick();
    }
}
