/*
 * Sits between the view and the interactor. It shows progress, starts the login with itself as the
 * listener, and maps each outcome to one view method followed by hideProgress. After onDestroy the
 * view reference is null, so each outcome callback then does nothing.
 */
package com.meldazo.mendian.login.LoginPassword;

public class LoginPresenterImplPassword implements LoginPresenterPassword, LoginInteractorPassword.OnLoginFinishedListener {
    private LoginViewPassword loginView;
    private LoginInteractorPassword loginInteractor;

    public LoginPresenterImplPassword(LoginViewPassword loginView, LoginInteractorPassword loginInteractor) {
        this.loginView = loginView;
        this.loginInteractor = loginInteractor;
    }

    @Override
    public void validateCredentials(String username, String password) {
        if (loginView != null) {
            loginView.showProgress();
        }
        // Login is started even when the view is gone; only the progress call is skipped.
        loginInteractor.login(username, password, this);
    }

    @Override
    public void onDestroy() {
        loginView = null;
    }

    @Override
    public void onUsernameError() {
        if (loginView != null){
            loginView.setUsernameError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onPasswordError() {
        if (loginView != null){
            loginView.setPasswordError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onSuccess() {
        if (loginView != null){
            // navigateToHome finishes the activity before the loading dialog is hidden.
            loginView.navigateToHome();
            loginView.hideProgress();
        }
    }

    @Override
    public void onError() {
        if (loginView != null){
            loginView.onError();
            loginView.hideProgress();
        }
    }

    @Override
    public void onFailure() {
        if (loginView != null){
            loginView.qingqiufail();
            loginView.hideProgress();
        }
    }
}
