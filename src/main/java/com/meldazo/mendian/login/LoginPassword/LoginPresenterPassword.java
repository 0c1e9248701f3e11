/*
 * Starts a login from the entered credentials and releases the view when the screen ends.
 */
package com.meldazo.mendian.login.LoginPassword;

public interface LoginPresenterPassword {
    void validateCredentials(String username, String password);
    void onDestroy();
}
