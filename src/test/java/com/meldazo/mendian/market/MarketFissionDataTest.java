/*
 * Drives the data screens of the fission activity f1 as the manager, each started from the intent
 * its menu sends. The statistics screen lists the clerks of the current store and reloads for
 * another store picked from a popup list. Sign-ups, fund moves and KPI progress are then read from
 * their lists and labels. The last part opens the dealer's f3 from the fission list's menu and
 * hands that intent to the KPI screen. Two more tests cover tapping the store label before the
 * stores arrive, and a browse target of zero.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundFissionActivity;
import com.meldazo.mendian.gongju.DataStaActivity;
import com.meldazo.mendian.gongju.DetailsActivitytwo;
import com.meldazo.mendian.gongju.RegCusActivity;
import com.meldazo.mendian.gongju.TaskDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A fission activity's statistics, sign-ups, fund details and KPI progress, as its menu opens them. */
public class MarketFissionDataTest extends MarketTestBase {

    @Test
    public void statisticsPerStoreSignUpsFundsAndKpiProgress() {
        loginManager();
        DataStaActivity data = start(DataStaActivity.class, new Intent().putExtra("id", "f1").putExtra("add_source", "2"));
        RecyclerView clerks = data.findViewById(R.id.reg_cus_rv);
        await(() -> clerks.getAdapter().getItemCount() == 2);
        // At first the label shows the store of the logged-in manager, with no prefix.
        assertEquals("星河家居旗舰店", text(data, R.id.tv_datasta));
        assertEquals("报名量：6", text(row(clerks, 0), R.id.tv_data_baoming));
        click(data, R.id.tv_datasta);
        // Once the stores have loaded, tapping the label opens a popup whose content is the store
        // list.
        PopupWindow stores = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) stores.getContentView();
        // Picking position 1 reloads the clerks for that store: the list shrinks from two rows to
        // one, and the label gains a store prefix.
        list.performItemClick(null, 1, 1);
        await(() -> clerks.getAdapter().getItemCount() == 1);
        assertEquals("店铺：星河家居城南店", text(data, R.id.tv_datasta));

        RegCusActivity signUps = start(RegCusActivity.class, new Intent().putExtra("id", "f1").putExtra("add_source", "2"));
        RecyclerView customers = signUps.findViewById(R.id.reg_cus_rv);
        await(() -> customers.getAdapter().getItemCount() == 3);
        assertEquals("姓名：陈女士", text(row(customers, 0), R.id.tv_reg_name));
        // The first of three customers is marked as having closed a deal.
        assertEquals("已成交", text(row(customers, 0), R.id.tv_ischengjao));

        DetailsActivitytwo funds = start(DetailsActivitytwo.class, new Intent().putExtra("id", "f1"));
        RecyclerView moves = funds.findViewById(R.id.book_scollec_rl);
        // Five rows: row 0 carries 300.00, row 2 is a sign-up reward of -2.00, and row 4 hides its
        // foot field.
        await(() -> moves.getAdapter().getItemCount() == 5);
        assertEquals("300.00", text(row(moves, 0), R.id.tv_details_head_02));
        assertEquals("报名奖励", text(row(moves, 2), R.id.tv_details02));
        assertEquals("-2.00", text(row(moves, 2), R.id.tv_details04));
        assertEquals(View.GONE, row(moves, 4).findViewById(R.id.tv_details_foot_01).getVisibility());

        TaskDetailsActivity kpi = start(TaskDetailsActivity.class, new Intent().putExtra("id", "f1").putExtra("activity_type", "3"));
        // The KPI labels show done against target: 120 views of 500, and 19300 of 50000 in sales.
        await(() -> text(kpi, R.id.tv_task_02).equals("浏览量：120/500"));
        assertEquals("成交额：19300/50000", text(kpi, R.id.tv_task_05));
        // 120 of 500 views is 24 percent, the value of the first bar.
        assertEquals(24, ((ProgressBar) kpi.findViewById(R.id.progressBar)).getProgress());

        CloundFissionActivity fissions = start(CloundFissionActivity.class, new Intent());
        RecyclerView activities = fissions.findViewById(R.id.recyleview);
        await(() -> activities.getAdapter().getItemCount() > 2);
        row(activities, 2).findViewById(R.id.iv_fission_more).performClick(); // the dealer's f3
        clickInDialog(R.id.tv_task_detail);
        // The intent the menu started is passed on, so the KPI screen gets the menu's own extras
        // for f3.
        TaskDetailsActivity dealers = start(TaskDetailsActivity.class, nextStarted(fissions));
        await(() -> text(dealers, R.id.tv_task_02).equals("浏览量：0/800"));
        // The dealer's activity has no views yet against its target of 800, and the label shows
        // its date range.
        assertEquals("活动期限：2026-03-10至2026-05-31", text(dealers, R.id.tv_task_01_u));
    }

    @Test
    public void theStoreLabelTappedBeforeTheStoresLoadedDoesNothing() {
        loginManager();
        SERVER.offline(true); // the stores never arrive
        DataStaActivity data = start(DataStaActivity.class, new Intent().putExtra("id", "f1").putExtra("add_source", "2"));
        // Tapping the label before any store list exists opens no popup; the failed request later
        // shows its toast.
        click(data, R.id.tv_datasta);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        await(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aZeroBrowseTargetStillFillsTheOtherKpiBars() {
        loginManager();
        // f1's browse target is set to "0" in the server data before the screen loads, so the
        // label reads 120/0.
        row("market_fission", "id", "f1").addProperty("kpi_browse", "0");
        TaskDetailsActivity kpi = start(TaskDetailsActivity.class, new Intent().putExtra("id", "f1").putExtra("activity_type", "3"));
        await(() -> text(kpi, R.id.tv_task_02).equals("浏览量：120/0"));
        // A zero browse target must not stop the other bars from filling; the fourth bar still
        // shows 39.
        assertEquals(39, ((ProgressBar) kpi.findViewById(R.id.progressBar04)).getProgress());
    }
}
