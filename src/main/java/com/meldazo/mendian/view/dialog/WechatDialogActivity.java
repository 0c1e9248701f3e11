/*
 * Runs a dialog-styled screen that can bind a WeChat account to the phone number saved on this
 * device. WXLogin clears any stored WeChat authorization through the UMeng share SDK and then
 * requests the user's platform info. authListener passes the returned openid, unionid and name to
 * commitWXUserInfo, which posts them with the saved phone through RequestCenter. The screen closes
 * after any server reply. The btn_wechat button and the back key both close the screen with the
 * same fade transition.
 */
package com.meldazo.mendian.view.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.module.mine.WechatBlindResponse;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.NetUtils;
import com.meldazo.mendian.util.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WechatDialogActivity extends Activity implements View.OnClickListener {
    private Button mBtnWechat;
    private String userPhone;

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Only a non-empty result map goes on to the bind request; a missing key still goes
            // through as a null value.
            if (data != null && data.size() > 0) {
                String openId = data.get("openid");
                String unionId = data.get("unionid");
                String wx_name = data.get("name");
                commitWXUserInfo(openId, unionId, wx_name);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.e("错误", t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.showToast(WechatDialogActivity.this, "取消微信登录");
        }
    };

    private void WXLogin() {
        // 移除授权
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 绑定微信接口
     */
    private void commitWXUserInfo(String open_id, String union_id, String wx_name) {
        // With no connection, no request is made and the user only sees a toast.
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "请连接网络");
            return;
        }
        RequestCenter.weChatBlind(userPhone, open_id, union_id, wx_name, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                WechatBlindResponse response = (WechatBlindResponse) responseObj;
                Log.e("请求成功", JsonUtils.toJson(response));
                // success is compared through String.valueOf, so a numeric 0 and the text "0" both
                // count as bound. A code of 3 means this WeChat account is already bound to a
                // phone. Any other code shows the server's message, or a fallback text when there
                // is no result.
                if (response.getResult() != null && String.valueOf(response.getResult().getSuccess()).equals("0")) {
                    response.getResult().getData();
                    ToastUtils.showToast(WechatDialogActivity.this, "绑定手机号成功！");
                } else if (response.getResult() != null && String.valueOf(response.getResult().getSuccess()).equals("3")) {
                    ToastUtils.showToast(WechatDialogActivity.this, "该微信已经绑定过手机号");
                } else {
                    ToastUtils.showToast(WechatDialogActivity.this, response.getResult() != null ? response.getResult().getMsg() : "数据异常");
                }

                // finish runs after every server reply, whatever its code, while onFailure only
                // shows a toast and keeps the screen open.
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                ToastUtils.showToast(WechatDialogActivity.this, "00000000000");
            }

            @Override
            public void onFailure(Object reasonObj) {
                ToastUtils.showToast(WechatDialogActivity.this, "数据异常");
            }
        });
    }

    private void initView() {
        mBtnWechat = findViewById(R.id.btn_wechat);
        mBtnWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_wechat:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_dialog);
        // userPhone falls back to an empty string when no phone has been saved, and that value is
        // what the bind request sends.
        userPhone = (String) SPUtils.getSp(this, FHConfig.KEY_USER_PHONE, "");
        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is handled here so that leaving the screen uses the same fade transition as the
            // button.
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
