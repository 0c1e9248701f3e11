/*
 * Checks that both fields are filled, sends the credentials through RequestCenter.mimalogin, and
 * turns each handled reply into one listener callback. On the success code it writes the returned
 * user data into shared preferences and the profile store before calling onSuccess, so the next
 * screen can read the logged-in state. The context is the login activity, used for the preference
 * writes and for toast messages.
 */
package com.meldazo.mendian.login.LoginPassword;

import android.content.Context;
import android.text.TextUtils;

import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.network.http.RequestCenter;
import com.meldazo.mendian.util.ToastUtils;

/**
 * 登陆 M层
 */
public class LoginInteractorPasswordImpl implements LoginInteractorPassword {
    private Context mContext;
    public LoginInteractorPasswordImpl(LoginPasswordActivity mContext) {
        this.mContext = mContext;
    }


    @Override
    public void login(final String username, final String password, final OnLoginFinishedListener listener) {
        // An empty username stops here before any request is sent. The password is checked only
        // after the username has passed.
        if (TextUtils.isEmpty(username)){
            listener.onUsernameError();
            return;
        }
        if (TextUtils.isEmpty(password)){
            listener.onPasswordError();
            return;
        }

        RequestCenter.mimalogin(username, password, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {

                MenUserEntity menUserEntity = (MenUserEntity) responseObj;
                // The result's success value is converted to a string and compared as text, so
                // both 0 and "0" count as success.
                if (menUserEntity.getResult() != null && String.valueOf(menUserEntity.getResult().getSuccess()).equals("0")) {

                    MenUserEntity.ResultBean.DataBean data = menUserEntity.getResult().getData();

                    //后台数据赋值给SP
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_PHONE, data.getPhone_number());
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_NICK_NAME, data.getPet_name());
                    // The store name is written only when non-empty and the head image only when
                    // non-null. When the reply lacks them, the earlier values under those keys
                    // stay.
                    if (!TextUtils.isEmpty(data.getStore_name())) {
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_STORE_NAME, data.getStore_name());
                    }

                    SPUtils.setSP(mContext, FHConfig.KEY_USER_UID, data.getUuid());
                    if (data.getUser_head() != null) {
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_HEAD_IMG, data.getUser_head());
                    }

                    SPUtils.setSP(mContext, FHConfig.KEY_USER_TYPE, data.getType());
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_BIRTHDAY, data.getUser_birthday());
                    SPUtils.setSP(mContext, FHConfig.KEY_HAVE_LOGIN, true);
                    SPUtils.setSP(mContext, FHConfig.KEY_STORE_ID, data.getStore_id());
                    SPUtils.setSP(mContext, FHConfig.KEY_ACCESS_TOKEN, data.getAccess_token());
                    // The login flag, store id and access token are already stored when the
                    // profile is saved and the listener is told.
                    ProfileSpUtils.getInstance().saveProfile(data);
                listener.onSuccess();
                } else if (menUserEntity.getResult() != null && String.valueOf(menUserEntity.getResult().getSuccess()).equals("3")) {
                    listener.onUsernameError();
                } else if (menUserEntity.getResult() != null && String.valueOf(menUserEntity.getResult().getSuccess()).equals("1")) {
                    //提示返回信息
                    listener.onError();
                    ToastUtils.showToast(mContext,menUserEntity.getResult().getMsg());
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.onFailure();
            }
        });
    }
}
