/*
 * Scans QR codes from the live camera preview or from an image picked in the gallery. The camera's
 * lifetime follows the preview surface: it is opened in surfaceCreated and released by
 * closeCamera, which surfaceDestroyed, onScanned and onDestroy all call. Both input paths build a
 * LuminanceSource for decode, and the first non-null text goes through onScanned. onScanned sets
 * the result, opens an info page for "kaidan" callers, and finishes the activity.
 */
package com.meldazo.mendian.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldazo.mendian.R;
import com.meldazo.mendian.ordermodular.QRCodeInfoActivity;
import com.meldazo.mendian.ordermodular.QRCodeInfoYouHuiActivity;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：用 zxing 识别相机预览帧或相册图片里的二维码，文字放在 "SCAN_RESULT" 里随 RESULT_OK 返回。
 * 开单页（type "kaidan"）扫到的活动报名记录或优惠券（JSON）还会打开对应的信息页，确认后经 EventBus 交回开单页。
 */
public class CaptureActivity extends AppCompatActivity implements SurfaceHolder.Callback,
        Camera.PreviewCallback, View.OnClickListener {
    /**
     * Request code for the gallery picker; onActivityResult ignores replies that carry any other
     * code.
     */
    private static final int REQUEST_PICK_IMAGE = 2;
    private Camera camera;
    private String type;
    /**
     * Guards onScanned so the result is set and the activity finished only once, whichever path
     * decodes first.
     */
    private boolean scanned = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        // Only the value "kaidan" makes onScanned also call showScanInfo.
        type = getIntent().getStringExtra("type");
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_album).setOnClickListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open() returns null on a device with no back-facing camera. setPreviewDisplay
            // then throws, and the catch below falls back to the gallery hint.
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Releases whatever was opened before the failure and nulls the field, so later
            // closeCamera calls do nothing.
            closeCamera();
            Toast.makeText(this, "无法打开相机，请从相册选择二维码", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        closeCamera();
    }

    /**
     * Each preview frame is tried until one holds a code.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Preview frames default to NV21, whose first width*height bytes are the luminance plane
        // that PlanarYUVLuminanceSource reads. The whole frame is the crop, with no mirroring; a
        // 1280x720 preview, for example, gives 921600 luminance bytes.
        Camera.Size size = camera.getParameters().getPreviewSize();
        String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                size.width, size.height, false));
        // A null result means this frame held no readable code, so the next frame is tried.
        if (text != null) {
            onScanned(text);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_album:
                Intent pick = new Intent(Intent.ACTION_PICK);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICK_IMAGE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other requests, a cancelled pick, and a reply that carries no image uri.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        String text = null;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                // One int per pixel; a 1080x1920 image, for example, needs 2073600 entries.
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                // RGBLuminanceSource turns the ARGB pixels into the grey values the binarizer
                // works on.
                text = decode(new RGBLuminanceSource(w, h, pixels));
            }
        } catch (Exception e) {
            // Any failure to open or decode the image leaves text null, which ends in the "not
            // recognised" toast below.
            e.printStackTrace();
        }
        if (text == null) {
            Toast.makeText(this, "未识别到二维码", Toast.LENGTH_SHORT).show();
        } else {
            onScanned(text);
        }
    }

    /**
     * TRY_HARDER trades speed for a more thorough search, and CHARACTER_SET makes byte-mode
     * content read as UTF-8. A ReaderException, which covers a code that is not found, fails its
     * checksum, or is badly formatted, becomes null.
     */
    private String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private void onScanned(String text) {
        if (scanned) {
            return;
        }
        // The camera is closed before finish so no more frames arrive, and the result is set
        // before finish so the caller receives it.
        scanned = true;
        closeCamera();
        setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", text));
        if ("kaidan".equals(type)) {
            showScanInfo(text);
        }
        finish();
    }

    /**
     * A coupon carries its ticket name; any other record is an activity sign-up. Text that is not
     * a JSON record is left to the caller, which judges the code itself.
     */
    private void showScanInfo(String text) {
        // JsonParser.parseString throws on malformed text, and getAsJsonObject throws when the
        // text is valid JSON but not an object. For example, "12345" parses as a number and then
        // fails; both errors are runtime exceptions, so such text opens no page.
        JsonObject record;
        try {
            record = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException e) {
            return;
        }
        // A "ticketname" key selects the coupon page; any other JSON object selects the sign-up
        // page.
        Intent intent = new Intent(this, record.has("ticketname") ? QRCodeInfoYouHuiActivity.class : QRCodeInfoActivity.class);
        intent.putExtra("SCAN_RESULT", text);
        intent.putExtra("entertype", "2");
        startActivity(intent);
    }

    private void closeCamera() {
        if (camera != null) {
            // The callback is cleared before stopPreview so no frame arrives for a camera that is
            // being released. The field is nulled after release, so repeated calls do nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Also covers the case where the activity ends before the surface is destroyed.
        closeCamera();
        super.onDestroy();
    }
}
