/*
 * Bottom-anchored, full-width dialog offering three clickable areas and a cancel row. Three
 * booleans passed at construction decide whether two ImageViews and one LinearLayout are shown.
 * The flags are stored by the constructor and applied only in initView, which onCreate calls after
 * inflating qiangdan_dialog. Each clickable area forwards to one OnCloseListener method and then
 * dismisses.
 */
package com.meldazo.mendian.activity.making.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldazo.mendian.R;

/**
 * 抢单提示
 */
public class QiangDanDialog extends Dialog implements View.OnClickListener {

    private Context mContext;
    private TextView bt_draining_kehu;
    private RelativeLayout rl_tv_kaidan;
    private RelativeLayout rl_tv_uploadAvatar;
    private TextView tv_cancel;
    private ImageView img_hongdian_bg;
    private ImageView img_hongdian_kai;
    /**
     * False by default, so the one-argument constructor hides all three views.
     */
    private boolean ishide=false;
    private boolean ishidetwo=false;
    private boolean ishidethree=false;
    private LinearLayout ly_kaidan;
    private OnCloseListener listener;


    public interface OnCloseListener{
        void kaidanonClick();
        void phoneClick();
        void uploadAvatar();
    }

    public QiangDanDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    /**
     * The flag order matters: ishide drives img_hongdian_bg, ishidetwo drives img_hongdian_kai and
     * ishidethree drives ly_kaidan.
     */
    public QiangDanDialog(Context context, int theme,boolean ishide,boolean ishidetwo,boolean ishidethree, OnCloseListener listener) {
        super(context, theme);
        this.mContext = context;
        this.listener = listener;
        this.ishide=ishide;
        this.ishidetwo=ishidetwo;
        this.ishidethree=ishidethree;
    }

    private void initView() {

        bt_draining_kehu = (TextView) findViewById(R.id.bt_draining_kehu);
        bt_draining_kehu.setOnClickListener(this);
        // Click handlers sit on the RelativeLayout containers, so a tap anywhere inside each
        // container counts.
        rl_tv_kaidan = (RelativeLayout) findViewById(R.id.rl_tv_kaidan);
        rl_tv_kaidan.setOnClickListener(this);
        rl_tv_uploadAvatar = (RelativeLayout) findViewById(R.id.rl_tv_uploadAvatar);
        rl_tv_uploadAvatar.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        img_hongdian_bg= (ImageView) findViewById(R.id.img_hongdian_bg);
        img_hongdian_kai= (ImageView) findViewById(R.id.img_hongdian_kai);
        ly_kaidan= (LinearLayout) findViewById(R.id.ly_kaidan);
        // True gives VISIBLE; false gives GONE, which also frees the view's space in the layout.
        // Example: flags (true, false, false) show only img_hongdian_bg, while img_hongdian_kai
        // and ly_kaidan take no space.
        if(ishide){
            img_hongdian_bg.setVisibility(View.VISIBLE);
        }else{
            img_hongdian_bg.setVisibility(View.GONE);
        }
        if(ishidetwo){
            img_hongdian_kai.setVisibility(View.VISIBLE);
        }else{
            img_hongdian_kai.setVisibility(View.GONE);
        }
        if(ishidethree){
            ly_kaidan.setVisibility(View.VISIBLE);
        }else{
            ly_kaidan.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // bt_draining_kehu calls phoneClick, rl_tv_kaidan calls kaidanonClick and
        // rl_tv_uploadAvatar calls uploadAvatar; each checks listener for null first, and
        // tv_cancel only dismisses.
        switch (v.getId()) {
            case R.id.bt_draining_kehu:

                if (listener != null) {
                    listener.phoneClick();
                }
                dismiss();
                break;
            case R.id.rl_tv_kaidan:

                if (listener != null) {
                    listener.kaidanonClick();
                }
                dismiss();
                break;

            case R.id.rl_tv_uploadAvatar:

                if (listener != null) {
                    listener.uploadAvatar();
                }

                dismiss();
                break;
            case R.id.tv_cancel:

                dismiss();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qiangdan_dialog);
        //按空白处不能取消
        setCanceledOnTouchOutside(false);

        // 窗口铺满宽度并置于底部
        Window window = getWindow();
        // Clearing decor padding lets the MATCH_PARENT width span the full screen.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.horizontalMargin = 0;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        // Last step, so the visibility flags act on the views of the layout just set.
        initView();
    }


}
