/*
 * Checks the store's web shop page and its share sheet. Each share option is reached from a sheet
 * reopened through rl_code: WeChat ends in the not-installed toast, Douyin friend ends in a
 * SavaDouyinPic dialog, and the code option ends in a FissionCodeDialog. Last, a Douyin callback
 * screen is handed an empty share response and must send the user back to the shop.
 */
package com.meldazo.mendian.cloud;

import com.bytedance.sdk.open.aweme.share.Share;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.dialog.FissionCodeDialog;
import com.meldazo.mendian.activity.wode.CloundShopActivity;
import com.meldazo.mendian.douyinapi.DouYinEntryActivity;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.view.dialog.SavaDouyinPic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The store's web shop, shared to WeChat and as a Douyin poster; Douyin's answer reopens the shop. */
public class CloudShopTest extends CloudTestBase {

    @Test
    public void showsTheShopAndSharesIt() {
        enter("13800000001");
        CloundShopActivity a = Robolectric.buildActivity(CloundShopActivity.class).setup().get();
        X5WebView web = a.findViewById(R.id.webView);
        // The shop is an external mall address for store 1001, loaded into the X5WebView.
        await(() -> "https://shop.example/mall/1001".equals(web.getUrl()));
        assertEquals("云商城", text(a, R.id.layTop_title));

        a.findViewById(R.id.rl_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_share_ll).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));

        // The sheet is reopened before every option, so each check works on the latest dialog
        // rather than on one already used.
        a.findViewById(R.id.rl_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.douyin_friend_ll).performClick();
        // The Douyin picture dialog comes after an asynchronous step, so its class is awaited
        // rather than asserted at once.
        await(() -> ShadowDialog.getLatestDialog() instanceof SavaDouyinPic);
        a.findViewById(R.id.rl_code).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.code_ll).performClick();
        assertEquals(FissionCodeDialog.class, ShadowDialog.getLatestDialog().getClass());

        DouYinEntryActivity back = Robolectric.buildActivity(DouYinEntryActivity.class).setup().get();
        // A bare Share.Response is enough for onResp to start CloundShopActivity.
        back.onResp(new Share.Response());
        assertEquals(CloundShopActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }
}
