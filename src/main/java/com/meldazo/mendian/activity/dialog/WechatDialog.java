/*
 * Two-button confirm dialog that can't be cancelled and reports its choice to OnShareListener.
 * Confirm only notifies the listener, while cancel notifies it and then closes the dialog.
 * onCreate inflates the layout, wires both buttons and reads the stored user phone.
 */
package com.meldazo.mendian.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;

/**
 * 微信支付和退出登录Dialog
 */

public class WechatDialog extends Dialog implements View.OnClickListener {

    private String userPhone;
    private Context mContext;

    private Button btn_wechat;
    private TextView tv_logout;
    private OnShareListener listener;

    public WechatDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor sets a listener. With the context-only one, confirm does nothing and
     * cancel just closes the dialog.
     */
    public WechatDialog(Context context, int themeResId, OnShareListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public interface OnShareListener {
        void detemineonClick();

        void backonClick();
    }

    private void initView() {
        btn_wechat = (Button) findViewById(R.id.btn_wechat);
        btn_wechat.setOnClickListener(this);
        tv_logout = (TextView) findViewById(R.id.tv_logout);
        tv_logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat:
                // 确定
                if (listener != null) {
                    // Unlike cancel, this branch leaves the dialog open. Because back press and
                    // outside taps are disabled, the listener has to dismiss it.
                    listener.detemineonClick();
                }
                break;

            case R.id.tv_logout:
                // 取消
                if (listener != null) {
                    listener.backonClick();
                }
                // The listener runs before dismiss, so it still sees the dialog as showing.
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_wechat);
        setCanceledOnTouchOutside(false);
        // The buttons are the only way to respond, since back press and outside taps are both
        // disabled.
        setCancelable(false);
        initView();
        // Reads the user phone stored under FHConfig.KEY_USER_PHONE, with an empty string as the
        // fallback argument.
        userPhone = (String) SPUtils.getSp(mContext, FHConfig.KEY_USER_PHONE, "");
    }
}
