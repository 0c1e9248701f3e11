/*
 * Full-screen-style dialog that can't be cancelled and shows one image loaded from fissionImg. One
 * button downloads and saves that same image, and the other only closes the dialog. The views are
 * looked up in onCreate after the layout is set.
 */
package com.meldazo.mendian.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.DonwloadSaveImg;

public class FissionCodeDialog extends Dialog implements View.OnClickListener {

    private String userPhone;
    private Context mContext;
    private String fissionImg;
    private ImageView iv_cancel,imageview;
    private Button btn_wechat;
    private TextView tv_logout;
    private Button btn_baocun;

    /**
     * The theme id sets the dialog style, and fissionImg is both the image shown and the one
     * saved.
     */
    public FissionCodeDialog(Context context, String fissionImg, int themeResId) {
        super(context,themeResId);
        this.mContext = context;
        this.fissionImg = fissionImg;
    }

    /**
     * This constructor sets no image source, so fissionImg stays null.
     */
    public FissionCodeDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    private void initView() {
        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_cancel.setOnClickListener(this);
        imageview = (ImageView) findViewById(R.id.imageview);
        // Shows the default head icon as the placeholder while the image loads.
        GlideTools.init(mContext).displaypic(imageview,fissionImg,R.mipmap.icon_default_head_view);
        btn_baocun = (Button) findViewById(R.id.btn_baocun);
        btn_baocun.setOnClickListener(this);
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_baocun:
                // 保存图片
                DonwloadSaveImg.donwloadImg(mContext, fissionImg);
                dismiss();
                break;

            case R.id.iv_cancel:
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
        // initView has to follow setContentView, because findViewById finds nothing until the
        // layout is inflated.
        setContentView(R.layout.dialog_fission_code);
        setCanceledOnTouchOutside(false);
        // The back key can't close it either, so the save and cancel buttons are the only ways
        // out.
        setCancelable(false);
        initView();
    }
}
