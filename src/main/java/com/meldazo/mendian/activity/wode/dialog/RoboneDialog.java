/*
 * Shows a confirmation dialog with three HTML-styled lines of text and two buttons. onCreate sets
 * the layout and only then calls initView, which binds the views and click listeners. Cancel just
 * dismisses, while confirm notifies the optional OnCloseListener before dismissing. Touches
 * outside the window do not close it.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * //自定义dialog
 */
public class RoboneDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private Button mDetemineBtn;
    private Button mNavigateBtn;
    private OnCloseListener listener;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private String name;

    /**
     * Leaves listener null, so with this constructor confirm only dismisses the dialog.
     */
    public RoboneDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public RoboneDialog(Context context, int style, OnCloseListener listener) {
        super(context, style);
        this.mContext = context;
        this.listener = listener;

    }

    /**
     * Fired once per confirm tap, before the dialog is dismissed.
     */
    public interface  OnCloseListener{
        void RobonenClick();
    }
    private void initView(){
        tv_1 = findViewById(R.id.tv_1);
        tv_2 = findViewById(R.id.tv_2);
        tv_3 = findViewById(R.id.tv_3);
        mNavigateBtn = (Button) findViewById(R.id.btn_cancel);
        mNavigateBtn.setOnClickListener(this);
        //确定
        mDetemineBtn = (Button)findViewById(R.id.btn_detemin);
        mDetemineBtn.setOnClickListener(this);
        // Html.fromHtml turns the font tag into a colored span, so only the wrapped phrase is
        // drawn in that color.
        tv_1.setText(Html.fromHtml("当前方案设计的模式为"+"<font color=\"#FF9494\">抢单模式</font>"));
        tv_2.setText(Html.fromHtml("抢单成功后该方案"+"<font color=\"#FF9494\">将不对其他人开放</font>"));
        tv_3.setText(Html.fromHtml("确定抢单吗？"));


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_detemin:
                // The listener is optional; without it confirm still closes the dialog.
                if (listener != null){
                    listener.RobonenClick();
                }
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.robone_dialog);
        setCanceledOnTouchOutside(false);
        // Must follow setContentView, because before it findViewById returns null and the
        // setOnClickListener calls in initView would throw.
        initView();
    }
}
