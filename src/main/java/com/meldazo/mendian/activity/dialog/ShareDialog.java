/*
 * Bottom-sheet share picker with chat-contact, feed-post, short-video app, QR code and cancel
 * options. The three platform options go to OnCloseListener, while the QR option opens a
 * FissionCodeDialog showing fissionImg. Each option closes this sheet afterwards. onCreate sets up
 * a full-width bottom window and then connects the option views.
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

public class ShareDialog extends Dialog implements View.OnClickListener {

    private LinearLayout code_ll;
    private LinearLayout mWechatShare, douyin_friend;
    private LinearLayout mWechatFriend;
    private TextView shareCancel;

    private Context mContext;
    private OnCloseListener listener;
    private String fissionImg;

    /**
     * fissionImg is kept only so it can be passed to the QR dialog.
     */
    public ShareDialog(Context context, String fissionImg, int themeResId, OnCloseListener listener) {
        super(context,themeResId);
        this.mContext = context;
        this.listener = listener;
        this.fissionImg = fissionImg;
    }

    public ShareDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * One callback for each sharing platform; the QR and cancel options don't go through the
     * listener.
     */
    public interface OnCloseListener {
        void wechatClick();

        void wechatCircleonClick();

        void douyinonClick();
    }

    private void initView() {
        mWechatShare = (LinearLayout) findViewById(R.id.wechat_share_ll);
        mWechatShare.setOnClickListener(this);
        mWechatFriend = (LinearLayout) findViewById(R.id.wechat_friend_ll);
        mWechatFriend.setOnClickListener(this);
        douyin_friend = (LinearLayout) findViewById(R.id.douyin_friend_ll);
        douyin_friend.setOnClickListener(this);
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

            case R.id.douyin_friend_ll:
                // 抖音
                if (listener != null) {
                    // Like the other platform branches, it calls the listener only when one was
                    // given, and closes the sheet either way.
                    listener.douyinonClick();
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
        setContentView(R.layout.share_dialog);
        // Outside taps are ignored, but the back key can still close the sheet.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        // BOTTOM gravity combined with MATCH_PARENT width and zero padding anchors the sheet flush
        // along the bottom edge.
        window.setGravity(Gravity.BOTTOM);
        initView();

    }
}
