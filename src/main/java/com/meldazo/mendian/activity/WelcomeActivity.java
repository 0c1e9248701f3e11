/*
 * Runs the splash screen: it asks for location, phone-state, storage, camera and audio
 * permissions, waits two seconds, checks the server's app version and then routes to the home or
 * guide screen. Control passes through a static Handler, where message 0 starts the version check
 * and message 1 performs the routing and closes this screen. The version request either sends
 * message 1 itself or, when the local version compares lower, shows a non-cancelable update dialog
 * offering an APK download or the store page. Pending messages are cleared in onDestroy so no
 * delayed step runs on a destroyed activity.
 */
package com.meldazo.mendian.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.login.GuideActivity;
import com.meldazo.mendian.module.mine.GetVesionResponseBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.meldazo.mendian.util.UpdateManager;
import com.meldazo.mendian.util.VersionUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 欢迎界面
 */
public class WelcomeActivity extends Activity implements EasyPermissions.PermissionCallbacks {
    /**
     * Set to this activity in onCreate before permissions are requested, because the toasts, the
     * network check and the dialog all use it.
     */
    Context activityContext;
    private UpdateManager mUpdateManager;
    private String dangqianversion;
    private static final int RC_CAMERA_AND_LOCATION = 100;
    /**
     * Created with the activity itself and holding it only weakly, so a delayed message cannot
     * keep a finished activity alive.
     */
    private final MyHandler handler = new MyHandler(this); //接收倒计时结束，跳转页面
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activityContext = this;
        // All later work starts here; if every permission is already held, message 0 is queued at
        // once with its 2-second delay.
        methodRequiresTwoPermission();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes a waiting delayed message 0 or a queued message 1, so neither initDialog nor the
        // routing runs after this activity is gone.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static so it has no implicit reference to the outer activity; when the WeakReference has
     * been cleared, handleMessage does nothing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<WelcomeActivity> mActivity;

        public MyHandler(WelcomeActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WelcomeActivity activity = mActivity.get();
            if (activity != null) {
                // 0 starts the version check (sent two seconds after permissions settle) and 1
                // leaves the splash; any other code is ignored.
                switch (msg.what) {
                    case 0:
                        activity.initDialog();
                        break;
                    case 1:
                        goFindActivity(activity);
                        break;
                }
            }
        }

