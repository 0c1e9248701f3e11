/*
 * Callbacks the login presenter uses to show progress, errors, request failure and the move to
 * home.
 */
package com.meldazo.mendian.login.LoginPassword;

public interface LoginViewPassword {
    void setUsernameError();

    void setPasswordError();

    void qingqiufail();

    void navigateToHome();

    void showProgress();

    void hideProgress();

    void onError();

}
