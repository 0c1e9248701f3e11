package com.meldazo.mendian.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.Glide;

/**
 * Saves posters and codes into the phone's picture gallery.
 */
public class DonwloadSaveImg {

    /**
     * Loads the picture (an http(s) address or a file path) off the main thread and saves it.
     */
    public static void donwloadImg(final Context context, final String path) {
        final Context app = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (path != null && path.startsWith("http")) {
                        bitmap = Glide.with(app).asBitmap().load(path).submit().get();
                    } else if (path != null) {
                        bitmap = BitmapFactory.decodeFile(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Bitmap result = bitmap;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        siveImg(app, result);
                    }
                });
            }
        }).start();
    }

    /**
     * Saves the bitmap to the gallery and says whether it worked.
     */
    public static void siveImg(Context context, Bitmap bitmap) {
        String uri = null;
        if (bitmap != null) {
            uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                    "meldazo_" + System.currentTimeMillis(), null);
        }
        Toast.makeText(context, uri != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
