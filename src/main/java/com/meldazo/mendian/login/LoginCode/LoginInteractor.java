/*
 * Declares the login use case: a code login reporting to OnLoginFinishedListener and a
 * verification-code request reporting to OnVerifyCodeFinishedListener. OnCodeLoginFinishedListener
 * is declared, but neither method takes it.
 */
package com.meldazo.mendian.login.LoginCode;

public interface LoginInteractor {

    interface OnLoginFinishedListener {
        void onUsernameError();
        void onPasswordError();
        void onSuccess();
        void onFailure();
    }
    interface OnCodeLoginFinishedListener {
        void onCodeSuccess();
        void onCodeFailure();
        void onPhoneError();
        void onCodeError();
    }
    interface OnVerifyCodeFinishedListener{
        void onCodeSuccess();
        void onCodeFailure();
        void onPhoneError();
    }

    /**
     * The login screen passes the typed verification code as password.
     */
    void codeLogin(String username, String password, OnLoginFinishedListener listener);

    void getVerifyCode(String phone,OnVerifyCodeFinishedListener listener);
}
