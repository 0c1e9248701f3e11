/*
 * Walks the store data tab through a day's figures for all stores, then one store, then a clerk's
 * figures in its child fragment. It also rebuilds the tab's view and checks what the all-stores
 * selection does not allow. Each check waits for a label or number filled from the server's
 * answer, because every load finishes after the click that starts it.
 */
package com.meldazo.mendian.data;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.data.ShareSummaryActivity;
import com.meldazo.mendian.view.fragment.DataFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The manager's data tab: a period's store figures, another store, a clerk's figures. */
public class DataStoreTest extends DataTestBase {

    /**
     * Returns only once the store label is filled, which shows that the load for this view has
     * finished.
     */
    private static View tab(DataFragment f) {
        View v = f.getView();
        await(() -> !text(v, R.id.store_operation_tv_001).isEmpty());
        return v;
    }

    @Test
    public void storeFiguresForADayThenOneStoreThenAClerk() {
        loginAs("13800000001");
        DataFragment f = host(new DataFragment());
        View v = tab(f);
        v.findViewById(R.id.store_operation_screening).performClick();
        pick(picker(f.getActivity(), R.id.day_rb), R.id.day_datepick, 2026, 11, 2);
        // both stores: 12 + 7 visitors against 9.5 a store
        await(() -> "19".equals(text(v, R.id.store_operation_tv_01)));
        assertEquals("2026-11-02店铺数据", text(v, R.id.tv_title));
        assertEquals("日进店量(批次)", text(v, R.id.store_operation_tv_001));
        // Worked example: 12 + 7 = 19 visitors. The store average of 9.5 is shown as 10, and the
        // rise is 19 - 10 = 9.
        assertEquals("10", text(v, R.id.store_operation_tv_05));
        assertEquals("↑9", text(v, R.id.store_operation_tv_09));

        v.findViewById(R.id.store_operation_drop_down).performClick();
        choose(1);
        await(() -> "7".equals(text(v, R.id.store_operation_tv_01)));
        assertEquals("星河家居城南店", text(v, R.id.et_search));
        // With a single store the comparison turns down: 7 - 10 = -3, shown as ↓3.
        assertEquals("↓3", text(v, R.id.store_operation_tv_09));
        assertEquals("28500.00元", text(v, R.id.tv_sales));
        assertEquals("35.63%", text(v, R.id.progesss_value1));

        v.findViewById(R.id.store_operation_drop_down).performClick();
        choose(0);
        await(() -> "12".equals(text(v, R.id.store_operation_tv_01)));
        v.findViewById(R.id.store_operation_img).performClick();
        // With a single store chosen, the staff block opens. With all stores it stays GONE, as the
        // last test shows.
        assertEquals(View.VISIBLE, v.findViewById(R.id.dianyuanbuju).getVisibility());
        // the store's staff, then the manager's own figures, each behind a progress dialog
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // The clerk's figures live in a child fragment, so its view is found through the child
        // fragment manager.
        View clerk = f.getChildFragmentManager().findFragmentById(R.id.news_title_fragment).getView();
        clerk.findViewById(R.id.store_operation_drop_down_two).performClick();
        choose(1);
        assertEquals("李导购", text(clerk, R.id.et_searchtwo));
        clerk.findViewById(R.id.store_operation_screening_two).performClick();
        pick(picker(f.getActivity(), R.id.day_rb), R.id.day_datepick, 2026, 11, 2);
        // 5 marks against (2 + 5 + 3) / 3 in the store
        await(() -> "5".equals(text(clerk, R.id.personal_business01)));
        assertEquals("3", text(clerk, R.id.personal_business02));
        // Worked example: the average (2 + 5 + 3) / 3 = 3.33 is shown as 3, and 5 - 3 = 2 gives
        // ↑2.
        assertEquals("↑2", text(clerk, R.id.personal_business03));
        assertEquals("1.28", text(clerk, R.id.personal_business13));
    }

    @Test
    public void theTabOpensAgainWhenItsViewIsRebuilt() {
        loginAs("13800000001");
        DataFragment f = host(new DataFragment());
        tab(f);
        FragmentManager fm = f.getParentFragmentManager();
        // Detaching and then attaching rebuilds the fragment's view, so the new view has to load
        // its figures again. tab waits for that.
        fm.beginTransaction().detach(f).commitNow();
        fm.beginTransaction().attach(f).commitNow();
        View v = tab(f);
        assertEquals("日进店量(批次)", text(v, R.id.store_operation_tv_001));
    }

    @Test
    public void allStoresCanNeitherBeSharedNorOpenedPerPerson() {
        loginAs("13800000001");
        DataFragment f = host(new DataFragment());
        View v = tab(f);
        v.findViewById(R.id.iv_share).performClick();
        // With all stores selected, the share button only shows a notice dialog and starts no
        // activity.
        assertEquals("请选择单个店铺或个人进行分享", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_text));
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
        v.findViewById(R.id.store_operation_img).performClick();
        assertEquals(View.GONE, v.findViewById(R.id.dianyuanbuju).getVisibility());

        v.findViewById(R.id.store_operation_drop_down).performClick();
        choose(0);
        v.findViewById(R.id.store_operation_screening).performClick();
        pick(picker(f.getActivity(), R.id.year_rb), R.id.year_datepick, 2026, 1, 1);
        // a year has no averages to compare with
        await(() -> "年进店量(批次)".equals(text(v, R.id.store_operation_tv_001)));
        assertEquals("31", text(v, R.id.store_operation_tv_01));
        // For a year period, both the average and the comparison are shown as dashes.
        assertEquals("— —", text(v, R.id.store_operation_tv_05));
        assertEquals("— —", text(v, R.id.store_operation_tv_09));

        v.findViewById(R.id.iv_share).performClick();
        Intent share = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(ShareSummaryActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("1001", share.getStringExtra("store_id"));
        // The share intent for one store's year carries selectType 2 and the bare year.
        assertEquals("2", share.getStringExtra("selectType"));
        assertEquals("2026", share.getStringExtra("time_serach"));
    }
}
