/*
 * Presents a two-button prompt whose confirm button calls OnCloseListener.detemineonClick before
 * closing, while the other button only closes it. Views are looked up in onCreate after
 * setContentView, because findViewById finds nothing before a content view exists.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldazo.mendian.R;

/**
 * Description:驳回提示弹窗
 */

public class OrderBohuiDialog extends Dialog implements View.OnClickListener{

    private Button mNavigateBohuiBtn, mDetemineBohuiBtn;

    private OnCloseListener listener;
    private Context mContext;

    /**
     * Sets the listener here; the one-argument constructor leaves it null, so confirm then just
     * dismisses.
     */
    public OrderBohuiDialog(Context context, int theme, OnCloseListener listener){
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    public OrderBohuiDialog(Context context){
        super(context);
        this.mContext = context;
    }

    public interface OnCloseListener{
        void detemineonClick();
    }

    private void initView(){
        mNavigateBohuiBtn = findViewById(R.id.btn_bohui_navigate);
        mNavigateBohuiBtn.setOnClickListener(this);
        mDetemineBohuiBtn = findViewById(R.id.btn_bohui_detemine);
        mDetemineBohuiBtn.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_bohui_dialog);
        // Outside taps are ignored, but the back key still cancels without invoking the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_bohui_navigate:
                dismiss();
                break;
            case R.id.btn_bohui_detemine:
                // The callback runs before dismiss, while the dialog is still showing.
                if(listener != null){
                    listener.detemineonClick();
                }
                dismiss();
                break;
        }
    }
}
