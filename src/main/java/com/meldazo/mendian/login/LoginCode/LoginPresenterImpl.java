/*
 * Connects LoginView to LoginInteractor: it starts the interactor's calls, passing itself as
 * listener, and turns each callback into view updates. onDestroy nulls the view reference and
 * every callback checks it, so replies arriving after the screen is gone are dropped. One set of
 * onCodeSuccess, onCodeFailure and onPhoneError methods serves both verification-code listener
 * interfaces.
 */
package com.meldazo.mendian.login.LoginCode;

public class LoginPresenterImpl implements LoginPresenter, LoginInteractor.OnLoginFinishedListener,LoginInteractor.OnVerifyCodeFinishedListener,LoginInteractor.OnCodeLoginFinishedListener {
    private LoginView loginView;
    private LoginInteractor loginInteractor;

    public LoginPresenterImpl(LoginView loginView, LoginInteractor loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }
    @Override
    public void onDestroy() {
        loginView = null;
    }

    @Override
    public void codeLogin(String username, String password) {
        if (loginView != null) {
            // Progress is shown only for the login; each of the four login outcome callbacks hides
            // it again.
            loginView.showProgress();
        }
        loginInteractor.codeLogin(username, password, this);
    }

    @Override
    public void getVerifyCode(String phone) {
        // No progress is shown for the code request, so its callbacks hide none.
        loginInteractor.getVerifyCode(phone,this);
    }

    @Override
    public void onCodeSuccess() {
        if (loginView != null) {
            loginView.codeSuccess();
        }
    }

    @Override
    public void onCodeFailure() {
        if (loginView != null) {
            loginView.codeFailure();
        }
    }

    @Override
    public void onCodeError() {

    }

    @Override
    public void onUsernameError() {
        if (loginView != null) {
            loginView.setUsernameError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null) {
            loginView.setPasswordError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onPhoneError() {
        if (loginView != null) {
            // An empty phone on the code request is shown through setPasswordError, the same view
            // call used for a wrong code.
            loginView.setPasswordError();
        }
    }

    @Override
    public void onSuccess() {
        if (loginView != null) {
            loginView.navigateToHome();
            loginView.hideProgress();
        }
    }

    @Override
    public void onFailure() {
        if (loginView != null) {
            loginView.qingqiufail();
            loginView.hideProgress();
        }
    }
}