        private void goFindActivity(WelcomeActivity activity) {
            // Reads the boolean stored under KEY_HAVE_LOGIN with false as the default, so a fresh
            // install with nothing stored goes to GuideActivity.
            boolean haveLogin = (boolean) SPUtils.getSp(activity, FHConfig.KEY_HAVE_LOGIN, false);
            if (haveLogin) {
                Intent intent = new Intent(activity, HomeActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, GuideActivity.class);
                activity.startActivity(intent);
            }

            // Finishing after startActivity takes the splash off the back stack, so Back from the
            // next screen does not return here.
            activity.finish();
        }
    }

    private void initDialog() {

        try {
            // If the version code cannot be read, the exception is only printed and
            // dangqianversion keeps its previous value (null on first run); requestVersion runs
            // regardless.
            dangqianversion = VersionUtils.getversioncode(activityContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
        requestVersion();


    }

    public static boolean isHuaWei() {
        // Compares Build.MANUFACTURER case-insensitively, so "HUAWEI" and "Huawei" both match; the
        // result picks which store package the update dialog targets.
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return true;
        }
        return false;
    }

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    private void methodRequiresTwoPermission() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(this, perms)) {
            //有权限
            if (!handler.hasMessages(0)) handler.sendEmptyMessageDelayed(0,2000);
        } else {
            //无权限
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale),
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    //请求网络接口跟新版本
    private void requestVersion() {
        // When offline, the user is told and routing happens at once through message 1, so the
        // version check is skipped.
        if (!NetUtils.isConnected(activityContext)) {
            ToastUtils.showToast(activityContext, "请连接网络");
            handler.sendEmptyMessage(1);
            return;

        }
        RequestCenter.getVersionRequest(new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                // The response can arrive after the splash has closed; returning here avoids
                // working on a destroyed activity, such as showing a dialog on it.
                if (isDestroyed()) return;
                GetVesionResponseBean versionInfo = (GetVesionResponseBean) responseObj;
                if (versionInfo.getResult() != null) {
                    // The server version is saved even when no update dialog follows, so other
                    // code can read it under KEY_VERSION.
                    SPUtils.setSP(WelcomeActivity.this, FHConfig.KEY_VERSION, versionInfo.getResult().getVersion());
                }
                if (versionInfo.getResult() != null) {
                    // String.valueOf lets the comparison work whether getSuccess returns a number
                    // or a string. Only "0" leads to the version comparison; any other code shows
                    // the server's msg and routes on. When getResult() is null, neither branch
                    // runs and no message 1 is sent.
                    if (String.valueOf(versionInfo.getResult().getSuccess()).equals("0")) {
                        String netversion = versionInfo.getResult().getVersion();
                        int flag = VersionUtils.compareVersion(dangqianversion, netversion);
                        // Only -1 from compareVersion opens the update dialog, and that path sends
                        // no message 1; any other result routes on at once.
                        if (flag == -1) {
                            final Dialog dialog = new ADialog(activityContext, 0, versionInfo);
                            // requestWindowFeature has to come before show(), because ADialog sets
                            // its content view in onCreate during show. The transparent
                            // background, zero padding and MATCH_PARENT width let the layout span
                            // the full screen width without the default frame.
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                            Window window = dialog.getWindow();
                            window.getDecorView().setPadding(0, 0, 0, 0);
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            window.setAttributes(lp);

                            // Not cancelable, so Back or a tap outside cannot close the dialog
                            // without a button.
                            dialog.setCancelable(false);
                            dialog.show();


                        } else {
                            handler.sendEmptyMessage(1);
                        }
                    } else {
                        ToastUtils.showToast(activityContext, versionInfo.getResult().getMsg());
                        handler.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                if (isDestroyed()) return;
                ToastUtils.showToast(activityContext, "数据异常，请检查网络");
                handler.sendEmptyMessage(1);
            }
        });
    }

    /**
     * An inner, non-static class, so its button handlers can reach WelcomeActivity.this and the
     * mUpdateManager field. The theme value 0 passed in makes Dialog fall back to the context's
     * default dialog theme.
     */
    class ADialog extends Dialog implements View.OnClickListener {
        GetVesionResponseBean versionInfo;
        private Context context;

        public ADialog(@NonNull Context context, @StyleRes int themeResId, GetVesionResponseBean versionInfo) {
            super(context, themeResId);
            this.context = context;
            this.versionInfo = versionInfo;
        }

        /**
         * Must run after setContentView, because it looks up the two text views and two buttons in
         * the dialog's layout. appId names the app whose store page opens, and a non-empty
         * marketPackage pins which store app handles it.
         */
        public void launchAppDetail(final Context ctx, final String appId, final String marketPackage) {
            String content = versionInfo.getResult().getContent();
            // Turns "</br>" into "<br>" so Html.fromHtml renders the server's line breaks; for
            // example "a</br>b" is shown on two lines.
            String s2 = content.replace("</br>", "<br>");
            TextView tv_content = findViewById(R.id.tv_content);
            tv_content.setText(Html.fromHtml(s2));
            TextView tv_version = findViewById(R.id.tv_version);
            // The version string is shown with a "V" prefix, so "1.2.0" is displayed as "V1.2.0".
            tv_version.setText("V" + versionInfo.getResult().getVersion());
            Button btn_update = findViewById(R.id.btn_update);
            Button btn_update_one = findViewById(R.id.btn_update_one);
            btn_update.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog closes before the download begins; the UpdateManager instance is
                    // kept in the activity's field.
                    ADialog.this.dismiss();
                    mUpdateManager = new UpdateManager(WelcomeActivity.this, "https://downloads.example/apk/app-release-latest.apk");
                    mUpdateManager.checkUpdateDownload();
                }
            });
            btn_update_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // With an empty appId the handler returns before dismiss(), so the dialog
                        // stays open.
                        if (TextUtils.isEmpty(appId)) {
                            return;
                        }
                        Uri uri = Uri.parse("market://details?id=" + appId);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (!TextUtils.isEmpty(marketPackage)) {
                            //如果设置了该包名，则直接打开应用商店对应的应用详情页面，
                            // 如果没有设置则会selector出来(如果有的话)
                            intent.setPackage(marketPackage);
                        }
                        // NEW_TASK opens the store screen in its own task.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ctx.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ADialog.this.dismiss();

                }
            });
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.version_dailog);
            // Devices matched by isHuaWei get one store package and all others get another; both
            // calls open the page for this app's own package id.
            if (isHuaWei()) {
                launchAppDetail(WelcomeActivity.this, "com.meldazo.mendian",
                        "com.huawei.appmarket" /*如果不设置,会选择最后一次选择的应用商店*/);
            } else {
                launchAppDetail(WelcomeActivity.this, "com.meldazo.mendian",
                        "com.tencent.android.qqdownloader" /*如果不设置,会选择最后一次选择的应用商店*/);
            }
        }

        @Override
        public void onClick(View v) {
        }
    }

    @Override
    public void onPermissionsDenied(int i, List<String> list) {
        // Even after a partial denial, the flow goes on to the version check two seconds later;
        // the guard avoids queuing message 0 twice.
        ToastUtils.showToast(activityContext, "获取部分权限失败，请重新授权");
        if (!handler.hasMessages(0)) handler.sendEmptyMessageDelayed(0,2000);

    }

    @Override
    public void onPermissionsGranted(int i, List<String> list) {
        ToastUtils.showToast(activityContext, "授权完成");
        // Queues the version check two seconds later, without the hasMessages guard used on the
        // other two paths.
        handler.sendEmptyMessageDelayed(0,2000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the @AfterPermissionGranted method when every permission
        // is granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

}
