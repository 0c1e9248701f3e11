/*
 * Logs in by phone and SMS code on the code login screen, which the password login's button opens,
 * and checks the stored session and the code rules. sendCode returns the code that the server data
 * kept for the phone. login waits until a toast appears or the screen finishes. Rejected attempts
 * end on a toast and leave the screen open.
 */
package com.meldazo.mendian.login;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldazo.base.db.dao.AccountManagerDB;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.login.LoginCode.LoginActivityCode;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with the phone and an SMS code, and the code's rules. */
public class LoginCodeTest extends AppTestBase {

    /** The code login as the password login's 验证码登录 button opens it. */
    static LoginActivityCode openFromPasswordLogin() {
        LoginPasswordTest.agree();
        LoginPasswordActivity p = LoginPasswordTest.openFromGuide();
        p.findViewById(R.id.btn_ver).performClick();
        // The code screen is built from the intent that the button started, so any extras it
        // carries reach the screen.
        Intent intent = shadowOf(p).getNextStartedActivity();
        return Robolectric.buildActivity(LoginActivityCode.class, intent).setup().get();
    }

    /** Taps 发送验证码 for the phone and answers the code the SMS stand-in kept, or null. */
    static String sendCode(LoginActivityCode a, String phone) {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        a.findViewById(R.id.landingPage_register_validate_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        JsonObject sms = SERVER.data().find("sms_codes", "phone", phone);
        // A phone with no stored code gives null, as with the malformed number in the test below.
        return sms == null ? null : sms.get("code").getAsString();
    }

    static void login(LoginActivityCode a, String code) {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_register_validate_code)).setText(code);
        a.findViewById(R.id.landingPage_landing_button).performClick();
        // Either end counts: a toast for a refusal, or finishing for a login.
        await(() -> ShadowToast.getTextOfLatestToast() != null || a.isFinishing());
    }

    @Test
    public void sentCodeLogsInAndOpensHome() {
        LoginActivityCode a = openFromPasswordLogin();
        String code = sendCode(a, "13800000002");
        assertEquals("验证码发送成功！", ShadowToast.getTextOfLatestToast());
        login(a, code);
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The clerk's uid, token and user type are stored in the preferences.
        assertEquals("u2001", SPUtils.getSp(a, FHConfig.KEY_USER_UID, ""));
        assertEquals("tk-clerk-2001", SPUtils.getSp(a, FHConfig.KEY_ACCESS_TOKEN, ""));
        assertEquals("0", SPUtils.getSp(a, FHConfig.KEY_USER_TYPE, ""));
    }

    @Test
    public void badPhoneWrongExpiredOrUsedCodeAndUnknownPhoneDoNotLogIn() {
        LoginActivityCode a = openFromPasswordLogin();
        assertNull(sendCode(a, "1380000000"));
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

        String code = sendCode(a, "13800000001");
        login(a, "");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Sending 222222 when the real code is 111111, and 111111 otherwise, makes the code wrong
        // whatever the server sent.
        login(a, code.equals("111111") ? "222222" : "111111");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // Once the stored code has expired, the right code fails with the same message.
        SERVER.data().find("sms_codes", "phone", "13800000001").addProperty("expires", System.currentTimeMillis() - 1);
        login(a, code);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A code already used for a login fails on a fresh screen where the phone is typed but no
        // new code is sent.
        a = openFromPasswordLogin();
        String used = sendCode(a, "13800000001");
        login(a, used);
        assertTrue(a.isFinishing());
        a = openFromPasswordLogin();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("13800000001");
        login(a, used);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        LoginActivityCode stranger = openFromPasswordLogin();
        // 13900000009 gets a code but has no account, so the login is refused and the screen stays
        // open.
        login(stranger, sendCode(stranger, "13900000009"));
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(stranger.isFinishing());
    }

    @Test
    public void aBlankPhoneIsNotKeptInTheLoginHistory() {
        LoginActivityCode a = openFromPasswordLogin();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText("");
        login(a, "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A failed login with a blank phone leaves the account history table empty.
        assertEquals(Collections.emptyList(), new AccountManagerDB(a, "AccountManager_db", null, 1).queryAllHistory());
    }
}
