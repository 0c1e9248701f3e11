/*
 * Dialog that loads the image at path into imag_code through GlideTools and offers two actions.
 * close_iv just dismisses. cancel_btn dismisses, renders the store_ll layout to a bitmap and hands
 * it to DonwloadSaveImg.siveImg. init runs from onCreate after the layout is set, so the views it
 * wires exist.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.StyleRes;

import com.meldazo.mendian.R;
import com.meldazo.mendian.util.GlideTools;
import com.meldazo.mendian.widget.DonwloadSaveImg;

public class SavaDouyinPic extends Dialog implements View.OnClickListener {
    private String path;
    Context context;
    LinearLayout storeLinearLayout;

    public SavaDouyinPic(Context context, @StyleRes int themeResId, String path) {
        super(context, themeResId);
        this.path = path;
        this.context = context;
    }
    /**
     * 初始化
     */

    private void init() {
        Button buttoncancel = (Button) this.findViewById(R.id.cancel_btn);
        storeLinearLayout = (LinearLayout) this.findViewById(R.id.store_ll);
        ImageView closeImageView = (ImageView) this.findViewById(R.id.close_iv);
        ImageView codeImageView = (ImageView) this.findViewById(R.id.imag_code);

        GlideTools.init(context).displaypic(codeImageView, path, R.mipmap.ic_launcher);

        closeImageView.setOnClickListener(this);

        buttoncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // Captures store_ll, so everything inside that layout, including the loaded image,
                // ends up in the saved bitmap.
                Bitmap bitmap = takeScreenShotOfView(storeLinearLayout);
                DonwloadSaveImg.siveImg(context,bitmap);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only close_iv is routed here; the cancel button has its own listener set in init.
            case R.id.close_iv:
                dismiss();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.sava_douyin_dialog_layout);
        init();
    }
    /**
     * 截屏,将view转成图片
     * @param v
     * @return
     */
    public Bitmap  takeScreenShotOfView(View v) {
        // Builds the view's drawing cache and copies it with createBitmap, so the returned bitmap
        // outlives the cache that setDrawingCacheEnabled(false) then releases.
        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap bitmapWithoutWaterMark = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);
        return  bitmapWithoutWaterMark;
    }
}
