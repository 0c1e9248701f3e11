/*
 * Tests the wallet screens against the server data for user u1001, whose balance starts at 328.50.
 * withdrawScreen opens the balance screen, waits for the balance, taps withdraw and builds the
 * withdraw screen from the captured intent. The tests withdraw 100 to WeChat and find it at the
 * top of the details, and they hit the minimum-amount, missing-name and insufficient-balance
 * rules. They also return a failed withdrawal to the balance.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.BalanceActivity;
import com.meldazo.mendian.activity.wode.DetialDiscraptionActivtiy;
import com.meldazo.mendian.activity.wode.PutMoneyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The balance, a withdrawal to WeChat or Alipay and the income and expense details. */
public class MineWalletTest extends MineTestBase {

    /**
     * The balance is read from the server data rather than from a screen, so it shows what the
     * server booked.
     */
    private static String balance() {
        return SERVER.data().find("mine_accounts", "uuid", "u1001").get("money_sum").getAsString();
    }

    /** The withdraw screen as the balance screen opens it. */
    private static PutMoneyActivity withdrawScreen() {
        BalanceActivity b = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        await(() -> "328.50元".equals(text(b, R.id.tv_balance)));
        b.findViewById(R.id.tv_withdraw).performClick();
        Intent open = shadowOf(b).getNextStartedActivity();
        // The balance reaches the withdraw screen as a string extra under the key banlance.
        assertEquals("328.50", open.getStringExtra("banlance"));
        return Robolectric.buildActivity(PutMoneyActivity.class, open).setup().get();
    }

    @Test
    public void withdrawsToWeChatAndListsIt() {
        enter("13800000001");
        PutMoneyActivity w = withdrawScreen();
        ((EditText) w.findViewById(R.id.et_big_money)).setText("100");
        w.findViewById(R.id.detemine_btn).performClick();
        await(w::isFinishing);
        // No Alipay button is pressed, so the withdrawal goes to WeChat, and the server balance
        // falls to 328.50 − 100 = 228.50.
        assertEquals("提现申请已提交，将提现到微信", ShadowToast.getTextOfLatestToast());
        assertEquals("228.50", balance());

        DetialDiscraptionActivtiy d = Robolectric.buildActivity(DetialDiscraptionActivtiy.class).setup().get();
        RecyclerView list = d.findViewById(R.id.rv_detial_discraption);
        // The adapter is set only after the reply, so it may be null at first. The new withdrawal
        // makes four entries and sits at row 0.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("提现", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_detial_content));
        assertEquals("100.00", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_balance));
    }

    @Test
    public void withdrawalRulesOnBothRoutes() {
        enter("13800000001");
        PutMoneyActivity w = withdrawScreen();
        ((EditText) w.findViewById(R.id.et_big_money)).setText("9.5");
        w.findViewById(R.id.detemine_btn).performClick();
        // 9.5 is below the 10 minimum, and the toast is already there right after the click,
        // without waiting.
        assertEquals("提现金额需要满10元可以提现！", ShadowToast.getTextOfLatestToast());

        // Each rule is checked on a newly opened withdraw screen.
        w = withdrawScreen();
        w.findViewById(R.id.alipay_rb).performClick();
        ((EditText) w.findViewById(R.id.et_big_money)).setText("50");
        ((EditText) w.findViewById(R.id.alipay_account_et)).setText("wang@example.com");
        w.findViewById(R.id.detemine_btn).performClick();
        // With Alipay chosen, an account given without a name is refused with a prompt for the
        // name.
        assertEquals("请输入账户姓名", ShadowToast.getTextOfLatestToast());

        w = withdrawScreen();
        w.findViewById(R.id.alipay_rb).performClick();
        ((EditText) w.findViewById(R.id.et_big_money)).setText("500");
        ((EditText) w.findViewById(R.id.alipay_account_et)).setText("wang@example.com");
        ((EditText) w.findViewById(R.id.alipay_name_et)).setText("王店长");
        // 500 is more than 328.50. The server refuses, the screen still finishes, the toast
        // reports the shortfall and the balance stays 328.50.
        w.findViewById(R.id.detemine_btn).performClick();
        PutMoneyActivity last = w;
        await(last::isFinishing);
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals("328.50", balance());
    }

    @Test
    public void failedWithdrawalGoesBackToTheBalanceOnce() {
        enter("13800000001");
        DetialDiscraptionActivtiy d = Robolectric.buildActivity(DetialDiscraptionActivtiy.class).setup().get();
        RecyclerView list = d.findViewById(R.id.rv_detial_discraption);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("提现失败", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_detial_content));
        // Row 1 is the failed withdrawal, and its back-to-balance button credits 100 back: 328.50
        // + 100 = 428.50. It also adds a fourth detail entry and sets payment p2's status to 4.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_back_balance).performClick();
        await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("退回余额成功", ShadowToast.getTextOfLatestToast());
        assertEquals("428.50", balance());
        assertEquals("4", SERVER.data().find("mine_payments", "id", "p2").get("status").getAsString());
    }
}
