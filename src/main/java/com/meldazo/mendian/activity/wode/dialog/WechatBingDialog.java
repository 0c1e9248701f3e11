/*
 * Shows a two-button confirmation dialog that touching outside it does not close. The confirm
 * button notifies the OnCloseListener, if one was given, and then dismisses; the other button only
 * dismisses. onCreate sets the layout and then binds the buttons in initView.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * //自定义dialog
 */
public class WechatBingDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Button mTvDetemine;
    private TextView mTvtext;
    private OnCloseListener listener;
    private Button btn_quxiao;
    private String dialogType = "";
    private String content;

    public WechatBingDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public WechatBingDialog(Context context, int style, OnCloseListener listener) {
        super(context, style);
        this.mContext = context;
        this.listener = listener;

    }

    /**
     * Takes no listener, so with this constructor confirm only closes the dialog.
     */
    public WechatBingDialog(Context context, int style, String content) {
        super(context, style);
        this.mContext = context;
        this.content = content;
        this.dialogType = dialogType;

    }

    /**
     * Called once per confirm tap, before dismiss.
     */
    public interface  OnCloseListener{
        void DetemineonClick();
    }
    private void initView(){
        mTvDetemine = (Button)findViewById(R.id.btn_detemin);
        mTvDetemine.setOnClickListener(this);
        btn_quxiao = findViewById(R.id.btn_quxiao);
        btn_quxiao.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Both buttons end in dismiss; only this branch reaches the listener.
            case R.id.btn_detemin:
                if (listener != null){
                    listener.DetemineonClick();
                }
                dismiss();
                break;

            case R.id.btn_quxiao:
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat_bing);
        setCanceledOnTouchOutside(false);
        // Must come after setContentView, or the button lookups return null.
        initView();
    }
}
