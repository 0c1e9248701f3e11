/*
 * Opens the group-buy share page for g1 with the extras a list row passes, and checks its share
 * button in two cases: once the page's link has loaded, and with the server offline so no link
 * ever arrives. In both cases the result is read from the latest toast.
 */
package com.meldazo.mendian.market;

import android.content.Intent;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.GroupShareActivityTwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** A group-buy activity's page, as a tap on its row opens it, and its share. */
public class MarketGroupShareTest extends MarketTestBase {

    @Test
    public void thePageSharesItsLink() {
        loginManager();
        GroupShareActivityTwo page = start(GroupShareActivityTwo.class, new Intent().putExtra("id", "g1")
                .putExtra("add_source", "2").putExtra("title", "三人成团 沙发立减").putExtra("img", "http://img.example/g1.jpg"));
        assertEquals("云拼团", text(page, R.id.centerTv));
        // Waits until the X5 web view has been told to load g1's page, which is when the link the
        // share needs is in place.
        await(() -> "http://h5.example/assemble/g1?app=1".equals(loadedUrl(page, R.id.webView)));
        click(page, R.id.rl_right);
        // The test environment has no WeChat client, so the share ends at this toast.
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShareTappedWhenTheLinkNeverCameSharesNothing() {
        loginManager();
        // Offline, every request fails, so the page shows 请求失败 and never gets its link.
        SERVER.offline(true);
        GroupShareActivityTwo page = start(GroupShareActivityTwo.class, new Intent().putExtra("id", "g1")
                .putExtra("add_source", "2").putExtra("title", "三人成团 沙发立减").putExtra("img", "http://img.example/g1.jpg"));
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        click(page, R.id.rl_right);
        // The latest toast is still 请求失败, not the 未安装微信 that a share attempt shows.
        assertEquals("请求失败", ShadowToast.getTextOfLatestToast());
    }
}
