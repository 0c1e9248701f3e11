/*
 * Performs a login from a username and password and reports the outcome through the listener's
 * callbacks.
 */
package com.meldazo.mendian.login.LoginPassword;

public interface LoginInteractorPassword {
    interface OnLoginFinishedListener {
        void onUsernameError();

        void onPasswordError();

        void onSuccess();

        void onError();

        void onFailure();
    }

    void login(String username, String password, OnLoginFinishedListener listener);
}
