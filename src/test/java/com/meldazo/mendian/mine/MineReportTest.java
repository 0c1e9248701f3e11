/*
 * Tests the report reward screen. The first tab lists three reports with their type and share
 * rate, and one row also shows the order-time label. Row 0 opens the general report detail, where
 * a new amount is approved; the server then stores check 1 and that amount for report b901. A
 * second test selects the no-deal tab and reads the list inside that tab's own fragment.
 */
package com.meldazo.mendian.mine;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.google.android.material.tabs.TabLayout;
import com.meldazo.mendian.activity.wode.GeneralReportDetailActivity;
import com.meldazo.mendian.activity.wode.ReportNoTranscationFragment;
import com.meldazo.mendian.activity.wode.ReportRewardActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reports with rewards; a reported customer's deal is approved with its amount. */
public class MineReportTest extends MineTestBase {

    @Test
    public void approvesAReportedDealWithItsAmount() {
        enter("13800000001");
        ReportRewardActivity a = Robolectric.buildActivity(ReportRewardActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("普通报备", text(row(list, 0), R.id.tv_report_type));
        // The share rate is shown with two decimals and a percent sign.
        assertEquals("分润比例：3.00%", text(row(list, 0), R.id.tv_fenrui));
        // Row 1 shows the order-time label and the customer 冯先生.
        assertEquals("开单时间", text(row(list, 1), R.id.tv));
        assertEquals("冯先生", text(row(list, 1), R.id.tv_user_name));
        // Layout creates the view holder that is clicked next.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(GeneralReportDetailActivity.class.getName(), open.getComponent().getClassName());

        GeneralReportDetailActivity d = Robolectric.buildActivity(GeneralReportDetailActivity.class, open).setup().get();
        await(() -> "报备客户：钱女士".equals(text(d, R.id.tv_report_customer)));
        // For the manager the order block is visible, so the amount can be edited.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_order_tb).getVisibility());
        EditText amount = d.findViewById(R.id.tv_jine);
        assertEquals("12000", amount.getText().toString());
        amount.setText("12500");
        d.findViewById(R.id.btn_tongguo).performClick();
        // Approval ends by finishing the screen, and the test waits for that before it reads the
        // server record.
        await(d::isFinishing);
        assertEquals("1", SERVER.data().find("mine_reports", "ordernum", "b901").get("check").getAsString());
        assertEquals("12500", SERVER.data().find("mine_reports", "ordernum", "b901").get("recudesum").getAsString());
    }

    @Test
    public void listsTheReportsWithoutADealOnTheirTab() {
        enter("13800000001");
        ReportRewardActivity a = Robolectric.buildActivity(ReportRewardActivity.class).setup().get();
        ((TabLayout) a.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting tab 1 posts the fragment change. Idling the main looper runs it so the
        // fragment and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        // The no-deal list is found through its fragment's view, because the activity's own list
        // uses the same recyleview id.
        RecyclerView list = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReportNoTranscationFragment).findFirst().get()
                .requireView().findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() > 0);
        View row = row(list, 0);
        assertEquals("蒋女士", text(row, R.id.tv_user_name));
        assertEquals("报备店员：赵设计师", text(row, R.id.tv_report_user));
    }
}
