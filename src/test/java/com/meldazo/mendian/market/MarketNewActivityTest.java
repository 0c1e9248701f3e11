/*
 * Creates and edits fission marketing activities against the stub server and checks how each
 * funding way ends. openNew builds the create screen with the store info the fission list passes
 * and waits until the funding dialog shows the balance; fillAndSubmit sets the title, picks a
 * cover and first poster through pick, chooses a funding way in the dialog and submits. The tests
 * then read the server data (created activities, orders, the account balance) along with toasts
 * and whether the screen finishes. EditActivity loads an existing activity by activity_id and is
 * saved the same way.
 */
package com.meldazo.mendian.market;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.bean.CloundFissionBean;
import com.meldazo.mendian.gongju.EditActivity;
import com.meldazo.mendian.gongju.NewActivity;
import com.meldazo.serverstub.StubServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Create or edit a marketing activity and fund it.
 * In src/test/pending until it compiles: NewActivity and EditActivity wait on DateUtils (marking screens).
 */
public class MarketNewActivityTest extends MarketTestBase {

    /** The create screen as the fission list's 新建活动 opens it, with the store's info. */
    private NewActivity openNew() {
        loginManager();
        // The store's info row is converted through GSON into the bean the screen expects, and
        // passed as a Serializable under the info extra.
        JsonObject info = row("market_store_info", "store_id", "1001");
        Bundle b = new Bundle();
        b.putSerializable("info", StubServer.GSON.fromJson(info, CloundFissionBean.ResultBean.InfoBean.class));
        NewActivity screen = start(NewActivity.class, new Intent().putExtras(b));
        // Each poll opens and cancels the funding dialog, so the wait ends only once the balance
        // line has loaded and starts with 账户余额：3.
        await(() -> dialogViewText(screen, R.id.tv_new_over).startsWith("账户余额：3"));
        return screen;
    }

    /**
     * Opens the funding dialog, reads one view's text and cancels the dialog; it returns null if
     * the newest dialog lacks that view.
     */
    private static String dialogViewText(Activity screen, int id) {
        click(screen, R.id.rl_new_select_funds);
        String t = dialogText(id);
        clickInDialog(R.id.rl_cancel);
        return t;
    }

