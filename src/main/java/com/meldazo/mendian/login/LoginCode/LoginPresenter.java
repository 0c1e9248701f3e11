/*
 * Actions the login screen asks of its presenter.
 */
package com.meldazo.mendian.login.LoginCode;

public interface LoginPresenter {

    void onDestroy();

    void codeLogin(String username, String password);

    void getVerifyCode(String phone);
}
