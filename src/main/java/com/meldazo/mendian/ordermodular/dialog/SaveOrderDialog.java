/*
 * Shows a two-button prompt in which btn_save_detemine calls OnCloseListener.DetemineonClick and
 * then closes the dialog, while btn_save_navigate only closes it. Layout and button wiring happen
 * in onCreate after setContentView, so the buttons exist only once the dialog is first shown.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldazo.mendian.R;

/**
 * Description:保存草稿  弹窗
 */

public class SaveOrderDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private Button mNavigateSaveBtn,mDetemineSaveBtn;

    private OnCloseListener listener;
    private Context mContext;

    public SaveOrderDialog(Context context, int theme, OnCloseListener listener){
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * No listener is set, so confirming only dismisses.
     */
    public SaveOrderDialog(Context context){
        super(context);
        this.mContext = context;
    }

    public interface OnCloseListener{
        void DetemineonClick();
    }

    private void initView(){

        mNavigateSaveBtn = findViewById(R.id.btn_save_navigate);
        mNavigateSaveBtn.setOnClickListener(this);
        mDetemineSaveBtn = findViewById(R.id.btn_save_detemine);
        mDetemineSaveBtn.setOnClickListener(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_draf_dialog);
        // An outside tap also closes this dialog and, like the back key, skips DetemineonClick, so
        // only the confirm button triggers the callback.
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_save_navigate:
                dismiss();
                break;
            case R.id.btn_save_detemine:
                // The callback runs before dismiss, while the dialog is still showing.
                if(listener != null){
                    listener.DetemineonClick();
                }
                dismiss();
                break;
        }
    }
}
