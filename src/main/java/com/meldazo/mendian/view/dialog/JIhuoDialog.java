/*
 * Bottom-anchored, full-width dialog that shows an account balance and offers three option rows
 * plus cancel. Each option row calls its OnCloseListener method, if one is set, and then
 * dismisses, while cancel only dismisses. With the one-argument constructor, listener and
 * money_sum stay null, so the rows act as plain close buttons.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.meldazo.mendian.R;

/**
 * 弹出dialog
 */
public class JIhuoDialog extends Dialog {

    private Context mContext;
    /**
     * Balance text for tv_new_over, shown as given without formatting.
     */
    private String money_sum;
    private RelativeLayout rl_cf_00;
    private RelativeLayout rl_wx;
    private RelativeLayout rl_zhifubao;
    private TextView tv_huodongxiaxian;
    private TextView tv_shujutongji;
    private TextView tv_cancel;
    private TextView tv_new_over;

    public JIhuoDialog(@NonNull Context context) {

        super(context);
        this.mContext = context;
    }

    private void initView() {

        rl_cf_00 = findViewById(R.id.rl_cf_00);
        rl_wx = findViewById(R.id.rl_wx);
        rl_zhifubao = findViewById(R.id.rl_zhifubao);

        tv_huodongxiaxian = findViewById(R.id.tv_huodongxiaxian);
        tv_shujutongji = findViewById(R.id.tv_shujutongji);
        tv_new_over = findViewById(R.id.tv_new_over);

        // String concatenation, so a null money_sum shows as the literal text "null" after the
        // label.
        tv_new_over.setText("账户余额："+money_sum);

        tv_cancel = findViewById(R.id.tv_cancel);

        rl_cf_00.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The null check lets the dialog work without a listener; the callback runs before
                // dismiss.
                if (listener!=null) listener.EditClick();
                dismiss();
             }
        });

        //活动
        rl_wx.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener!=null) listener.activityClick();
                dismiss();

            }
        });

        //数据统计
        rl_zhifubao.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener!=null) listener.DataClick();
                dismiss();

            }
        });

        //取消
        tv_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jihuo_dialog);

        setCanceledOnTouchOutside(false);//外部点击不取消
        //获取Dialog所在的窗体
        Window window = this.getWindow();
        //设置Dialog内容与屏幕间隙
        //除第一个外，其他为上右下间隙
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗体的属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度填满全屏
        /**
         * 设置窗口的水平间隔，相对于屏幕宽度的百分比。百分比，范围是0到1，
         * 默认值为0.05表示默认使用的窗口水平边距是屏幕宽度的5%，如果您想使窗口水平边缘读写，应该设置该属性值为0
         */
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        //显示在底部
        window.setGravity(Gravity.BOTTOM);

        // Called last because findViewById needs the layout set by setContentView above.
        initView();

    }

    /**
     * style is the dialog theme; listener may be null, which turns the rows into plain close
     * buttons.
     */
    public JIhuoDialog(@NonNull Context mContext, int style, String money_sum, OnCloseListener listener) {
        super(mContext,style);
        this.mContext = mContext;
        this.listener = listener;
        this.money_sum = money_sum;

    }

    private OnCloseListener listener;

    /**
     * EditClick maps to rl_cf_00, activityClick to rl_wx and DataClick to rl_zhifubao.
     */
    public interface OnCloseListener {

        void EditClick();

        void activityClick();

        void DataClick();
    }


}
