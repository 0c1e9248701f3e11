/*
 * Checks the connection state of every camera in a list on a background thread. For each entry it
 * builds a connection string around the entry's camera_code and calls PlayerClient.CameraConnect.
 * It then stores the returned int, as text, in that entry's camera status. After the loop, the
 * same list, now updated in place, is handed to the callback.
 */
package com.meldazo.mendian.activity.making;

import android.app.Activity;
import android.util.Log;

import com.Player.Core.PlayerClient;
import com.Player.Core.PlayerCore;
import com.meldazo.mendian.activity.wode.CameraIdWxBingActivity;
import com.meldazo.mendian.module.mine.CameraBean;

import java.util.List;

/**
 * 检测摄像头状态的帮助类
 */
public class ShexiangtouStatusHelper {
    private Activity activity;
    private String conn_parm = "";
    private String TAG = "img_function";
    private String finalPath;
    private String visitor_head_img;
    private String visitor_id;
    private List<CameraBean.ResultBean.DataBean> data;
    private String uid;
    private PlayerCore player;
    private PlayerClient pc;

    private ShexiangtouStatusHelper(Activity activity, String visitor_head_img,
                                    List<CameraBean.ResultBean.DataBean> data, String visitor_id, String uid) {
        this.activity = activity;
        this.visitor_head_img = visitor_head_img;
        this.data = data;
        this.visitor_id = visitor_id;
        this.uid = uid;
    }

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static ShexiangtouStatusHelper of(Activity activity, String visitor_head_img,
                                             List<CameraBean.ResultBean.DataBean> data, String visitor_id, String uid) {
        return new ShexiangtouStatusHelper(activity, visitor_head_img, data, visitor_id, uid);
    }

    /**
     * 检测摄像头状态
     */
    public void shexiangtouzhuantai(final CameraIdWxBingActivity.JianceCallback callback) {
        // Each call starts a new thread and replaces pc with a fresh PlayerClient.
        new Thread(new Runnable() {

            @Override
            public void run() {
                pc = new PlayerClient();
                for (int i = 0; i < data.size(); i++) {
                    CameraBean.ResultBean.DataBean dataBean = data.get(i);
                    //摄像头
                    String camera_code = dataBean.getCamera_code();
                    Log.i("检测摄像头__摄像头的", camera_code + "");
                    String camera_position = dataBean.getCamera_position();

                    //开始检测设备是否在线state
                    String conn_parm = "VendorId=1009," +
                            "DevId=" + camera_code + "," +
                            "DevIp=" + "," +
                            "DevPort=0" + "," +
                            "DevUserName=admin," +
                            "DevUserPwd=admin," +
                            "DevChNo=0," +
                            "DevStreamNo=1";
                    // Only DevId changes from camera to camera; every other key in the string is
                    // fixed.
                    int state = pc.CameraConnect(conn_parm);
                    Log.e("检测摄像头__连接设备", state + "");
                    // The state code is stored as text, so a return of 1 becomes "1" on that same
                    // list entry.
                    dataBean.setCamera_status(state + "");
                }

                // Runs on the worker thread, not the UI thread, so any view update in the callback
                // has to be moved to the main thread.
                callback.onNewsSuccess(data);

            }
        }).start();
    }
}
