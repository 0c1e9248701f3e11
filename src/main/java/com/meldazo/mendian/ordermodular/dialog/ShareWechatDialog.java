/*
 * Share dialog offering two WeChat targets and a cancel button. onCreate inflates the layout,
 * stretches the window to full screen width, then wires the clicks in initView. Each share click
 * forwards to the optional OnCloseListener and then closes the dialog; cancel only closes it.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * Description:微信分享显示
 */
public class ShareWechatDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private LinearLayout mWechatShare;
    private TextView  shareCancel;
    /**
     * Receives the share choices. It stays null when the one-argument constructor is used, and
     * then both share options only close the dialog.
     */
    private OnCloseListener listener;
    private LinearLayout  mWechatFriend;


    /**
     * Neither callback receives an argument, so the caller must already hold whatever it is going
     * to share.
     */
    public interface OnCloseListener {

        void   wechatClick();
        void   wechatCircleonClick();
    }

    public ShareWechatDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public ShareWechatDialog(Context context, int theme ,  OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener ;
    }


    private void initView() {

        mWechatShare = (LinearLayout) findViewById(R.id.wechat_share_ll);
        mWechatShare.setOnClickListener(this);
        mWechatFriend = (LinearLayout) findViewById(R.id.wechat_friend_ll);
        mWechatFriend.setOnClickListener(this);
        shareCancel = (TextView)findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(this);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_wechat_dialog);
        //点击外部不可以取消
        setCanceledOnTouchOutside(false);
        // Zero decor padding plus a MATCH_PARENT width lets the dialog span the full screen width
        // instead of the default inset width.
        Window window  = this.getWindow();
        window.getDecorView().setPadding(0,0 ,0,0);
        WindowManager.LayoutParams lp  = window.getAttributes();
        lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0.0f;
        window.setAttributes(lp);
        // Must follow setContentView, because findViewById only finds views of the inflated
        // layout; run earlier, the lookups return null and setOnClickListener throws.
        initView();
    }

    @Override
    public void onClick(View view) {
        // wechat_share_ll maps to wechatClick and wechat_friend_ll to wechatCircleonClick. The
        // callback runs before dismiss, so the dialog is still open while the listener runs.
        switch (view.getId()) {
             case  R.id.wechat_share_ll:
                    if (listener != null) {
                        listener .wechatClick();
                    }
                 dismiss();
                 break;
            case  R.id.wechat_friend_ll:
                if (listener != null) {
                    listener .wechatCircleonClick();
                }
                dismiss();
                break;
            case   R.id.share_cancel:
                dismiss();
                break;
        }
    }

}
