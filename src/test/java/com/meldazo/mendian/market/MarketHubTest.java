/*
 * Checks the marketing-tools hub: the badge counts it shows, which tool screens its tiles start,
 * and what stops them. Each test edits the stub server's rows first and only then opens the hub
 * through openHub, so the hub's requests see the edited data. The assertions read toasts, alert
 * dialogs and the next started intent; a null intent means the tile started nothing.
 */
package com.meldazo.mendian.market;

import android.content.Intent;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundFissionActivity;
import com.meldazo.mendian.activity.wode.MarketingToolActivity;
import com.meldazo.mendian.activity.wode.OldbeltnewListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * The marketing-tools hub.
 * In src/test/pending until it compiles: MarketingToolActivity waits on ShowAty.
 */
public class MarketHubTest extends MarketTestBase {

    /**
     * Logs the manager in, starts the hub and waits until the fission badge is visible, taken as
     * the sign that the hub's data has loaded.
     */
    private MarketingToolActivity openHub() {
        loginManager();
        MarketingToolActivity hub = start(MarketingToolActivity.class, new Intent());
        await(() -> shown(hub, R.id.tv_liebian_amount));
        return hub;
    }

    @Test
    public void hubShowsTheBadgesAndOpensTheFissionTool() {
        MarketingToolActivity hub = openHub();
        assertEquals("2", text(hub, R.id.tv_liebian_amount));
        assertEquals("3", text(hub, R.id.tv_xifen_amount));
        // The bargain badge stays hidden while the other two show counts.
        assertFalse(shown(hub, R.id.tv_kanjia_amount));
        click(hub, R.id.ll_liebian);
        assertEquals(CloundFissionActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void aToolTheServerSwitchedOffOnlyShowsItsMessage() {
        // Both edits happen before openHub; a tool with status 0 and a msg shows that msg instead
        // of opening.
        row("market_tools", "name", "云拼团").addProperty("status", "0");
        row("market_tools", "name", "云拼团").addProperty("msg", "云拼团已关闭");
        MarketingToolActivity hub = openHub();
        click(hub, R.id.ll_clound_group);
        assertEquals("云拼团已关闭", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(hub));
    }

    @Test
    public void anEmptyBalanceStopsTheReferralToolsAndABalanceLetsThemOpen() {
        // The same tile is tried with a 0.00 balance and then with 20.00; the hub is opened again
        // after the second edit so its requests read the new balance.
        row("mine_accounts", "uuid", "u1001").addProperty("money_sum", "0.00");
        MarketingToolActivity hub = openHub();
        click(hub, R.id.ll_laodaixin);
        assertEquals("经销商后台账户余额不足！ 请充值后使用。", dialogMessage());
        assertNull(nextStarted(hub));

        row("mine_accounts", "uuid", "u1001").addProperty("money_sum", "20.00");
        hub = openHub();
        click(hub, R.id.ll_laodaixin);
        assertEquals(OldbeltnewListActivity.class.getName(), nextStarted(hub).getComponent().getClassName());
    }

    @Test
    public void aReferralToolTappedWithoutABalanceOpensNothing() {
        loginManager();
        // Offline, the hub's data never arrives, which the 数据异常 toast confirms; the referral tile
        // then opens neither a screen nor the balance alert.
        SERVER.offline(true);
        MarketingToolActivity hub = start(MarketingToolActivity.class, new Intent());
        await(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        click(hub, R.id.ll_laodaixin);
        assertNull(nextStarted(hub));
        assertNull(dialogMessage());
    }
}
