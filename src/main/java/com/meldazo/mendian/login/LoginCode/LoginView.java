/*
 * Screen callbacks the presenter uses to show progress, errors, code results and navigation.
 */
package com.meldazo.mendian.login.LoginCode;

public interface LoginView {
    void showProgress();

    void hideProgress();

    void setUsernameError();

    void setPasswordError();

    void codeSuccess();

    void codeFailure();

    void navigateToHome();

    void qingqiufail();
}