    /** Picks a picture for the cover or a poster, as the gallery hands it back. */
    private static void pick(Activity screen, int view) throws IOException {
        // The file name includes the view id, so each pick hands back its own picture.
        Uri picture = jpeg("pic" + view + ".jpg");
        click(screen, view);
        // The tap asks for a picture with startActivityForResult, and the test answers that same
        // request with RESULT_OK and the picture as data, as a gallery would.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Title, cover and first poster, the funding way from the funding dialog, then submit. */
    private static void fillAndSubmit(Activity screen, String title, int fundWay) throws IOException {
        ((EditText) screen.findViewById(R.id.et_new_title)).setText(title);
        pick(screen, R.id.img_huodongfengmian);
        pick(screen, R.id.img_huodonghaibao01);
        // A fundWay of 0 skips the dialog and leaves no funding way chosen, which the validation
        // test relies on.
        if (fundWay != 0) {
            click(screen, R.id.rl_new_select_funds);
            clickInDialog(fundWay);
        }
        click(screen, R.id.tv_submit);
    }

    @Test
    public void anActivityPaidFromTheBalanceIsCreated() throws IOException {
        NewActivity screen = openNew();
        assertEquals("星河家居旗舰店", text(screen, R.id.tv_new_dianpu));
        fillAndSubmit(screen, "夏日特惠 转发有礼", R.id.tv_new_over);
        await(screen::isFinishing);
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        JsonObject created = row("market_fission", "title", "夏日特惠 转发有礼");
        // The unpaid test shows the balance at 328.50 when nothing is charged; this 100.00 fund
        // taken from it leaves the 228.50 checked below.
        assertEquals("100.00", created.get("activity_capital").getAsString());
        // Only the first poster was picked, so activity_img holds one entry.
        assertEquals(1, created.getAsJsonArray("activity_img").size());
        assertEquals("228.50", row("mine_accounts", "uuid", "u1001").get("money_sum").getAsString());
    }

    @Test
    public void anEditedActivityIsSaved() {
        loginManager();
        EditActivity screen = start(EditActivity.class, new Intent().putExtra("activity_id", "f1"));
        EditText title = screen.findViewById(R.id.et_new_title);
        // The edit screen loads f1 asynchronously; waiting for its title makes sure the form holds
        // the loaded activity before it is changed.
        await(() -> "春季焕新 转发领红包".equals(title.getText().toString()));
        assertEquals("500", text(screen, R.id.et_kpi_browse));
        title.setText("春季焕新 转发领大红包");
        click(screen, R.id.rl_new_select_funds);
        clickInDialog(R.id.tv_new_over);
        click(screen, R.id.tv_submit);
        await(screen::isFinishing);
        assertEquals("春季焕新 转发领大红包", row("market_fission", "id", "f1").get("title").getAsString());
    }

    @Test
    public void alipayAndWeChatLeaveTheActivityUnpaid() throws IOException {
        NewActivity screen = openNew();
        fillAndSubmit(screen, "支付宝活动", R.id.rl_zhifubao);
        await(() -> {
            // Each poll advances the main looper by 100 ms, so delayed work posted there can run
            // before the toast is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return "支付失败".equals(ShadowToast.getTextOfLatestToast());
        });
        NewActivity wx = openNew();
        fillAndSubmit(wx, "微信活动", R.id.rl_wx);
        await(() -> "请在微信中完成支付".equals(ShadowToast.getTextOfLatestToast()));
        // Neither payment finishes its screen or creates an activity, one pay_type 3 order is left
        // unpaid, and the balance stays at 328.50.
        assertFalse(screen.isFinishing() || wx.isFinishing());
        assertNull(row("market_fission", "title", "支付宝活动"));
        assertNull(row("market_fission", "title", "微信活动"));
        assertEquals("unpaid", row("market_orders", "pay_type", "3").get("state").getAsString());
        assertEquals("328.50", row("mine_accounts", "uuid", "u1001").get("money_sum").getAsString());
    }

    @Test
    public void theFormIsCheckedAndTheBalanceMustCoverTheFund() throws IOException {
        NewActivity screen = openNew();
        click(screen, R.id.rl_new_select_funds);
        clickInDialog(R.id.tv_new_over);
        // A funding way is chosen but the title is empty, so submit stops at the title check.
        click(screen, R.id.tv_submit);
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());

        screen = openNew();
        fillAndSubmit(screen, "没选资金来源", 0);
        assertEquals("请选择资金来源", ShadowToast.getTextOfLatestToast());

        screen = openNew();
        ((EditText) screen.findViewById(R.id.et_new_activity_fund)).setText("800");
        dialogViewText(screen, R.id.tv_new_over);
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_over_two).getVisibility());
        fillAndSubmit(screen, "资金超出余额", R.id.tv_new_over);
        await(() -> "账户余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(row("market_fission", "title", "资金超出余额"));
        assertTrue(SERVER.data().list("market_orders").isEmpty());
    }

    @Test
    public void anActivityWithOnlyItsSecondPosterIsCreated() throws IOException {
        NewActivity screen = openNew();
        ((EditText) screen.findViewById(R.id.et_new_title)).setText("只有第二张海报");
        pick(screen, R.id.img_huodongfengmian);
        // Only the second poster is picked, and the created image entry carries img_number 2, so a
        // poster keeps its slot number rather than being renumbered.
        pick(screen, R.id.img_huodonghaibao02);
        click(screen, R.id.rl_new_select_funds);
        clickInDialog(R.id.tv_new_over);
        click(screen, R.id.tv_submit);
        await(screen::isFinishing);
        JsonObject created = row("market_fission", "title", "只有第二张海报");
        assertEquals("2", created.getAsJsonArray("activity_img").get(0).getAsJsonObject().get("img_number").getAsString());
    }

    @Test
    public void optionsTappedBeforeTheActivityLoadedDoNothing() {
        loginManager();
        SERVER.offline(true); // the activity never arrives
        EditActivity screen = start(EditActivity.class, new Intent().putExtra("activity_id", "f1"));
        // Both radio options are tapped before the activity has loaded; the test then only
        // requires that the screen stays open.
        click(screen, R.id.radioBt02);
        click(screen, R.id.radioButtontwo);
        await(() -> "数据异常".equals(ShadowToast.getTextOfLatestToast()));
        answered();
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFundOfOnlyADecimalPointShowsNoShortfall() {
        NewActivity screen = openNew();
        ((EditText) screen.findViewById(R.id.et_new_activity_fund)).setText(".");
        EditActivity edit = start(EditActivity.class, new Intent().putExtra("activity_id", "f1"));
        await(() -> "春季焕新 转发领红包".equals(text(edit, R.id.et_new_title)));
        answered();
        ((EditText) edit.findViewById(R.id.et_new_activity_fund)).setText(".");
        dialogViewText(edit, R.id.tv_new_over);
        // For this input the edit screen's funding dialog leaves the shortfall view GONE.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.tv_new_over_two).getVisibility());
    }
}
