/*
 * Covers the shared-customer grab screen and its single cards. tab finds a RobCusFragment list by
 * position, and rowOf finds a row by the name it shows. Both throw AssertionError when nothing
 * matches. The tests cover grabbing from the list, opening a customer's details, and completing
 * one through the marking detail screen. They also cover a disabled grab for a lower care index, a
 * hosted card refreshing on an EventBus message, and the countdown stopping once a card shows a
 * deal. The last two check that a tab still shows its rows after a swipe away and that the local
 * wait table keeps other customers.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.meldazo.base.db.RobCustomerData;
import com.meldazo.base.db.dao.RobCustomerDao;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.fragment.RobCusFragment;
import com.meldazo.mendian.activity.making.RobCustomerActivity;
import com.meldazo.mendian.activity.making.RobCustomerInfoActivity;
import com.meldazo.mendian.activity.wode.bean.RobCustomerBean;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.module.jindian.RobCus;
import com.meldazo.mendian.view.fragment.BlankFragment;
import com.meldazo.serverstub.StubServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Grabbing shared customers, completing one, and the grab card's refresh. */
public class RobTest extends MarkingTestBase {

    /**
     * Only RobCusFragment instances are counted, in fragment-manager order. The post-increment
     * compares the index before counting, so index 0 is the first such fragment.
     */
    private static RecyclerView tab(RobCustomerActivity a, int index) {
        int i = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof RobCusFragment && i++ == index) {
                return f.getView().findViewById(R.id.marking_fragment_recyclerViewone);
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /**
     * The name must match exactly, and the first matching row is returned.
     */
    private static View rowOf(RecyclerView list, String name) {
        for (int i = 0; i < count(list); i++) {
            if (text(row(list, i), R.id.tv_user_name).equals(name)) {
                return row(list, i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void grabsACustomerAndCompletesItsInformation() {
        enter("13800000002");
        RobCustomerActivity a = Robolectric.buildActivity(RobCustomerActivity.class).setup().get();
        RecyclerView all = tab(a, 0);
        // All four stub customers must be listed before rows are looked up by name.
        await(() -> count(all) == 4);
        View open = rowOf(all, "陈先生");
        assertEquals("待抢单客户", text(open, R.id.tv_customer_type));
        assertEquals("被抢单客户", text(rowOf(all, "黄先生"), R.id.tv_customer_type));

        // The grab icon on an open customer brings up a dialog titled with the success text, and
        // its tvSexSend button closes it.
        open.findViewById(R.id.img_yidabiao).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tvSexSend) != null);
        Dialog ok = ShadowDialog.getLatestDialog();
        assertEquals("抢单成功", text(ok.getWindow().getDecorView(), R.id.tv_title));
        ok.findViewById(R.id.tvSexSend).performClick();
        // After the grab the list still has four rows, but this customer's type text changes. The
        // server then holds the grabbing user's id for c801.
        await(() -> count(all) == 4 && text(rowOf(all, "陈先生"), R.id.tv_customer_type).equals("待完善客户"));
        assertEquals("u2001", SERVER.data().find("rob_customers", "customer_id", "c801").get("rob_uid").getAsString());

        // Tapping the row body opens the info screen, which is separate from the grab icon.
        rowOf(all, "林女士").findViewById(R.id.relativeLayout).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        RobCustomerInfoActivity i = Robolectric.buildActivity(RobCustomerInfoActivity.class, info).setup().get();
        RecyclerView details = i.findViewById(R.id.marking_fragment_recyclerView);
        await(() -> count(details) == 1);
        assertEquals("地址：西湖区文三路20号", text(row(details, 0), R.id.rob_info_address));

        // On this customer the grab icon shows a dialog whose upload entry starts the detail
        // screen with isUpAvatar set to 4.
        rowOf(all, "林女士").findViewById(R.id.img_yidabiao).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_tv_uploadAvatar).performClick();
        Intent complete = shadowOf(a).getNextStartedActivity();
        assertEquals("4", complete.getStringExtra("isUpAvatar"));
        RefactorMarkingDetail m = Robolectric.buildActivity(RefactorMarkingDetail.class, complete).setup().get();
        RecyclerView questions = m.findViewById(R.id.label_rv_list);
        await(() -> count(questions) == 7 && questions.findViewHolderForAdapterPosition(1) != null);
        // One option of the second question is picked before submit. Once the detail screen
        // finishes, the list row changes to the next type.
        row(row(questions, 1).findViewById(R.id.marking_recycler_question), 0).findViewById(R.id.ly_agree_provision_chk).performClick();
        m.findViewById(R.id.btn_commit_tag_r).performClick();
        await(m::isFinishing);
        await(() -> text(rowOf(all, "林女士"), R.id.tv_customer_type).equals("待成交客户"));
    }

    @Test
    public void aGrabWaitsLongerForALowerCareIndex() {
        // This account's second tab has one customer. Its grab icon is disabled, the wait line is
        // visible, and the care index reads 80.
        enter("13800000001");
        RobCustomerActivity a = Robolectric.buildActivity(RobCustomerActivity.class).setup().get();
        RecyclerView open = tab(a, 1);
        await(() -> count(open) == 1);
        View row = row(open, 0);
        assertFalse(row.findViewById(R.id.img_yidabiao).isEnabled());
        assertEquals(View.VISIBLE, row.findViewById(R.id.old_customer_tv_05).getVisibility());
        assertEquals("我的惜客指数:80", text(row, R.id.tv_hospitality));
    }

    @Test
    public void theGrabCardRefreshesWhenACustomerIsGrabbed() {
        enter("13800000002");
        RobCustomerBean.ResultBean.DataBean c = StubServer.GSON.fromJson(SERVER.data().find("rob_customers", "customer_id", "c801"), RobCustomerBean.ResultBean.DataBean.class);
        // The card is built from the stored c801 record with its type and care index overridden,
        // so it starts in the open state.
        c.setRob_type("0");
        c.setXike("100");
        BlankFragment card = host(BlankFragment.newInstance(c, "1", "0"));
        assertEquals("待抢单客户", text(card.getView(), R.id.tv_customer_type));

        // The stored record is changed to grabbed, with an owner and end time, before the event is
        // posted. The card's refresh then sees the new state.
        com.google.gson.JsonObject stored = SERVER.data().find("rob_customers", "customer_id", "c801");
        stored.addProperty("rob_uid", "u2001");
        stored.addProperty("end_time", "2030-01-01 09:00:00");
        RobCus grabbed = new RobCus();
        grabbed.setCustomer_id("c801");
        grabbed.setInfo("mark_success");
        // A RobCus with the matching customer id and info mark_success is posted on the default
        // bus, and that is what makes the card redraw.
        EventBus.getDefault().post(grabbed);
        await(() -> text(card.getView(), R.id.tv_customer_type).equals("待完善客户"));
    }

    @Test
    public void aCardRedrawnAsDealtStopsTheDealsCountdown() throws InterruptedException {
        enter("13800000002");
        RobCustomerBean.ResultBean.DataBean c = StubServer.GSON.fromJson(SERVER.data().find("rob_customers", "customer_id", "c802"), RobCustomerBean.ResultBean.DataBean.class);
        c.setRob_type("2");
        BlankFragment card = host(BlankFragment.newInstance(c, "1", "0"));
        // Waits until the countdown text has a value, then switches the card to type 3 through
        // upDateFragmentData.
        await(() -> !text(card.getView(), R.id.old_customer_tv_05).isEmpty());
        c.setRob_type("3");
        c.setOrder_name("李导购");
        card.upDateFragmentData(c);
        // Idling the main looper runs posted updates. The text captured here must be unchanged
        // after 1.5 s of real time and another idle, so no countdown tick is still running.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = text(card.getView(), R.id.old_customer_tv_05);
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已成交客户", text(card.getView(), R.id.tv_customer_type));
        assertEquals(shown, text(card.getView(), R.id.old_customer_tv_05));
    }

    @Test
    public void aTabSwipedAwayAndBackShowsItsCustomersAgain() {
        enter("13800000002");
        RobCustomerActivity a = Robolectric.buildActivity(RobCustomerActivity.class).setup().get();
        RecyclerView all = tab(a, 0);
        await(() -> count(all) == 4);
        ViewPager pager = a.findViewById(R.id.vp_orders);
        // Jumps to page 3 and back without smooth scrolling. The fragment the adapter returns for
        // item 0 must then still list all four rows.
        pager.setCurrentItem(3, false);
        pager.setCurrentItem(0, false);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals(4, count(first.getView().findViewById(R.id.marking_fragment_recyclerViewone)));
    }

    @Test
    public void aNewWaitKeepsTheWaitStoredForAnotherCustomer() {
        // what is left after the first of two stored waits was grabbed and deleted
        RobCustomerDao dao = new RobCustomerDao(RuntimeEnvironment.getApplication());
        // The local table is emptied and given one wait for c900 before the screen opens. Opening
        // the screen adds a wait for c801, and that must leave the c900 row in place.
        dao.delete(dao.queryAll());
        RobCustomerData other = new RobCustomerData();
        other.setId("1");
        other.setCustomer_id("c900");
        other.setBegin_time(1000);
        dao.addInsert(other);

        enter("13800000002");
        RobCustomerActivity a = Robolectric.buildActivity(RobCustomerActivity.class).setup().get();
        RecyclerView all = tab(a, 0);
        await(() -> count(all) == 4);
        // Exactly one row per customer id means the new wait was added once and the other was not
        // removed.
        assertEquals(1, dao.queryByCustom("customer_id", "c801").size());
        assertEquals(1, dao.queryByCustom("customer_id", "c900").size());
    }
}
