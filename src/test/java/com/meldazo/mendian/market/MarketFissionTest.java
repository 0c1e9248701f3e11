/*
 * Exercises the cloud fission list as the manager. open() logs in, starts the list and waits for
 * rows, and payBond() opens a row's bond dialog and picks a way to pay. The tests check row
 * labels, sharing, opening the page, paying the bond from the balance, taking an activity offline
 * and the help page. They also cover WeChat and Alipay payments that stay unpaid, a balance too
 * small, activities that may not be edited or taken offline, and a clerk's lack of permission to
 * create. Paid bonds are checked in the server's data rows as well as in the list.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundFissionActivity;
import com.meldazo.mendian.activity.wode.FissionShareActivityTwo;
import com.meldazo.mendian.view.webview.WebActivitytwo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cloud fission (the list, share, bond payment and activation, offline, help).
 * In src/test/pending until it compiles: CloundFissionActivity waits on ShowAty.
 */
public class MarketFissionTest extends MarketTestBase {

    /**
     * Set by open(), and replaced after the clerk's login.
     */
    private CloundFissionActivity screen;
    /**
     * Ready for row lookups only after open() has waited for rows.
     */
    private RecyclerView list;

    private void open() {
        loginManager();
        screen = start(CloundFissionActivity.class, new Intent());
        list = screen.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() > 0);
    }

    /** Pays the bond of the row with the way of the bond dialog given (balance, WeChat or Alipay row). */
    private void payBond(int position, int way) {
        // On a row still waiting for activation, the action button opens the bond dialog instead
        // of sharing; its confirm button leads to the choice of payment way.
        row(list, position).findViewById(R.id.tv_share).performClick();
        clickInDialog(R.id.tvSexSend);
        clickInDialog(way);
    }

    @Test
    public void listShareActivateTakeOfflineAndHelp() {
        open();
        View first = row(list, 0);
        assertEquals("春季焕新 转发领红包", text(first, R.id.tv_title));
        assertEquals("门店", text(first, R.id.tv_store));
        assertEquals("报名:9", text(first, R.id.tv_enroll_number));
        first.findViewById(R.id.tv_share).performClick();
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        first.performClick();
        Intent page = nextStarted(screen);
        assertEquals(FissionShareActivityTwo.class.getName(), page.getComponent().getClassName());
        // The page intent carries the tapped row's id.
        assertEquals("f1", page.getStringExtra("id"));

        // The second row's action button offers activation until its bond is paid.
        assertEquals("激活", text(row(list, 1), R.id.tv_share));
        payBond(1, R.id.rl_cf_00);
        // Paying from the balance clears f2's if_bond flag in the server data, the row's button
        // turns back to share, and the manager's balance is then 128.50.
        await(() -> "0".equals(row("market_fission", "id", "f2").get("if_bond").getAsString()));
        await(() -> "分享".equals(text(row(list, 1), R.id.tv_share)));
        assertEquals("128.50", row("mine_accounts", "uuid", "u1001").get("money_sum").getAsString());

        row(list, 0).findViewById(R.id.iv_fission_more).performClick();
        clickInDialog(R.id.tv_huodongxiaxian);
        // Taking an activity offline needs a second confirmation; the row then shows its status
        // mark.
        clickInDialog(R.id.tv_offine_sure);
        await(() -> "活动已下线".equals(ShadowToast.getTextOfLatestToast()));
        await(() -> row(list, 0).findViewById(R.id.iv_status).getVisibility() == View.VISIBLE);

        // The help button opens the web page screen.
        click(screen, R.id.rl_bangzhu);
        assertEquals(WebActivitytwo.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void weChatAndAlipayBondsStayUnpaidAndABalanceTooSmallIsRefused() {
        open();
        payBond(1, R.id.rl_wx);
        // A WeChat payment only asks the user to finish in WeChat.
        await(() -> "请在微信中完成支付".equals(ShadowToast.getTextOfLatestToast()));
        payBond(1, R.id.rl_zhifubao);
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the reply is read a second later
            return "支付失败".equals(ShadowToast.getTextOfLatestToast());
        });
        // Both attempts left an order, and the second one is still unpaid.
        assertEquals(2, SERVER.data().list("market_orders").size());
        assertEquals("unpaid", SERVER.data().list("market_orders").get(1).getAsJsonObject().get("state").getAsString());

        // With the balance set to 150.00, the balance payment is refused: f2 keeps its flag at 1
        // and its row still offers activation.
        row("mine_accounts", "uuid", "u1001").addProperty("money_sum", "150.00");
        payBond(1, R.id.rl_cf_00);
        await(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", row("market_fission", "id", "f2").get("if_bond").getAsString());
        assertEquals("激活", text(row(list, 1), R.id.tv_share));
    }

    @Test
    public void factoryAndDealerActivitiesCannotBeEditedOrTakenOfflineAndOnlyManagersCreate() {
        open();
        row(list, 1).findViewById(R.id.iv_fission_more).performClick();
        clickInDialog(R.id.bt_bianjihuodong);
        // Row 1 is a factory activity and row 2 a dealer's, so each menu action is refused with a
        // notice dialog.
        assertEquals("工厂活动，不能编辑", dialogText(R.id.tvPhone));
        row(list, 2).findViewById(R.id.iv_fission_more).performClick();
        clickInDialog(R.id.tv_huodongxiaxian);
        assertEquals("经销商活动，不能下线", dialogText(R.id.tvPhone));

        // A clerk who logs in gets a no-permission message from the create button, and no screen
        // starts.
        login("13800000002", "店员");
        screen = start(CloundFissionActivity.class, new Intent());
        click(screen, R.id.rl_huodong);
        assertEquals("没有权限", dialogMessage());
        assertTrue(nextStarted(screen) == null);
    }

    @Test
    public void anOfflineActivityOpensNoActionMenu() {
        open();
        // Row 3 is already offline: its status mark shows and its menu button cannot be clicked,
        // while row 0's can.
        View offline = row(list, 3);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.iv_status).getVisibility());
        assertFalse(offline.findViewById(R.id.iv_fission_more).isClickable());
        assertTrue(row(list, 0).findViewById(R.id.iv_fission_more).isClickable());
    }

    /** Activating the store's own fission activity (add_source 2) pays its bond with activity type 3. */
    @Test
    public void activatingTheStoresOwnActivityPaysWithActivityType3() {
        // f1's bond is marked unpaid before the list loads, so its row offers activation.
        SERVER.data().find("market_fission", "id", "f1").addProperty("if_bond", "1");
        open();
        assertEquals("3", bondPayActivityType(() -> payBond(0, R.id.rl_cf_00)));
    }
}
