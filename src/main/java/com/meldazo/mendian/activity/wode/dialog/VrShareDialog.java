/*
 * Shows a full-width share sheet pinned to the bottom of the screen, with two share rows and a
 * cancel button. onCreate sizes the window and then binds the views. Each row tap forwards to its
 * own OnCloseListener method and then dismisses, while cancel only dismisses. Touches outside the
 * window do not close it.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * //自定义dialog
 */
public class VrShareDialog extends Dialog implements View.OnClickListener{
    private Context mContext;
    private OnCloseListener listener;
    private LinearLayout mWechatFriend;
    private LinearLayout mWechatShare;
    private TextView shareCancel;

    /**
     * Leaves listener null, so with this constructor both share rows just close the dialog.
     */
    public VrShareDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public VrShareDialog(Context context, int style, OnCloseListener listener) {
        super(context, style);
        this.mContext = context;
        this.listener = listener;

    }

    /**
     * One method per share row: wechatClick for wechat_share_ll and wechatCircleonClick for
     * wechat_friend_ll.
     */
    public interface  OnCloseListener{
        void wechatClick();
        void wechatCircleonClick();
    }
    private void initView(){
        mWechatShare = (LinearLayout)findViewById(R.id.wechat_share_ll);
        mWechatShare.setOnClickListener(this);
        mWechatFriend = (LinearLayout)findViewById(R.id.wechat_friend_ll);
        mWechatFriend.setOnClickListener(this);
        shareCancel = (TextView)findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_cancel:
                dismiss();
                break;
            case R.id.wechat_share_ll:
                //微信分享
                if (listener != null){
                    listener.wechatClick();
                }
                // Dismissed after the callback returns, so the callback still runs while the
                // dialog is showing.
                dismiss();
                break;

            case R.id.wechat_friend_ll:
                //微信朋友圈分享
                if (listener != null){
                    listener.wechatCircleonClick();
                }
                dismiss();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_vr_dialog);
        setCanceledOnTouchOutside(false);
        Window win = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width makes the sheet span the screen edge to edge.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        win.setAttributes(lp);
        win.setGravity(Gravity.BOTTOM);
        // Runs after setContentView so that findViewById can find the rows.
        initView();
    }
}
