package com.meldazo.mendian.cloud;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.meldazo.mendian.douyinapi.DouYinEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The Douyin sign-in answer: its code is exchanged at the sign-in service and the Douyin user bound to mine. */
public class CloudDouyinSignInTest extends CloudTestBase {

    /**
     * Builds the response the SDK would deliver, with only the auth code set, and hands it to a
     * freshly set-up entry screen.
     */
    private static void signIn(String code) {
        Authorization.Response auth = new Authorization.Response();
        auth.authCode = code;
        Robolectric.buildActivity(DouYinEntryActivity.class).setup().get().onResp(auth);
    }

    @Test
    public void aValidCodeBindsTheDouyinUser() {
        enter("13800000001");
        signIn("dy-code-1");
        // The exchange and bind run on HTTP threads, so the looper runs until the success toast.
        await(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("dy-union-1", SERVER.data().find("mine_accounts", "uuid", "u1001").get("dy_union_id").getAsString());
        assertEquals("星河小王", SERVER.data().find("mine_accounts", "uuid", "u1001").get("dy_nickname").getAsString());
    }

    @Test
    public void anUnknownCodeBindsNothing() {
        enter("13800000001");
        signIn("dy-code-old");
        // The failure toast's text is not fixed here; any toast shows that the answer was handled.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        // The union id stays empty after an unknown code.
        assertEquals("", SERVER.data().find("mine_accounts", "uuid", "u1001").get("dy_union_id").getAsString());
    }

    @Test
    public void aFailedSignInClosesTheScreen() {
        // No login is needed, since an error code ends the flow before any request.
        Authorization.Response auth = new Authorization.Response();
        auth.errorCode = -1;
        DouYinEntryActivity back = Robolectric.buildActivity(DouYinEntryActivity.class).setup().get();
        back.onResp(auth);
        // The screen starts finishing inside onResp, so no wait is needed.
        assertTrue(back.isFinishing());
    }
}
