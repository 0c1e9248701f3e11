/*
 * Checks whether the camera id passed in the intent can be reached. The id is shown on screen, and
 * when one is present a background thread connects through PlayerClient, disconnects at once, and
 * posts the returned state to the status text.
 */
package com.meldazo.mendian.widget.umeyeNewSdk;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.Player.Core.PlayerClient;
import com.meldazo.mendian.R;

/**
 * The camera test screen AcLogo leads to: connects to the store's first camera (the "DevId"
 * extra) through the camera cloud and shows the connect result.
 */
public class AcJLSnapDemo extends Activity {
    private TextView stateTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_jl_snap_demo);
        final String devId = getIntent().getStringExtra("DevId");
        ((TextView) findViewById(R.id.snap_dev_id)).setText(TextUtils.isEmpty(devId) ? "未绑定摄像头" : devId);
        stateTv = findViewById(R.id.snap_state);
        // With no id there is nothing to connect to, so the status keeps its layout text and no
        // thread starts.
        if (TextUtils.isEmpty(devId)) {
            return;
        }
        stateTv.setText("连接中...");
        // CameraConnect runs off the main thread, and the result comes back through runOnUiThread
        // because views may only be changed on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PlayerClient pc = new PlayerClient();
                final int state = pc.CameraConnect("VendorId=1009,DevId=" + devId + ",DevIp=,DevPort=0,"
                        + "DevUserName=admin,DevUserPwd=admin,DevChNo=0,DevStreamNo=1");
                pc.CameraDisconnect();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only a positive return is shown as online; any other value is shown as a
                        // failure with the raw number appended.
                        stateTv.setText(state > 0 ? "在线" : "连接失败: " + state);
                    }
                });
            }
        }).start();
    }
}
