/*
 * Hosts the visitors tab fragment for the manager and checks its counters, pager pages, row
 * clicks, key-customer cards and share prompt against the server's visitor data. Each test waits
 * for the lists that the tab's pages load before it asserts anything. startedBy and the
 * Robolectric shadows read which activity a click started, and sharePrompt finds a shown
 * ShareTipsDialog.
 */
package com.meldazo.mendian.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.lzy.okgo.OkGo;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.dialog.ShareTipsDialog;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.view.dialog.DialogActivity;
import com.meldazo.mendian.view.fragment.EnAllCusFragmenttwo;
import com.meldazo.mendian.view.fragment.EnAllOneCusFragment;
import com.meldazo.mendian.view.fragment.EnterShopNewFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The visitors tab, its share prompt and the key customers it opens. */
public class VisitorsTabTest extends HomeTestBase {

    private static EnterShopNewFragment open() {
        enter(MANAGER);
        return host(new EnterShopNewFragment());
    }

    /**
     * The lists use BaseQuickAdapter, whose getData gives the rows that the tests count.
     */
    private static BaseQuickAdapter<?, ?> list(View page, int id) {
        return (BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) page.findViewById(id)).getAdapter();
    }

    /**
     * Runs the action, then returns the class name of the next started activity, or null when none
     * was started; taking the intent removes it, so a later call sees only later starts.
     */
    private static String startedBy(EnterShopNewFragment f, Runnable action) {
        action.run();
        Intent next = shadowOf(f.requireActivity()).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static ShareTipsDialog sharePrompt() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ShareTipsDialog && d.isShowing()) {
                return (ShareTipsDialog) d;
            }
        }
        return null;
    }

    @Test
    public void todaysVisitorsWithTheirCountsTickerAndBadges() {
        EnterShopNewFragment f = open();
        ViewPager pager = f.requireView().findViewById(R.id.mViewPager);
        // Page 0 holds all four visitors and page 1 holds two, the count its title "未打标（2）" shows.
        EnAllOneCusFragment all = (EnAllOneCusFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> list(all.requireView(), R.id.list).getData().size() == 4);
        // With the four test visitors, the header reads 4 in rl_tv_03, 2 in tv_mes_02 and 35% in
        // tv_mes_04.
        await(() -> "4".equals(text(f.requireView(), R.id.rl_tv_03)));
        assertEquals("2", text(f.requireView(), R.id.tv_mes_02));
        assertEquals("35%", text(f.requireView(), R.id.tv_mes_04));
        assertEquals("未打标（2）", pager.getAdapter().getPageTitle(1).toString());

        pager.setCurrentItem(1);
        EnAllCusFragmenttwo unmarked = (EnAllCusFragmenttwo) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1);
        await(() -> list(unmarked.requireView(), R.id.marking_fragment_recyclerViewone).getData().size() == 2);

        BaseQuickAdapter<?, ?> rows = list(all.requireView(), R.id.list);
        // The click listener is called directly with a null view; row 0 opens
        // RefactorMarkingDetail.
        assertEquals(RefactorMarkingDetail.class.getName(), startedBy(f, () -> rows.getOnItemClickListener().onItemClick(rows, null, 0)));
    }

    @Test
    public void markedVisitorsOpenTheCustomerAndKeyCustomersAreShownOnCards() {
        EnterShopNewFragment f = open();
        ViewPager pager = f.requireView().findViewById(R.id.mViewPager);
        EnAllOneCusFragment all = (EnAllOneCusFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> list(all.requireView(), R.id.list).getData().size() == 4);
        BaseQuickAdapter<?, ?> rows = list(all.requireView(), R.id.list);
        // Row 2 opens NewMarkingHomePage instead, so the screen opened depends on the row.
        assertEquals(NewMarkingHomePage.class.getName(), startedBy(f, () -> rows.getOnItemClickListener().onItemClick(rows, null, 2)));

        await(() -> "4".equals(text(f.requireView(), R.id.rl_tv_03)));
        // fab1 opens the key-customer cards: one card, for 张伟, whose tap opens that customer.
        f.requireView().findViewById(R.id.fab1).performClick();
        Intent key = shadowOf(f.requireActivity()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), key.getComponent().getClassName());
        DialogActivity cards = Robolectric.buildActivity(DialogActivity.class, key).setup().get();
        ViewPager vp = cards.findViewById(R.id.example_vp);
        assertEquals(1, vp.getAdapter().getCount());
        View card = vp.getChildAt(0);
        assertEquals("姓名:张伟", text(card, R.id.tv_user_name));
        card.findViewById(R.id.card_item).performClick();
        // peek leaves the intent queued, so the get below still returns it.
        await(() -> shadowOf(cards).peekNextStartedActivity() != null);
        assertEquals(NewMarkingHomePage.class.getName(), shadowOf(cards).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pagesWhoseViewsAreRebuiltReloadForANewDay() {
        EnterShopNewFragment f = open();
        ViewPager pager = f.requireView().findViewById(R.id.mViewPager);
        androidx.fragment.app.FragmentStatePagerAdapter pages = (androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter();
        EnAllOneCusFragment all = (EnAllOneCusFragment) pages.getItem(0);
        await(() -> list(all.requireView(), R.id.list).getData().size() == 4);
        FragmentManager fm = f.getChildFragmentManager();
        // Detaching and attaching each of the three pages with commitNow rebuilds their views at
        // once; after dianpuqiehuan both lists must fill their new views again, which the two
        // waits check.
        for (int i = 0; i < 3; i++) {
            Fragment page = pages.getItem(i);
            fm.beginTransaction().detach(page).commitNow();
            fm.beginTransaction().attach(page).commitNow();
        }
        f.dianpuqiehuan();
        await(() -> list(all.requireView(), R.id.list).getData().size() == 4);
        EnAllCusFragmenttwo unmarked = (EnAllCusFragmenttwo) pages.getItem(1);
        await(() -> list(unmarked.requireView(), R.id.marking_fragment_recyclerViewone).getData().size() == 2);
        // No OkGo call may still be running when the test ends.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        answered();
    }

    @Test
    public void withoutKeyCustomersTheMenuSaysSo() {
        // With no visitor marked as a key user, rl_tv_03 reads 3 and fab1 shows a toast instead of
        // opening cards.
        for (JsonElement v : SERVER.data().list("home_visitors")) {
            v.getAsJsonObject().addProperty("key_user", "0");
        }
        EnterShopNewFragment f = open();
        await(() -> "3".equals(text(f.requireView(), R.id.rl_tv_03)));
        f.requireView().findViewById(R.id.fab1).performClick();
        assertEquals("没有重点客户", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStoresActivityIsOfferedForSharing() {
        EnterShopNewFragment f = open();
        await(() -> sharePrompt() != null);
        ShareTipsDialog prompt = sharePrompt();
        // The prompt shows the activity's text from the server data.
        assertEquals("春季焕新 转发领红包", text(prompt.getWindow().getDecorView(), R.id.et_jieshao));
        prompt.findViewById(R.id.rl_lijifenxiang).performClick();
        // the link comes back; without WeChat installed the share stops there
        await(() -> "未安装微信".equals(ShadowToast.getTextOfLatestToast()));
        // the tab's own loads end here, so that no late answer reaches the next test
        await(() -> "4".equals(text(f.requireView(), R.id.rl_tv_03)));
        answered();
    }

    @Test
    public void noActivityNoSharePrompt() {
        // With the first share activity removed, no ShareTipsDialog has been shown by the time the
        // list has loaded.
        SERVER.data().list("home_share_activities").remove(0);
        EnterShopNewFragment f = open();
        ViewPager pager = f.requireView().findViewById(R.id.mViewPager);
        EnAllOneCusFragment all = (EnAllOneCusFragment) ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0);
        await(() -> list(all.requireView(), R.id.list).getData().size() == 4);
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ShareTipsDialog));
    }
}
