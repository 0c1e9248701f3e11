/*
 * Changes the manager's password on the change-password screen with a code kept in the server
 * data, then tries both the old and the new password through the password login. fill and sendCode
 * reset Robolectric's toasts before each tap, so the wait ends on that tap's toast and not on an
 * earlier one. The failure cases share one screen, and each leaves the stored password at 123456.
 */
package com.meldazo.mendian.login;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.activity.wode.ChangePasswordActivity;
import com.meldazo.mendian.login.LoginCode.LoginActivityCode;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Change the password with an SMS code (账号管理 → 更换密码), and the form's checks. */
public class LoginChangePasswordTest extends AppTestBase {

    private static ChangePasswordActivity open() {
        loginAs("13800000001");
        return Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
    }

    private static void fill(ChangePasswordActivity a, String phone, String code, String pwd, String repeat) {
        ((EditText) a.findViewById(R.id.landingPage_retrieve_edit_NumberPhone)).setText(phone);
        ((EditText) a.findViewById(R.id.landingPage_retrieve_edit_validate_code)).setText(code);
        ((EditText) a.findViewById(R.id.landingPage_retrieve_edit_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.landingPage_retrieve_repeat_edit_password)).setText(repeat);
        ShadowToast.reset();
        a.findViewById(R.id.landingPage_retrieve_ok_bt).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /**
     * Returns the code that the server stored for the phone, once the send toast has confirmed it.
     */
    private static String sendCode(ChangePasswordActivity a, String phone) {
        ((EditText) a.findViewById(R.id.landingPage_retrieve_edit_NumberPhone)).setText(phone);
        ShadowToast.reset();
        a.findViewById(R.id.landingPage_retrieve_validate_button).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        return SERVER.data().find("sms_codes", "phone", phone).get("code").getAsString();
    }

    private static String passwordLogin(String pwd) {
        LoginPasswordTest.agree();
        LoginPasswordActivity p = Robolectric.buildActivity(LoginPasswordActivity.class).setup().get();
        LoginPasswordTest.login(p, "13800000001", pwd);
        // Gives the started activity's name when the login screen finishes, else the latest toast,
        // so one string covers both success and failure.
        return p.isFinishing() ? shadowOf(p).getNextStartedActivity().getComponent().getClassName()
                : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        ChangePasswordActivity a = open();
        fill(a, "13800000001", sendCode(a, "13800000001"), "abc789", "abc789");
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // A successful change goes to the code login, LoginActivityCode.
        assertEquals(LoginActivityCode.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        assertEquals("密码错误，请重新输入", passwordLogin("123456"));
        assertEquals(HomeActivity.class.getName(), passwordLogin("abc789"));
    }

    @Test
    public void formChecksAndAWrongOrExpiredCodeLeaveThePasswordAsItWas() {
        ChangePasswordActivity a = open();
        // Each case is phone, code, password, repeat and expected toast, with one bad field each:
        // empty phone, ten digits, empty code, empty password, and a repeat that differs.
        String[][] cases = {
                {"", "123456", "abc789", "abc789", "手机号码不能为空"},
                {"1380000000", "123456", "abc789", "abc789", "手机号码格式不正确"},
                {"13800000001", "", "abc789", "abc789", "验证码不能为空"},
                {"13800000001", "123456", "", "abc789", "密码不能为空"},
                {"13800000001", "123456", "abc789", "abc780", "两次密码输入不一致"},
        };
        for (String[] c : cases) {
            fill(a, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }

        String code = sendCode(a, "13800000001");
        // Sending 222222 when the real code is 111111, and 111111 otherwise, makes the code wrong
        // whatever the server sent.
        fill(a, "13800000001", code.equals("111111") ? "222222" : "111111", "abc789", "abc789");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        JsonObject sms = SERVER.data().find("sms_codes", "phone", "13800000001");
        // Setting expires one millisecond in the past makes the stored code expired, so even the
        // right code is refused.
        sms.addProperty("expires", System.currentTimeMillis() - 1);
        fill(a, "13800000001", code, "abc789", "abc789");
        assertEquals("验证码已过期，请重新获取", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("123456", SERVER.data().find("users", "phone_number", "13800000001").get("pwd").getAsString());
    }
}
