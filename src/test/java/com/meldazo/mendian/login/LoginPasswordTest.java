/*
 * Drives the password login screen under Robolectric, always reaching it the way the guide page
 * does: the guide's login button is clicked and the intent it starts is used to build the screen.
 * The login helper fills both fields, presses the login button and waits, so each test checks the
 * toast or the started screen afterwards. Stored preferences carry state between steps. The
 * agreement flag decides whether the agreement dialog appears, and a successful login writes the
 * user id, the token, the logged-in flag and the store profile. Each account tried is kept in the
 * history database, which the account field offers back by prefix.
 */
package com.meldazo.mendian.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.meldazo.base.db.dao.AccountManagerDB;
import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.HomeActivity;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;
import com.meldazo.mendian.view.webview.WebActivitytwo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with account and password, and the rules of its screen. */
public class LoginPasswordTest extends AppTestBase {

    /** The login screen as the guide page opens it. */
    static LoginPasswordActivity openFromGuide() {
        // The guide is fully set up first so its button exists; clicking it only records the
        // intent it would start, which the shadow hands back.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_guide_login).performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        // Building the screen from the recorded intent keeps any extras the guide put on it, so
        // the screen sees the same launch as in the app.
        return Robolectric.buildActivity(LoginPasswordActivity.class, intent).setup().get();
    }

    static void agree() {
        // Storing the agreement flag before the screen opens is what keeps the agreement dialog
        // away, as the second test checks.
        SPUtils.setSP(RuntimeEnvironment.getApplication(), FHConfig.KEY_AGREE, true);
    }

    /** Types the account and password, taps 登录 and waits for the toast or the next screen. */
    static void login(LoginPasswordActivity a, String phone, String pwd) {
        // Cleared so an older toast can neither end the wait below nor satisfy the caller's
        // assertion.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) a.findViewById(R.id.landingPage_edit_password)).setText(pwd);
        a.findViewById(R.id.pwd_button).performClick();
        // The wait ends on either outcome: a toast means the login was refused, and a finishing
        // activity means it moved on.
        await(() -> ShadowToast.getTextOfLatestToast() != null || a.isFinishing());
    }

    @Test
    public void agreeThenLogInOpensHomeWithTheUserStored() {
        LoginPasswordActivity a = openFromGuide();
        // With no agreement stored, opening the screen shows the agreement dialog, so it is the
        // latest dialog.
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertEquals("服务协议和隐私政策", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        // This link in the dialog opens the statement page in the web activity, passing its
        // address as the url extra.
        agreement.findViewById(R.id.tvPhone).performClick();
        Intent statement = shadowOf(a).getNextStartedActivity();
        assertEquals(WebActivitytwo.class.getName(), statement.getComponent().getClassName());
        assertEquals("http://www.vendor.example/public/statement/statement", statement.getStringExtra("url"));
        // The agree button closes the dialog, so the login below works without agree() having been
        // called.
        agreement.findViewById(R.id.tvSexSend).performClick();
        assertFalse(agreement.isShowing());

        login(a, "13800000001", "123456");
        assertEquals(HomeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A successful login stores the user id and access token from the server's reply, sets the
        // logged-in flag and fills the profile with the store name.
        assertEquals("u1001", SPUtils.getSp(a, FHConfig.KEY_USER_UID, ""));
        assertEquals("tk-manager-1001", SPUtils.getSp(a, FHConfig.KEY_ACCESS_TOKEN, ""));
        assertEquals(true, SPUtils.getSp(a, FHConfig.KEY_HAVE_LOGIN, false));
        assertEquals("星河家居旗舰店", ProfileSpUtils.getInstance().getUserProfie().getStore_name());
    }

    @Test
    public void agreementAskedUntilAgreedAndDecliningClosesTheLogin() {
        LoginPasswordActivity a = openFromGuide();
        // Declining finishes the screen and leaves the agreement flag false, so the dialog must
        // come back on the next opening.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexCancel).performClick();
        assertTrue(a.isFinishing());
        assertEquals(false, SPUtils.getSp(a, FHConfig.KEY_AGREE, false));

        // Cleared so the dialog from the first opening cannot count as the latest one.
        ShadowDialog.reset();
        agree();
        openFromGuide();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void triedAccountsAreOfferedByPrefixAndCanBeRemoved() {
        agree();
        // One login succeeds and the next is refused, yet both accounts end up in the history.
        login(openFromGuide(), "13800000002", "654321");
        LoginPasswordActivity a = openFromGuide();
        login(a, "13900000003", "x");
        a = openFromGuide();
        AutoCompleteTextView account = a.findViewById(R.id.et_phone_number);
        account.requestFocus();
        // Typing a prefix filters the history: "1380" matches only the first account, while "13"
        // matches both.
        account.setText("1380");
        await(() -> account.getAdapter().getCount() == 1);
        assertEquals("13800000002", account.getAdapter().getItem(0));

        account.setText("13");
        await(() -> account.getAdapter().getCount() == 2);
        // Row 0 is the later account, 13900000003; deleting it removes it from both the
        // suggestions and the database, leaving only 13800000002.
        account.getAdapter().getView(0, null, null).findViewById(R.id.iv_item_search_delete).performClick();
        assertEquals(1, account.getAdapter().getCount());
        assertEquals(Collections.singletonList("13800000002"),
                new AccountManagerDB(a, "AccountManager_db", null, 1).queryAllHistory());
        // Tapping a suggestion's text puts that account into the field.
        account.getAdapter().getView(0, null, null).findViewById(R.id.tv_item_search_history).performClick();
        assertEquals("13800000002", account.getText().toString());
    }

    @Test
    public void emptyFieldsWrongPasswordUnknownAccountAndSilentServerStayOnTheScreen() {
        agree();
        LoginPasswordActivity a = openFromGuide();
        // Each row holds account, password and the exact toast expected; the toast for an empty
        // password begins with a space, and the comparison keeps it.
        String[][] cases = {
                {"", "123456", "账号或密码错误"},
                {"13800000001", "", " 密码错误"},
                {"13800000001", "111111", "密码错误，请重新输入"},
                {"13900000009", "123456", "账号或密码错误"},
        };
        for (String[] c : cases) {
            login(a, c[0], c[1]);
            // The message names the failing pair, so a failure shows which case broke.
            assertEquals(c[0] + "/" + c[1], c[2], ShadowToast.getTextOfLatestToast());
        }
        // With the server not answering, the screen shows a request-failed toast, starts nothing
        // and leaves the logged-in flag false.
        SERVER.offline(true);
        login(a, "13800000001", "123456");
        assertEquals("数据异常，请求失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(false, SPUtils.getSp(a, FHConfig.KEY_HAVE_LOGIN, false));
    }

    @Test
    public void aBlankAccountIsNotKeptInTheLoginHistory() {
        agree();
        LoginPasswordActivity a = openFromGuide();
        login(a, "", "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        // A blank account is refused and never written to the history table.
        assertEquals(Collections.emptyList(), new AccountManagerDB(a, "AccountManager_db", null, 1).queryAllHistory());
    }
}
