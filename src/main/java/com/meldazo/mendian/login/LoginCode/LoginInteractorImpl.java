/*
 * Validates the login and verification-code inputs, sends them through RequestCenter and maps the
 * server's result code to listener callbacks. On a successful code login it writes the returned
 * user fields to shared preferences and the profile store before calling onSuccess, so the screen
 * opened next finds the user data already saved. Empty input short-circuits with an error callback
 * and no request.
 */
package com.meldazo.mendian.login.LoginCode;

import android.content.Context;
import android.text.TextUtils;

import com.meldazo.base.moudle.MenUserEntity;
import com.meldazo.base.okhttp.listener.DisposeDataListener;
import com.meldazo.base.util.JsonUtils;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.module.login.verifyingcode;
import com.meldazo.mendian.network.http.RequestCenter;

public class LoginInteractorImpl implements LoginInteractor {
    /**
     * Holds the login activity as Context for the preference writes made in the network callback.
     */
    private Context mContext;
    public LoginInteractorImpl(LoginActivityCode loginActivity) {
        mContext = loginActivity;
    }

    @Override
    public void codeLogin(String username, String password, final OnLoginFinishedListener listener) {
        // Empty phone or code is reported at once with no request sent; the phone is checked
        // first, so when both are empty only onUsernameError fires.
        if (TextUtils.isEmpty(username)){
            listener.onUsernameError();
            return;
        }
        if (TextUtils.isEmpty(password)){
            listener.onPasswordError();
            return;
        }

        RequestCenter.codeLogin(username,password,new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                MenUserEntity user = (MenUserEntity) responseObj;
                // The result code is compared as a string, so it works whatever type getSuccess
                // returns: 0 saves the session and succeeds, -1 is a wrong code, 2 a bad account,
                // and anything else or a missing result is a general failure.
                if (user.getResult()!= null && String.valueOf(user.getResult().getSuccess()).equals("0")) {
                    MenUserEntity.ResultBean.DataBean request = user.getResult().getData();
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_PHONE,request.getPhone_number());
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_NICK_NAME,request.getPet_name());
                    // Store name and head image are written only when present, so an absent value
                    // leaves that stored key untouched by this call; the other fields are written
                    // as returned.
                    if(!TextUtils.isEmpty(request.getStore_name())){
                        SPUtils.setSP(mContext, FHConfig.KEY_USER_STORE_NAME,request.getStore_name());
                    }
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_UID,request.getUuid());
                    if (request.getUser_head()!=null){
                        SPUtils.setSP(mContext,FHConfig.KEY_USER_HEAD_IMG,request.getUser_head());
                    }
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_TYPE,request.getType());
                    SPUtils.setSP(mContext, FHConfig.KEY_USER_BIRTHDAY,request.getUser_birthday());
                    SPUtils.setSP(mContext, FHConfig.KEY_HAVE_LOGIN,true);
                    SPUtils.setSP(mContext, FHConfig.KEY_STORE_ID,request.getStore_id());
                    SPUtils.setSP(mContext, FHConfig.KEY_ACCESS_TOKEN,request.getAccess_token());
                    ProfileSpUtils.getInstance().saveProfile(request);
                    listener.onSuccess();
                } else if(user.getResult()!= null && String.valueOf(user.getResult().getSuccess()).equals("-1")){
                    listener.onPasswordError();
                }else if(user.getResult()!= null &&String.valueOf(user.getResult().getSuccess()).equals("2")){
                    listener.onUsernameError();
                }else {
                    listener.onFailure();
                }
            }
            @Override
            public void onFailure(Object reasonObj) {
                // A transport failure reaches the same general onFailure as an unknown result
                // code.
                listener.onFailure();
            }
        });
    }

    @Override
    public void getVerifyCode(String phone, final OnVerifyCodeFinishedListener listener) {
        // An empty phone is reported through onPhoneError without a request; the activity's format
        // check normally stops it before this point.
        if (TextUtils.isEmpty(phone)){
            listener.onPhoneError();
            return;
        }
        RequestCenter.verCode(phone,new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj) {
                verifyingcode verifyingcode = (com.meldazo.mendian.module.login.verifyingcode) responseObj;
                JsonUtils.toJson(verifyingcode);
                verifyingcode.getResult();
                // Only result code 0 counts as sent; a missing result or any other code is a
                // failure.
                if (verifyingcode.getResult()!=null && String.valueOf(verifyingcode.getResult().getSuccess()).equals("0")){
                    listener.onCodeSuccess();
                }else {
                    listener.onCodeFailure();
                }
            }

            @Override
            public void onFailure(Object reasonObj) {
                listener.onCodeFailure();
            }
        });
    }


}
