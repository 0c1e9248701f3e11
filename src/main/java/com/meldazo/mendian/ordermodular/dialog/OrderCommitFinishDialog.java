/*
 * Shows a completion dialog in one of two modes chosen by the isShare string. Mode "0" shows the
 * money row with the given amount and hides the share button; mode "1" shows the share button and
 * hides the money row. onCreate inflates the layout, then initView finds the views, then initData
 * fills them. That order matters because initData writes to views that initView must already have
 * found. Button presses go to OnCloseListener, and the dialog then closes.
 */
package com.meldazo.mendian.ordermodular.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * Description:订单提交完成  弹窗
 */

public class OrderCommitFinishDialog extends Dialog implements View.OnClickListener {

    private Button mShare;

    private OnCloseListener listener;
    private Context mContext;
    private TextView setTvTitle;
    private LinearLayout mMoneyLl;
    private ImageView mIvClose;
    /**
     * Defaults to "0", so the one-argument constructor gives the money mode with no money value
     * set.
     */
    private String isShare = "0";
    private TextView mTvMoney;
    private String money;
    private String isReplace;

    public OrderCommitFinishDialog(Context context, int theme, String isShare, String money, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.isShare = isShare;
        this.money = money;
    }

    public OrderCommitFinishDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public interface OnCloseListener {
        void shareOnClick();

        void closeClick();
    }

    private void initView() {
        mShare = findViewById(R.id.btn_share);
        mShare.setOnClickListener(this);
        mIvClose = findViewById(R.id.iv_close);
        mIvClose.setOnClickListener(this);

        setTvTitle = findViewById(R.id.tv_two);
        mMoneyLl = findViewById(R.id.ll_money);
        mTvMoney = findViewById(R.id.tv_money);
    }

    private void initData() {
        // Only "0" and "1" change any view; any other string leaves the layout's default
        // visibility and text untouched.
        switch (isShare) {
            case "0":
                setTvTitle.setText("获得青禾平台送出的红包!");
                mShare.setVisibility(View.GONE);
                mMoneyLl.setVisibility(View.VISIBLE);
                mTvMoney.setText(money);
                break;
            case "1":
                setTvTitle.setText("分享朋友圈可获得青禾平台送出的红包！");
                mShare.setVisibility(View.VISIBLE);
                mMoneyLl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_commit_finish_dialog);
        setCanceledOnTouchOutside(false);
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                if (listener != null) {
                    listener.shareOnClick();
                }
                dismiss();
                break;
            // Closing with the icon also reports through closeClick, unlike the back key, which
            // cancels without any callback.
            case R.id.iv_close:
                if (listener != null) {
                    listener.closeClick();
                }
                dismiss();
                break;
        }
    }
}
