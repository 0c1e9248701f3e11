/*
 * Exercises the cloud group-buy list against the stub server: a row's share button, a row tap that
 * opens the share page, paying a bond to activate a group-buy, an offline row's disabled menu, and
 * the activity_type the bond payment sends for the store's own group-buy. Each test logs the
 * manager in, starts the list and waits for its adapter to hold rows before it touches any of
 * them.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundGroupActivity;
import com.meldazo.mendian.activity.wode.GroupShareActivityTwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Cloud group-buy (the list, share, pay the bond and activate).
 * In src/test/pending until it compiles: CloundGroupActivity waits on NewActivity, which waits on DateUtils.
 */
public class MarketGroupTest extends MarketTestBase {

    @Test
    public void listShareAndActivate() {
        loginManager();
        CloundGroupActivity screen = start(CloundGroupActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        View first = row(list, 0);
        assertEquals("三人成团 沙发立减", text(first, R.id.tv_title));
        first.findViewById(R.id.tv_share).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // A tap on the row itself starts the share page; nextStarted reads that intent without
        // launching it, and its id extra carries the group-buy's id.
        first.performClick();
        Intent page = nextStarted(screen);
        assertEquals(GroupShareActivityTwo.class.getName(), page.getComponent().getClassName());
        assertEquals("g1", page.getStringExtra("id"));

        // Row 1's share button opens a dialog, and tvSexSend followed by rl_cf_00 carries it
        // through to payment, after which the button reads 分享.
        row(list, 1).findViewById(R.id.tv_share).performClick();
        clickInDialog(R.id.tvSexSend);
        clickInDialog(R.id.rl_cf_00);
        await(() -> "分享".equals(text(row(list, 1), R.id.tv_share)));
        // The balance left in the stub account after this bond payment.
        assertEquals("228.50", row("mine_accounts", "uuid", "u1001").get("money_sum").getAsString());
        // Row 2 is the offline group-buy, marked by its status icon, as the next test also checks.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_status).getVisibility());
    }

    @Test
    public void anOfflineGroupBuyOpensNoActionMenu() {
        loginManager();
        CloundGroupActivity screen = start(CloundGroupActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.iv_status).getVisibility());
        // Its more button is not clickable, so no action menu can open for it.
        assertFalse(row(list, 2).findViewById(R.id.iv_fission_more).isClickable());
    }

    /** Activating the store's own group-buy (add_source 2) pays its bond with activity type 4. */
    @Test
    public void activatingTheStoresOwnGroupBuyPaysWithActivityType4() {
        loginManager();
        // g1 is given if_bond 1 in the stub data before the list is started, so the list's first
        // request already reads it.
        SERVER.data().find("market_groups", "id", "g1").addProperty("if_bond", "1");
        CloundGroupActivity screen = start(CloundGroupActivity.class, new Intent());
        RecyclerView list = screen.findViewById(R.id.recycleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        row(list, 0).findViewById(R.id.tv_share).performClick();
        clickInDialog(R.id.tvSexSend);
        // bondPayActivityType makes the last dialog tap while holding the server, so the bondPay
        // request is still running when its form body is read.
        assertEquals("4", bondPayActivityType(() -> clickInDialog(R.id.rl_cf_00)));
    }
}
