/*
 * Shows the given name text with cancel and confirm buttons; cancel only dismisses, while confirm
 * calls RobonenClick on the listener, when present, before dismissing.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class ReviewDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private Context context;
    private TextView mNameTv;
    private Button mNavigateBtn;
    private Button mDetemineBtn;
    private String name;
    private OnCloseListener listener;

    public ReviewDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * name is the text placed in the tv view and listener receives the confirm; the one-argument
     * constructor leaves both null.
     */
    public ReviewDialog(Context context, String name, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
    }

    private void initView() {
        mNameTv = (TextView) findViewById(R.id.tv);
        mNavigateBtn = (Button) findViewById(R.id.btn_cancel);
        mNavigateBtn.setOnClickListener(this);
        mDetemineBtn = (Button) findViewById(R.id.btn_detemin);
        mDetemineBtn.setOnClickListener(this);
        mNameTv.setText(name);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_detemin:
                // The callback runs before dismiss, so listener code executes while this dialog is
                // still showing.
                if (listener != null) {
                    listener.RobonenClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.review_dialog);
        // Outside taps are ignored; closing with the back key skips RobonenClick.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public interface OnCloseListener {
        void RobonenClick();
    }
}
