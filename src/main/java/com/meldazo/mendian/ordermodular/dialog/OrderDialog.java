/*
 * Offers five tappable options, reports the tapped one to OnCloseListener as a string code from
 * "1" to "5", and then closes itself. onCreate inflates the layout, lets an outside tap dismiss
 * the dialog and wires all five text views to the same onClick, which maps each view id to its
 * code. The dialog passes itself to the callback so the listener can refer to it.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * Description:用于各种订单选择诱因的弹窗
 */

public class OrderDialog extends Dialog implements View.OnClickListener{

    private TextView tv_yixiang;
    private TextView tv_chengyi;
    private TextView tv_dingjin;
    private TextView tv_quankuan;
    private TextView tv_kuaisu;

    private OnCloseListener listener;
    private Context mContext;
    private String content;   //诱因类型

    public OrderDialog(Context context, int theme, OnCloseListener listener){
        super(context,theme);
        this.mContext = context;
        this.listener = listener;
    }

    public OrderDialog(Context context){
        super(context);
        this.mContext = context;
    }

    /**
     * Protected, so only subclasses or code in the same package can build one this way; no
     * listener is set, so taps just close the dialog.
     */
    protected OrderDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }

    /**
     * This constructor sets no listener, so tapping an option closes the dialog without reporting
     * a code.
     */
    public OrderDialog(Context context, int theme, String content){
        super(context, theme);
        this.mContext = context;
        this.content = content;
    }

    public interface OnCloseListener{
        void onClick(Dialog dialog, String order_type);
    }

    private void initView(){
        tv_yixiang = findViewById(R.id.tv_yixiang);
        tv_yixiang.setOnClickListener(this);
        tv_chengyi = findViewById(R.id.tv_chengyi);
        tv_chengyi.setOnClickListener(this);
        tv_dingjin = findViewById(R.id.tv_dingjin);
        tv_dingjin.setOnClickListener(this);
        tv_quankuan = findViewById(R.id.tv_quankuan);
        tv_quankuan.setOnClickListener(this);
        tv_kuaisu = findViewById(R.id.tv_kuaisu);
        tv_kuaisu.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_order);
        // Unlike the confirmation dialogs, this one closes on an outside tap, and that path
        // reports no code to the listener.
        setCanceledOnTouchOutside(true);
        initView();
    }

    @Override
    public void onClick(View v) {
        // The codes follow the order of the options: tv_yixiang gives "1", tv_chengyi "2",
        // tv_dingjin "3", tv_quankuan "4" and tv_kuaisu "5". Reordering or renumbering the cases
        // changes the values the listener receives.
        switch (v.getId()){
            case R.id.tv_yixiang:
                if(listener != null){
                    listener.onClick(OrderDialog.this,"1");
                }
                dismiss();
                break;
            case R.id.tv_chengyi:
                if(listener != null){
                    listener.onClick(OrderDialog.this, "2");
                }
                dismiss();
                break;
            case R.id.tv_dingjin:
                if(listener != null){
                    listener.onClick(OrderDialog.this, "3");
                }
                dismiss();
                break;
            case R.id.tv_quankuan:
                if(listener != null){
                    listener.onClick(OrderDialog.this,"4");
                }
                dismiss();
                break;
            case R.id.tv_kuaisu:
                if(listener != null){
                    listener.onClick(OrderDialog.this, "5");
                }
                dismiss();
                break;
        }
    }
}
