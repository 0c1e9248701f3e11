/*
 * Bottom-sheet share picker with options for a chat contact, a feed post, a QR code, and cancel.
 * The two sharing choices call back into OnCloseListener, while the QR option opens a
 * FissionCodeDialog with the same image. Every choice closes this sheet afterwards. The window is
 * made full width and docked to the bottom in onCreate, before the views are wired.
 */
package com.meldazo.mendian.activity.dialog;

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

public class FissionShareDialog extends Dialog implements View.OnClickListener {

    private LinearLayout code_ll;
    private LinearLayout mWechatShare;
    private LinearLayout mWechatFriend;
    private TextView shareCancel;

    private Context mContext;
    private OnCloseListener listener;
    private String fissionImg;

    /**
     * fissionImg is not used by this dialog itself; it is passed on to the QR dialog.
     */
    public FissionShareDialog(Context context, String fissionImg, int themeResId, OnCloseListener listener) {
        super(context,themeResId);
        this.mContext = context;
        this.listener = listener;
        this.fissionImg = fissionImg;
    }

    public FissionShareDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Receives the two sharing choices; cancel and QR are handled inside the dialog.
     */
    public interface OnCloseListener {
        void wechatClick();

        void wechatCircleonClick();
    }

    private void initView() {
        mWechatShare = (LinearLayout) findViewById(R.id.wechat_share_ll);
        mWechatShare.setOnClickListener(this);
        mWechatFriend = (LinearLayout) findViewById(R.id.wechat_friend_ll);
        mWechatFriend.setOnClickListener(this);
        shareCancel = (TextView) findViewById(R.id.share_cancel);
        shareCancel.setOnClickListener(this);
        code_ll = (LinearLayout) findViewById(R.id.code_ll);
        code_ll.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wechat_share_ll:
                // 微信好友
                if (listener != null) {
                    listener.wechatClick();
                }
                dismiss();
                break;

            case R.id.wechat_friend_ll:
                // 朋友圈
                if (listener != null) {
                    listener.wechatCircleonClick();
                }
                dismiss();
                break;

            case R.id.share_cancel:
                // 取消
                dismiss();
                break;

            case R.id.code_ll:
                // 二维码
                FissionCodeDialog fissionCodeDialog = new FissionCodeDialog(mContext, fissionImg, R.style.dialog);
                fissionCodeDialog.show();
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_fission_dialog);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Clearing the decor padding and setting MATCH_PARENT let the sheet reach both screen
        // edges. Without it the default window insets would leave side margins.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Views are looked up only after setContentView and the window setup.
        initView();

    }
}
