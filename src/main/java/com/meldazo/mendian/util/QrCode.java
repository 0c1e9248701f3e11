package com.meldazo.mendian.util;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.meldazo.mendian.zxing.activity.CaptureActivity;

/**
 * Opens the QR scanner for a screen. The scan comes back to the screen's onActivityResult under
 * request code 1, its text in the "SCAN_RESULT" extra.
 */
public class QrCode {
    public static final int REQUEST_QRCODE = 1;
    private static final int REQUEST_CAMERA = 11003;
    private final Activity activity;

    public QrCode(Activity activity) {
        this.activity = activity;
    }

    /**
     * Without the camera permission it asks for it, and the user taps again once it is granted.
     */
    public void startQrCode() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(activity, "没有权限,请手动开启相机权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), REQUEST_QRCODE);
    }
}
