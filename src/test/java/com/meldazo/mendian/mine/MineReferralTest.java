/*
 * Tests the referral centre, whose pager holds one list of referred customers with a deal and one
 * list without. receivedDeals waits for the first list to load, and laidOut forces layout so rows
 * can be read and clicked. The tests cover reviewing a waiting deal with a new amount, the lack of
 * review buttons on a decided deal, and filtering to waiting deals. They also check that a clerk's
 * account hides the order block, open a referral without a deal, and rebuild both tab fragments'
 * views.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.YiyeActivity;
import com.meldazo.mendian.activity.wode.YiyeShenDetailActivity;
import com.meldazo.mendian.activity.wode.ZhuanjieDetailActivity;
import com.meldazo.mendian.activity.wode.fragment.WoZhuanFragment;
import com.meldazo.mendian.activity.wode.fragment.ZhuanjieFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The referral centre: deals of customers referred to the store, one reviewed with its amount (a decided one offers no review); a referral's info. */
public class MineReferralTest extends MineTestBase {

    /**
     * Measures and lays out the list at 1080 by 1920 so that RecyclerView creates its view
     * holders; without this step findViewHolderForAdapterPosition returns null. It returns the
     * same list so calls can be chained.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The referral centre with its first list (referred to us, with a deal) loaded. */
    private static RecyclerView receivedDeals(YiyeActivity centre, int rows) {
        RecyclerView list = centre.findViewById(R.id.chengjiao_recyleview);
        // The adapter holds one item more than the deal rows, so asking for 2 rows waits for 3
        // items.
        await(() -> list.getAdapter().getItemCount() == rows + 1);
        return laidOut(list);
    }

    @Test
    public void reviewsAReferredDealWithItsAmount() {
        enter("13800000001");
        YiyeActivity centre = Robolectric.buildActivity(YiyeActivity.class).setup().get();
        RecyclerView list = receivedDeals(centre, 2);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈女士", text(first, R.id.tv_name));
        // The share line shows the sales amount together with its 5% rate.
        assertEquals("销售额：440.00（5%）", text(first, R.id.tv_fenrui));

        // Row 1 (周先生) is already decided, so its detail screen hides both the reject and the
        // approve button.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        YiyeShenDetailActivity decided = Robolectric.buildActivity(YiyeShenDetailActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        await(() -> "成交客户：周先生".equals(text(decided, R.id.tv_transcation_customer)));
        assertFalse(decided.findViewById(R.id.btn_bohui).isShown());
        assertFalse(decided.findViewById(R.id.btn_tongguo).isShown());

        first.performClick();
        Intent open = shadowOf(centre).getNextStartedActivity();
        // The row's order id reaches the detail screen as the orderid extra.
        assertEquals("o501", open.getStringExtra("orderid"));
        YiyeShenDetailActivity detail = Robolectric.buildActivity(YiyeShenDetailActivity.class, open).setup().get();
        await(() -> "成交客户：陈女士".equals(text(detail, R.id.tv_transcation_customer)));
        EditText amount = detail.findViewById(R.id.tv_jine);
        // The editable amount field is prefilled with the deal's amount of 8800.
        assertEquals("8800", amount.getText().toString());
        assertTrue(detail.findViewById(R.id.btn_tongguo).isShown());
        amount.setText("9000");
        // Approving with 9000 makes the server store check_type 1 and a commission of 9000 × 5% =
        // 450.00.
        detail.findViewById(R.id.btn_tongguo).performClick();
        await(detail::isFinishing);
        JsonObject r1 = SERVER.data().find("mine_referrals", "refer_id", "r1");
        assertEquals("1", r1.get("check_type").getAsString());
        assertEquals("9000", r1.get("recudesum").getAsString());
        assertEquals("450.00", r1.get("comm_num").getAsString());
    }

    @Test
    public void filterShowsOnlyWaitingDealsAndClerksCannotReview() {
        enter("13800000001");
        YiyeActivity centre = Robolectric.buildActivity(YiyeActivity.class).setup().get();
        RecyclerView list = receivedDeals(centre, 2);
        // miniFab02 filters the list to waiting deals. The item count drops from 3 to 2, which
        // leaves 陈女士 at row 0.
        centre.findViewById(R.id.miniFab02).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("陈女士", text(laidOut(list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_name));

        // enter switches to the clerk's account. The detail screen is started by hand with the
        // extras for the waiting order o501 and check_type 0.
        enter("13800000002");
        YiyeShenDetailActivity detail = Robolectric.buildActivity(YiyeShenDetailActivity.class, new Intent()
                .putExtra("type", "1").putExtra("referuid", "u3001").putExtra("orderid", "o501").putExtra("check_type", "0"))
                .setup().get();
        // For a clerk the order block ll_order_tb is hidden, even on a waiting deal.
        assertEquals(View.GONE, detail.findViewById(R.id.ll_order_tb).getVisibility());
    }

    @Test
    public void showsTheInfoOfAReferralWithoutADeal() {
        enter("13800000001");
        YiyeActivity centre = Robolectric.buildActivity(YiyeActivity.class).setup().get();
        receivedDeals(centre, 2);
        ((ViewPager) centre.findViewById(R.id.zhuan_viewpager)).setCurrentItem(1);
        // Page 1 of the pager holds the list of referrals without a deal, and its adapter is
        // awaited after the page switch.
        RecyclerView open = centre.findViewById(R.id.nochengjiao_recyleview);
        await(() -> open.getAdapter().getItemCount() == 2);
        laidOut(open).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent info = shadowOf(centre).getNextStartedActivity();
        ZhuanjieDetailActivity d = Robolectric.buildActivity(ZhuanjieDetailActivity.class, info).setup().get();
        // The info screen fills from a server reply, so the first field is awaited and the rest
        // are read directly.
        await(() -> "来源店铺：木森设计工作室".equals(text(d, R.id.tv_store)));
        assertEquals("转介店员：赵设计师", text(d, R.id.tv_zhuanjie_dianyuan));
        assertEquals("只想先看看床垫", text(d, R.id.tv_custor_remark));
    }

    /** A tab whose view is made again (detached and attached) shows its first page inside its new pager. */
    @Test
    public void aTabMadeAgainShowsItsFirstPage() {
        enter("13800000001");
        YiyeActivity centre = Robolectric.buildActivity(YiyeActivity.class).setup().get();
        receivedDeals(centre, 2);
        FragmentManager fm = centre.getSupportFragmentManager();
        // Both tab fragments are picked out by type from the activity's fragment list.
        Fragment received = null;
        Fragment mine = null;
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ZhuanjieFragment) received = f;
            if (f instanceof WoZhuanFragment) mine = f;
        }
        // Detaching and then reattaching both fragments, each step committed at once, destroys
        // their views and creates them again.
        fm.beginTransaction().detach(received).detach(mine).commitNow();
        fm.beginTransaction().attach(received).attach(mine).commitNow();
        // Idling the main looper runs the work that was posted while the views were recreated.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The list is reached through the fragment's new view and its pager.
        View list = received.getView().findViewById(R.id.zhuan_viewpager).findViewById(R.id.chengjiao_recyleview);
        assertNotNull(list);
        assertTrue(list.isShown());
        assertNotNull(mine.getView().findViewById(R.id.wo_viewpager).findViewById(R.id.wo_yichengjiao_recyleview));
    }
}
