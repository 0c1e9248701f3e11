/*
 * A share chooser that slides up from the bottom, offering WeChat, WeWork, DingTalk and a cancel
 * entry. Each tap calls the matching OnCloseListener method, if a listener was given, and then
 * dismisses, so the caller does not have to close the dialog itself. A touch outside does not
 * close it, but the default cancelable setting still lets the back key dismiss it with no
 * callback. onCreate sets the layout, stretches the window to full width with no padding, anchors
 * it to the bottom, and only then binds the four click targets.
 */
package com.meldazo.mendian.activity.data.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * 数据报表弹框
 */

public class DataShareDialog extends Dialog implements View.OnClickListener {
    private LinearLayout ll_dingding;
    private LinearLayout ll_qiyewechat;
    private LinearLayout ll_wechat;
    private TextView shareCancel;
    private Context mContext;

    /**
     * With no listener, every entry only dismisses the dialog.
     */
    public DataShareDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public DataShareDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    private void initView() {
        ll_wechat = (LinearLayout) findViewById(R.id.ll_wechat);
        ll_wechat.setOnClickListener(this);
        ll_qiyewechat = (LinearLayout) findViewById(R.id.ll_qiyewechat);
        ll_qiyewechat.setOnClickListener(this);
        ll_dingding = (LinearLayout) findViewById(R.id.ll_dingding);
        ll_dingding.setOnClickListener(this);
        shareCancel = (TextView) findViewById(R.id.tv_cancel);
        shareCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                if (listener != null) {
                    listener.wechatClick();
                }
                dismiss();
                break;
            case R.id.ll_qiyewechat:
                if (listener != null) {
                    listener.qiyewechatClick();
                }
                dismiss();
                break;
            case R.id.ll_dingding:
                if (listener != null) {
                    listener.dingdingClick();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                if (listener != null) {
                    listener.negivateClick();
                }
                dismiss();
                break;
        }
    }

    private Context context;
    private DataShareDialog.OnCloseListener listener;

    /**
     * One callback per entry; the dialog passes no data, so callers keep the content to share
     * themselves.
     */
    public interface OnCloseListener {
        void wechatClick();

        void qiyewechatClick();

        void dingdingClick();

        void negivateClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.data_share_dialog);
        setCanceledOnTouchOutside(false);
        //设置窗口的大小
        Window window = this.getWindow();
        // Clears the theme's window padding so that the MATCH_PARENT width below reaches both
        // screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        // The attributes are changed on a copy and take effect only through setAttributes, after
        // the gravity is set.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;

        window.setGravity(Gravity.BOTTOM);    //此处可以设置dialog显示的位置
        window.setAttributes(lp);
        initView();
    }

}
