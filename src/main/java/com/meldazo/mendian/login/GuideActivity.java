/*
 * Shows the guide layout. A tap on its login button opens LoginPasswordActivity and finishes this
 * screen.
 */
package com.meldazo.mendian.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.meldazo.mendian.R;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;

/**
 * 未登录时的引导页，点击进入账号密码登录。
 */
public class GuideActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        findViewById(R.id.btn_guide_login).setOnClickListener(v -> {
            startActivity(new Intent(GuideActivity.this, LoginPasswordActivity.class));
            // Finishing takes the guide off the back stack, so pressing Back on the login screen
            // does not return here.
            finish();
        });
    }
}
