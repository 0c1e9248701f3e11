/*
 * Walks one group-buy, g1, through four screens in turn, each started directly with the extras its
 * menu would pass: clerk statistics, customer sign-ups, fund movements, then the task detail
 * reached from the group list's more menu. Every step waits for the stub server's rows to reach a
 * RecyclerView before it reads rendered text, because the lists fill asynchronously. The single
 * manager login made at the start serves all four screens.
 */
package com.meldazo.mendian.market;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundGroupActivity;
import com.meldazo.mendian.gongju.GroupDataStaActivity;
import com.meldazo.mendian.gongju.GroupDetailsActivity;
import com.meldazo.mendian.gongju.GroupRegCusActivity;
import com.meldazo.mendian.gongju.TaskDetailsActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** A group-buy activity's statistics, sign-ups and fund details, as its menu opens them. */
public class MarketGroupDataTest extends MarketTestBase {

    @Test
    public void statisticsSignUpsAndFundsWithTheReturnedBond() {
        loginManager();
        GroupDataStaActivity data = start(GroupDataStaActivity.class, new Intent().putExtra("id", "g1")
                .putExtra("add_source", "2").putExtra("typepage", "0"));
        RecyclerView clerks = data.findViewById(R.id.reg_cus_rv);
        // Reading row 0 before the adapter holds the one clerk row would fail, so the test polls
        // the item count first.
        await(() -> clerks.getAdapter().getItemCount() == 1);
        assertEquals("销售额：9600", text(row(clerks, 0), R.id.tv_xiaoshoue));

        GroupRegCusActivity signUps = start(GroupRegCusActivity.class, new Intent().putExtra("id", "g1").putExtra("add_source", "2"));
        RecyclerView customers = signUps.findViewById(R.id.reg_cus_rv);
        await(() -> customers.getAdapter().getItemCount() == 2);
        assertEquals("订金：200", text(row(customers, 0), R.id.tv_reg_dingjin));

        GroupDetailsActivity funds = start(GroupDetailsActivity.class, new Intent().putExtra("id", "g1"));
        RecyclerView moves = funds.findViewById(R.id.book_scollec_rl);
        // Three rows are expected: the assertions read a head view in row 0, a detail view in row
        // 1 and a foot view in row 2.
        await(() -> moves.getAdapter().getItemCount() == 3);
        assertEquals("200.00", text(row(moves, 0), R.id.tv_details_head_02));
        assertEquals("成交奖励", text(row(moves, 1), R.id.tv_details02));
        assertEquals(View.VISIBLE, row(moves, 2).findViewById(R.id.tv_details_foot_01).getVisibility());

        CloundGroupActivity groups = start(CloundGroupActivity.class, new Intent());
        RecyclerView list = groups.findViewById(R.id.recycleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        // The more button opens a dialog, and its task-detail item starts the KPI screen;
        // Robolectric only records that start, so nextStarted takes the intent and start launches
        // it by hand.
        row(list, 0).findViewById(R.id.iv_fission_more).performClick();
        clickInDialog(R.id.tv_task_detail);
        TaskDetailsActivity kpi = start(TaskDetailsActivity.class, nextStarted(groups));
        // The KPI figures arrive later than the screen, so the test waits for the browse count
        // before it reads the period and turnover fields.
        await(() -> text(kpi, R.id.tv_task_02).equals("浏览量：60/200"));
        assertEquals("活动期限：2026-03-01至2026-03-20", text(kpi, R.id.tv_task_01_u));
        assertEquals("成交额：9600/20000", text(kpi, R.id.tv_task_05));
    }
}
