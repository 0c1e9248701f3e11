/*
 * Shows a customer card that pops up from the bottom: the constructor stores an avatar URL and
 * text values, initView fills the avatar and three text views from them, and each of three
 * tappable rows reports to an OnCloseListener and then dismisses. onCreate must set the content
 * view before initView, since initView looks up its views by id in that layout.
 */
package com.meldazo.mendian.activity.wode.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.base.util.WidgetTools;
import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.CircleImageView;

/**
 * 问客户信息
 */
public class CusInfoDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private RelativeLayout rl_cus_03, rl_cus_04, rl_cus_05;
    private OnCloseListener listener;
    private String avatarUrl, douyinNumber, text3, text4, text5;
    private CircleImageView iv_dea_avatar;
    private TextView tv_cus_02, tv_cus_03, tv_cus_05, tv_cus_06;

    public CusInfoDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * Only this constructor supplies the values and the listener; with the one-argument
     * constructor every value is null when initView binds the views.
     */
    public CusInfoDialog(Context context, String avatarUrl, String douyinNumber, String text3, String text4, String text5, int theme, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.avatarUrl = avatarUrl;
        this.douyinNumber = douyinNumber;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    private void initView() {
        rl_cus_03 = (RelativeLayout) findViewById(R.id.rl_cus_03);
        rl_cus_03.setOnClickListener(this);
        rl_cus_04 = (RelativeLayout) findViewById(R.id.rl_cus_04);
        rl_cus_04.setOnClickListener(this);
        rl_cus_05 = (RelativeLayout) findViewById(R.id.rl_cus_05);
        rl_cus_05.setOnClickListener(this);
        iv_dea_avatar = (CircleImageView) findViewById(R.id.iv_dea_avatar);
        tv_cus_02 = (TextView) findViewById(R.id.tv_cus_02);
        tv_cus_05 = (TextView) findViewById(R.id.tv_cus_05);
        tv_cus_06 = (TextView) findViewById(R.id.tv_cus_06);
        tv_cus_03 = (TextView) findViewById(R.id.tv_cus_03);

        // The avatar falls back to icon_default_head through GlideTools; text3 and text4 go to
        // tv_cus_05 and tv_cus_06 with an empty prefix, while the douyinNumber line gets a label
        // prefix.
        GlideTools.init(mContext).displaypic(iv_dea_avatar, avatarUrl, R.mipmap.icon_default_head);
        WidgetTools.setTextfive(tv_cus_02, "抖音号：", douyinNumber);
        WidgetTools.setTextfive(tv_cus_05, "", text3);
        WidgetTools.setTextfive(tv_cus_06, "", text4);

    }
    @Override
    public void onClick(View v) {
        // Row ids map to callbacks as rl_cus_03 to copydouyin, rl_cus_04 to copyphone and
        // rl_cus_05 to phoneClick, not in the order the interface declares them.
        switch (v.getId()) {
            case R.id.rl_cus_03:
                if (listener != null) {
                    listener.copydouyin();
                }
                dismiss();
                break;
            case R.id.rl_cus_04:
                if (listener != null) {
                    listener.copyphone();
                }
                dismiss();
                break;
            case R.id.rl_cus_05:
                if (listener != null) {
                    listener.phoneClick();
                }
                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cusinfo_dialog);
        // A tap outside dismisses the dialog without any listener call, unlike the three rows.
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        //去掉窗体内边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获取对话框当前的参数值
        WindowManager.LayoutParams lp = window.getAttributes();
        // MATCH_PARENT width reaches the screen edges because the decor padding was cleared just
        // above.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //宽度
        lp.horizontalMargin = 0;
        //将属性设置给窗体
        window.setAttributes(lp);
        //设置底部弹出
        window.setGravity(Gravity.BOTTOM);
        initView();
    }

    public interface OnCloseListener {
        void phoneClick();

        void copydouyin();

        void copyphone();
    }
}
