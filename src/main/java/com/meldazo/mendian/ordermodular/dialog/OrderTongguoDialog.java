/*
 * Shows a two-button confirmation in which btn_detemine calls OnCloseListener.detemineonClick and
 * then closes the dialog, while btn_navigate only closes it. Its layout and views are set up in
 * onCreate, so the buttons exist only after the dialog is first shown.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldazo.mendian.R;

/**
 * Description:订单通过 弹窗
 */

public class OrderTongguoDialog extends Dialog implements View.OnClickListener{

    private Button mNavigateBtn;
    private Button mDetemineBtn;

    private OnCloseListener listener;
    private Context mContext;

    public OrderTongguoDialog(Context context, int theme, OnCloseListener listener){
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * Leaves listener null, so the confirm button then only dismisses.
     */
    public OrderTongguoDialog(Context context){
        super(context);
        this.mContext = context;
    }

    public interface OnCloseListener{
        void detemineonClick();
    }

    private void initView(){

        // order_shenhe_dialog must contain btn_navigate and btn_detemine; otherwise findViewById
        // returns null and the next setOnClickListener call throws.
        mNavigateBtn = findViewById(R.id.btn_navigate);
        mNavigateBtn.setOnClickListener(this);
        mDetemineBtn = findViewById(R.id.btn_detemine);
        mDetemineBtn.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_shenhe_dialog);
        // Outside taps are ignored, but the back key still cancels without a callback.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_navigate:
                dismiss();
                break;
            case R.id.btn_detemine:
                if(listener != null){
                    listener.detemineonClick();
                }
                dismiss();
                break;
        }
    }
}
