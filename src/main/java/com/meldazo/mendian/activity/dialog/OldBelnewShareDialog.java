/*
 * Bottom-sheet share picker whose listener receives chat-contact, feed-post and save choices. The
 * dialog closes itself after each choice or after cancel. onCreate makes the window full width and
 * bottom-aligned and then wires the option views.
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

public class OldBelnewShareDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private LinearLayout code_ll;
    private LinearLayout mWechatShare;
    private LinearLayout mWechatFriend;
    private LinearLayout save_ll;
    private TextView shareCancel;
    private OnCloseListener listener;


    /**
     * The listener set here receives every choice. The single-argument constructor leaves it null,
     * so taps only close the sheet.
     */
    public OldBelnewShareDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context,themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    public OldBelnewShareDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * All three callbacks run before the sheet is dismissed.
     */
    public interface OnCloseListener {
        void wechatClick();

        void wechatCircleonClick();

        void save();
    }

    private void initView() {
        mWechatShare = (LinearLayout) findViewById(R.id.wechat_share_ll);
        mWechatShare.setOnClickListener(this);
        mWechatFriend = (LinearLayout) findViewById(R.id.wechat_friend_ll);
        mWechatFriend.setOnClickListener(this);
        save_ll = (LinearLayout) findViewById(R.id.save_ll);
        save_ll.setOnClickListener(this);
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

            case R.id.save_ll:
                // 保存
                if (listener != null) {
                    listener.save();
                }
                dismiss();
                break;
            case R.id.share_cancel:
                // 取消
                dismiss();
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_oldbelnew_dialog);
        // Outside taps don't close the sheet, but back press still can, because setCancelable is
        // not turned off.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        // Zero decor padding plus MATCH_PARENT width let the sheet span edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Called last so that the views exist in the inflated layout.
        initView();

    }
}
