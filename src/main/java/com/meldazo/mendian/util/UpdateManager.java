/*
 * Downloads the APK on a background thread and posts progress and the outcome to the main thread
 * through the handler. It saves the file in the app's external downloads folder, or in the cache
 * folder when that folder is unavailable. On success the dialog closes and the installer opens
 * through a FileProvider uri; on any exception a toast is shown instead. checkUpdateDownload is
 * the only entry point, and it shows a dialog, so it must be called on the main thread.
 */
package com.meldazo.mendian.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包并打开安装界面，下载时显示进度。
 */
public class UpdateManager {
    /**
     * Must match a FileProvider authority declared for the app, or getUriForFile throws.
     */
    private static final String AUTHORITY = "com.meldazo.mendian.fileprovider";
    private final Context mContext;
    private final String apkUrl;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProgressDialog progressDialog;

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    public void checkUpdateDownload() {
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setTitle("正在下载新版本");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        // Not cancelable, so the user cannot close the dialog while the download runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        File dir = mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The name is fixed, so each download overwrites the previous file.
        final File apk = new File(dir == null ? mContext.getCacheDir() : dir, "app-release-latest.apk");
        new Thread(() -> {
            try {
                download(apk);
                handler.post(() -> {
                    dismiss();
                    install(apk);
                });
            } catch (Exception e) {
                handler.post(() -> {
                    dismiss();
                    ToastUtils.showToast(mContext, "下载失败，请稍后重试");
                });
            }
        }).start();
    }

    private void download(File apk) throws Exception {
        HttpURLConnection conn = (HttpURLConnection) new URL(apkUrl).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
            // This is -1 when the server sends no length, and then the progress bar stays at 0.
            int total = conn.getContentLength();
            byte[] buf = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long so that done * 100 cannot overflow on large files; 3 MB of 12
                    // MB gives 25.
                    final int progress = (int) (done * 100 / total);
                    handler.post(() -> progressDialog.setProgress(progress));
                }
            }
        } finally {
            conn.disconnect();
        }
    }

    private void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()
                && !(mContext instanceof Activity && ((Activity) mContext).isFinishing())) {
            progressDialog.dismiss();
        }
    }

    private void install(File apk) {
        Uri uri = FileProvider.getUriForFile(mContext, AUTHORITY, apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK lets a context that is not an Activity start the installer, and the grant lets
        // the installer read the provider uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
