/*
 * Splash screen that decides how to reach AcJLSnapDemo. It restores a saved server into
 * Constants.server. If ClientCore already reports a login, it opens AcJLSnapDemo at once.
 * Otherwise it sets up the host and asks for the best server, and that reply schedules a delayed
 * launch through actionToLogin. Meanwhile getData fetches the user's bound cameras into data,
 * which the delayed launch reads for the first camera's code, while onStop and onStart hold back
 * and re-post that launch.
 */
package com.meldazo.mendian.widget.umeyeNewSdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.Player.web.response.ResponseServer;
import com.Player.web.websocket.ClientCore;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.CameraBean;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;

import java.util.List;

public class AcLogo extends Activity {
	public static final String WebSdkApi_Error = "WebSdkApi_Error";
	private Handler handler;
	private Runnable loginRunnable;
	/**
	 * True from scheduling until the launch runs, so onStart knows to re-post it after a stop.
	 */
	private boolean loginPending;
	/**
	 * Set between onStop and onStart; actionToLogin posts at once only while this is false.
	 */
	private boolean stopped;
	/**
	 * Filled only by a bind query whose result has success code 0; stays null when offline or on
	 * failure.
	 */
	private List<CameraBean.ResultBean.DataBean>data;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_logo);
		handler=new Handler();
		// An empty stored value keeps the current Constants.server.
		SharedPreferences mSharedPreferences = getSharedPreferences("server", Context.MODE_PRIVATE);
		String server = mSharedPreferences.getString("server", "");
		if(!TextUtils.isEmpty(server))
			Constants.server = server;
		ClientCore clientCore = ClientCore.getInstance();
		if (clientCore != null && clientCore.IsLogin()) {
			startActivity(new Intent(this, AcJLSnapDemo.class));
			finish();
		} else {
			authUstServerAtUserId(clientCore);
		}
		// Runs in both branches, so the camera query starts even after finish() has been called.
		getData();
	}

	private void actionToLogin(){
		loginRunnable = new Runnable() {
			@Override
			public void run() {
				loginPending = false;
				Intent intent = new Intent(AcLogo.this, AcJLSnapDemo.class);
				// the camera list may still be loading or empty
				if (data != null && !data.isEmpty()) {
					intent.putExtra("DevId", data.get(0).getCamera_code());
				}
				startActivity(intent);
				finish();
			}
		};
		loginPending = true;
		// When stopped, the runnable is only recorded here and onStart posts it later.
		if (!stopped) {
			handler.postDelayed(loginRunnable, 2000);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		stopped = false;
		if (loginPending && loginRunnable != null) {
			// Re-posting restarts the full 2000 ms wait rather than resuming the time left.
			handler.postDelayed(loginRunnable, 2000);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		stopped = true;
		if (loginRunnable != null) {
			// loginPending stays true, so the launch is deferred, not cancelled.
			handler.removeCallbacks(loginRunnable);
		}
	}
	private void getData(){
		// Offline, data stays null and the delayed launch starts AcJLSnapDemo without a DevId
		// extra.
		if (!NetUtils.isConnected(this)) {
			ToastUtils.showToast(this, "请连接网络");
			return;
		}
		RequestCenter.isBindCamera((String) SPUtils.getSp(this, FHConfig.KEY_USER_UID,""), new DisposeDataListener() {
			@Override
			public void onSuccess(Object o) {
				CameraBean  bean = (CameraBean) o;
				Log.e("请求成功登陆", JsonUtils.toJson(bean));
				if (bean.getResult() != null) {
					// Any other success value leaves data unchanged and shows no message.
					if (bean.getResult().getSuccess() == 0) {
						data=bean.getResult().getData();
					}
				} else {
					ToastUtils.showToast(AcLogo.this, R.string.data_exception);
				}
			}

			@Override
			public void onFailure(Object o) {

			}
		});
	}

	/**
	 * 初始化服务器对象
	 */
	public void authUstServerAtUserId(ClientCore clientCore) {
		// Passed to setupHost as 1 by default, or 2 when Utility.isZh returns true.
		int language = 1;
		if (Utility.isZh(AcLogo.this)) {//判断是否需要获取中国服务器的IP
			language = 2;
		}
		clientCore.setupHost(AcLogo.this, Constants.server, 0, Utility.getImsi(AcLogo.this), language, "1000000053", String.valueOf(Utility.GetVersionCode(AcLogo.this)), "", "");

		clientCore.getCurrentBestServer(this, new Handler() {
			@Override
			public void handleMessage(Message msg) {
				ResponseServer rs = (ResponseServer) msg.obj;
				if (rs == null || rs.h == null) {//相应服务器发出错误信息
					Log.e(WebSdkApi_Error, "获取服务器失败! error=" + msg.what);
					Show.toast(AcLogo.this, "获取服务器失败! error=" + msg.what);
				} else {

					if (rs.h.e != 200) {
						Log.e(WebSdkApi_Error, "获取服务器失败! code=" + rs.h.e);
						Show.toast(AcLogo.this, "获取服务器失败! code=" + rs.h.e);
					} else {
						Show.toast(AcLogo.this, "获取服务器:" + rs.b.toJsonString());
					}
				}
				// Reached on every reply, error or not, so the screen moves on even when no server
				// was obtained.
				actionToLogin();
				super.handleMessage(msg);
			}
		});

	}
}
