/*
 * Tests the splash screen's startup path. With its permissions granted, the splash waits two
 * seconds on the main looper, asks the server for the version, and then either routes to the guide
 * page or shows the upgrade dialog. Every test starts from the same six permissions granted.
 * launch() builds the splash and moves the paused clock past the wait, so later checks only wait
 * for the server's reply. Other tests cover the upgrade dialog, a silent server, permissions
 * granted at the prompt, and a splash torn down before its check ends.
 */
package com.meldazo.mendian.login;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.WelcomeActivity;
import com.meldazo.mendian.login.LoginPassword.LoginPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash asks for the permissions, waits 2 s, checks the version and routes. */
public class LoginStartTest extends AppTestBase {
    /**
     * Set by launch() or by the test itself, so the assertions can ask its shadow for the
     * activities it started.
     */
    private WelcomeActivity welcome;

    @Before
    public void startWithPermissions() {
        // Granting all six before each test lets the splash go straight to its timed step without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    private void launch() {
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Robolectric's main looper clock does not run by itself; idling it for two seconds runs
        // the splash's delayed step with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void notLoggedInGoesToTheGuideAndOnToPasswordLogin() {
        launch();
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda keep the intent it found, since a lambda may only
        // capture effectively final locals.
        await(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
        // The splash finishes itself as it routes to the guide.
        assertTrue(welcome.isFinishing());

        // The guide is built from the splash's own intent, so it starts the way the app starts it.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next[0]).setup().get();
        guide.findViewById(R.id.btn_guide_login).performClick();
        assertEquals(LoginPasswordActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerServerVersionShowsTheUpgradeDialogInsteadOfRouting() {
        // With the server's version set to 1.2.0, the check sees a newer version and shows the
        // dialog with a "V" before the number and the release notes.
        SERVER.data().root.getAsJsonObject("version").addProperty("version", "1.2.0");
        launch();
        await(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("V1.2.0", ((TextView) dialog.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复已知问题\n提升稳定性", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        // While the dialog is up, nothing starts and the splash stays open.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertFalse(welcome.isFinishing());
    }

    @Test
    public void silentServerToastsAndGoesOnToTheGuide() {
        // A server that never answers produces a network toast, but the splash still goes on to
        // the guide.
        SERVER.offline(true);
        launch();
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(welcome).getNextStartedActivity()) != null);
        assertEquals("数据异常，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(GuideActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void grantingEveryPermissionAtThePromptChecksTheVersionOnce() {
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        // The permissions are denied first so the splash asks at startup, then granted. The result
        // array of zeros, each equal to PERMISSION_GRANTED, mimics the user accepting every
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(perms);
        welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        int[] granted = new int[perms.length];
        welcome.onRequestPermissionsResult(100, perms, granted);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The splash finishes once it routes, which ends this wait.
        await(welcome::isFinishing);
        answered();
        int guides = 0;
        // Drains every started intent, since more than one may be queued. An intent without a
        // component counts as no match instead of throwing, and exactly one guide intent shows the
        // version was checked once.
        for (Intent next; (next = shadowOf(welcome).getNextStartedActivity()) != null; ) {
            guides += GuideActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName()) ? 1 : 0;
        }
        assertEquals(1, guides);
    }

    @Test
    public void leavingTheSplashBeforeItsCheckRoutesNowhere() {
        // The active network is removed and the first splash is destroyed before its two-second
        // wait runs; it must start nothing.
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<WelcomeActivity> early = Robolectric.buildActivity(WelcomeActivity.class).setup();
        early.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(early.get()).getNextStartedActivity());
        // The saved network comes back so the second splash can reach the server.
        shadowOf(network).setActiveNetworkInfo(online);

        ActivityController<WelcomeActivity> waiting;
        // The second splash is set up, waited on and destroyed while this thread holds the lock on
        // SERVER; the test then expects no route once the reply has been handled.
        synchronized (SERVER) {
            waiting = Robolectric.buildActivity(WelcomeActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            waiting.pause().stop().destroy();
        }
        answered();
        // A reply that is handled after the splash was destroyed must not start the guide.
        assertNull(shadowOf(waiting.get()).getNextStartedActivity());
    }
}
