/*
 * Shows a two-button confirmation dialog whose text includes the given name and reports a confirm
 * press through OnCloseListener. The layout is inflated and the buttons are wired only in
 * onCreate, which runs when the dialog is first created, normally on the first show(). Until then
 * the views are not available.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * Description:提交 审核  弹窗
 */
public class CommitShenheDialog extends Dialog implements View.OnClickListener{

    private Context context;
    private TextView mNameTv;
    private Button mNavigateBtn;
    private Button mDetemineBtn;

    private OnCloseListener listener;
    private String name;

    private Context mContext;

    public interface OnCloseListener{
        void DetemineonClick();
    }
    /**
     * Only this constructor sets name and listener; the one-argument constructor leaves both null.
     */
    public CommitShenheDialog(Context context, String name, int theme, OnCloseListener listener){
        super(context,theme);
        this.mContext = context;
        this.listener = listener;
        this.name = name;
    }
    public CommitShenheDialog(Context context){
        super(context);
        this.mContext = context;
    }

    private void initView(){
        mNameTv = findViewById(R.id.tv_name);

        mNavigateBtn = findViewById(R.id.btn_navigate);
        mNavigateBtn.setOnClickListener(this);
        mDetemineBtn = findViewById(R.id.btn_detemine);
        mDetemineBtn.setOnClickListener(this);

        // name is joined as given into fixed text that ends with a comma.
        mNameTv.setText("当前单据制单人为"+name+",");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_shenhe_dialog);
        // A tap outside does not close the dialog, but the back key still can, and that path never
        // calls the listener.
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_navigate:
                dismiss();
                break;
            case R.id.btn_detemine: {
                if (listener != null) {
                    listener.DetemineonClick();
                }
                dismiss();
            }
            break;
        }
    }
}
