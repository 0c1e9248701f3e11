package com.meldazo.mendian.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked photos in place before they are uploaded as Base64.
 */
public class ImageCompressUtils {
    private static final int MAX_SIDE = 1280;
    private static final int MAX_BYTES = 200 * 1024;

    /**
     * Rewrites the image file as a JPEG of at most 1280 px on its longer side, lowering the
     * quality until it is under 200 KB (or quality 20). A file that cannot be decoded is left.
     */
    public static void compressBmpToFile(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
        if (bitmap == null) {
            return;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, bitmap.getWidth() * MAX_SIDE / longer),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / longer), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 20) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try (FileOutputStream file = new FileOutputStream(path)) {
            out.writeTo(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
        bitmap.recycle();
    }
}
