/*
 * Shows a single-button message dialog whose text is the content string. Pressing the button
 * always closes it, and OnCloseListener.DetemineonClick is called first only when dialogType
 * equals "2". onCreate sets the layout, and then initView binds the button and writes the text.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class OutMoneyDialog extends Dialog implements View.OnClickListener {

    /**
     * Default value; any dialogType other than "2" makes the button only dismiss.
     */
    private String dialogType = "";

    private OnCloseListener listener;
    private Context mContext;
    private String content;

    public interface OnCloseListener {
        void DetemineonClick();
    }

    private TextView mTvDetemine;
    private TextView mTvtext;

    public OutMoneyDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public OutMoneyDialog(Context context, int theme, String content) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.dialogType = dialogType;
    }

    /**
     * Only this constructor takes a dialogType and a listener; the other two leave the listener
     * null.
     */
    public OutMoneyDialog(Context context, int theme, String content, String dialogType, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.dialogType = dialogType;
        this.listener = listener;
    }

    private void initView() {
        mTvDetemine = findViewById(R.id.tv_detemine);
        mTvDetemine.setOnClickListener(this);
        mTvtext = findViewById(R.id.tv_text);
        mTvtext.setText(content);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order_out_money);
        // An outside tap does not close it, but the back key still cancels without reaching
        // onClick.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_detemine) {
            // For example, with dialogType "2" the listener runs and then the dialog dismisses;
            // with "1" it only dismisses.
            if (dialogType.equals("2")) {
                if (listener != null) {
                    listener.DetemineonClick();
                }
                dismiss();
            } else {
                dismiss();
            }
        }
    }
}
