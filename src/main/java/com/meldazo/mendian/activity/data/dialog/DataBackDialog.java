/*
 * A two-button confirmation dialog for leaving the share summary screen. Each button calls its
 * OnCloseListener method, if a listener was given, and then dismisses. The dialog can also be
 * cancelled with the back key or a touch outside, and then neither callback runs. The buttons are
 * looked up in onCreate, after setContentView.
 */
package com.meldazo.mendian.activity.data.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.meldazo.mendian.R;

/**
 * 数据报表弹框
 */

public class DataBackDialog extends Dialog implements View.OnClickListener {
    private Button mNavigateBtn;
    private Button mDetemineBtn;
    private Context mContext;

    /**
     * With no listener, both buttons only dismiss the dialog.
     */
    public DataBackDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DataBackDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    private void initView() {
        mNavigateBtn = (Button) findViewById(R.id.btn_back_navigate);
        mNavigateBtn.setOnClickListener(this);
        mDetemineBtn = (Button) findViewById(R.id.btn_back_detemine);
        mDetemineBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back_navigate:
                if (listener != null) {
                    listener.NevigateonClick();
                }
                dismiss();
                break;
            case R.id.btn_back_detemine:
                if (listener != null) {
                    listener.DetemineonClick();
                }
                dismiss();
                break;
        }
    }

    private Context context;
    private DataBackDialog.OnCloseListener listener;

    /**
     * Which callback saves or discards is up to the caller; ShareSummaryActivity gives these
     * buttons different meanings for its toolbar back and its hardware back.
     */
    public interface OnCloseListener {
        void DetemineonClick();

        void NevigateonClick();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_back_dialog);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        initView();
    }

}
