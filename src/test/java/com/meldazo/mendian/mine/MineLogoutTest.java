/*
 * Drives logout from the account page. confirmLogout opens the page, checks the shown phone
 * number, taps the exit row and confirms in the dialog; each test then checks the effect of the
 * server's answer. A successful logout starts password login in a fresh task, clears the login
 * flag and the profile uuid, and the server records the logout for u1001. After a refused call no
 * screen starts and the server records nothing, yet the login flag is false anyway.
 */
package com.meldazo.mendian.mine;

import android.app.Dialog;
import android.content.Intent;

import com.meldazo.base.util.ProfileSpUtils;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.InformationAndSecurity;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Logging out from the account page. */
public class MineLogoutTest extends MineTestBase {

    /**
     * Returns the account page after tvSexSend, the dialog's confirm button, is pressed. The
     * message is read through the dialog window's decor view, because tvPhone belongs to the
     * dialog and not to the activity.
     */
    private static InformationAndSecurity confirmLogout() {
        InformationAndSecurity a = Robolectric.buildActivity(InformationAndSecurity.class).setup().get();
        assertEquals("13800000001", text(a, R.id.tv_telephone));
        a.findViewById(R.id.setting_exit_user).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("确认要退出登录吗？", text(d.getWindow().getDecorView(), R.id.tvPhone));
        d.findViewById(R.id.tvSexSend).performClick();
        return a;
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToPasswordLogin() {
        enter("13800000001");
        InformationAndSecurity a = confirmLogout();
        // The logout answer arrives asynchronously, so the test waits until a start is queued.
        // peek leaves that start in place for getNextStartedActivity to take.
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginPasswordActivity.class.getName(), next.getComponent().getClassName());
        // Both flags together make the login screen replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertFalse((Boolean) SPUtils.getSp(a, FHConfig.KEY_HAVE_LOGIN, true));
        assertNull(ProfileSpUtils.getInstance().getUserProfie().getUuid());
        assertEquals("u1001", SERVER.data().list("mine_logouts").get(0).getAsJsonObject().get("uuid").getAsString());
    }

    @Test
    public void refusedLogoutStaysButTheLocalLoginIsAlreadyGone() {
        enter("13800000001");
        // An access token of expired makes the server refuse the logout request.
        SPUtils.setSP(org.robolectric.RuntimeEnvironment.getApplication(), FHConfig.KEY_ACCESS_TOKEN, "expired");
        InformationAndSecurity a = confirmLogout();
        await(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        // The local login flag is already false even though the server refused.
        assertFalse((Boolean) SPUtils.getSp(a, FHConfig.KEY_HAVE_LOGIN, true));
        assertEquals(0, SERVER.data().list("mine_logouts").size());
    }
}
