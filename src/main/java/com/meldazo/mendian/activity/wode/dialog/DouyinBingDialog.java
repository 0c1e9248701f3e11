/*
 * Asks for confirmation with a cancel button and a confirm button; confirm calls DetemineonClick
 * on the listener when one is set, and both buttons then dismiss the dialog.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

public class DouyinBingDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private TextView mTvtext;
    private Button mTvDetemine;
    private Button btn_quxiao;
    private OnCloseListener listener;
    private String content,dialogType="";
    public DouyinBingDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DouyinBingDialog(Context context, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
    }

    /**
     * This constructor sets no listener, so the confirm button only dismisses, just like cancel.
     */
    public DouyinBingDialog(Context context, int theme, String content) {
        super(context, theme);
        this.mContext = context;
        this.content = content;
        this.dialogType = dialogType;
    }

    /**
     * Both buttons must exist in dialog_douyin_bing, since the findViewById results are used
     * without a null check.
     */
    private void initView() {
        mTvDetemine = (Button) findViewById(R.id.btn_detemin);
        mTvDetemine.setOnClickListener(this);
        btn_quxiao = (Button) findViewById(R.id.btn_quxiao);
        btn_quxiao.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_quxiao:
                dismiss();
                break;
            case R.id.btn_detemin:
                if (listener != null) {
                    listener.DetemineonClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_douyin_bing);
        // Outside taps are ignored, so the user leaves through one of the two buttons or the back
        // key, and the back key reports nothing to the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    public interface OnCloseListener {
        void DetemineonClick();
    }
}
