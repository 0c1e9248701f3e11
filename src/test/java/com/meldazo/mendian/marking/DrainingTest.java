/*
 * Drives the fission-customer list screen against the stub server: it waits for the three rows,
 * opens two of them into their detail screens, dials one from its menu dialog, then narrows the
 * list by source through the filter dialog. Each click is followed at once by
 * getNextStartedActivity, which hands back started intents in order, so the steps must stay in
 * this order for each read to get the intent of the click just before it.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.DrainingActivity;
import com.meldazo.mendian.activity.making.DrainingInfoActivity;
import com.meldazo.mendian.activity.making.ReferInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Fission-sourced customers: the list, its source filter, calling one, and their details. */
public class DrainingTest extends MarkingTestBase {

    @Test
    public void listsFiltersCallsAndOpensFissionCustomers() {
        enter("13800000002");
        DrainingActivity a = Robolectric.buildActivity(DrainingActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.book_scollec_rl);
        // Rows are read only once the list holds three entries; count leaves out a trailing
        // load-more row, so a paged list still counts as three.
        await(() -> count(list) == 3);
        assertEquals("姓名：冯先生", text(row(list, 1), R.id.tv_draining_name));
        assertEquals("云推荐（2）", text(row(list, 1), R.id.tv_draining_laiyuan));

        // Row 1 opens the fission detail screen: the started intent is checked by class name, then
        // fed to a built DrainingInfoActivity whose own request fills the first detail line.
        row(list, 1).performClick();
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(DrainingInfoActivity.class.getName(), info.getComponent().getClassName());
        DrainingInfoActivity d = Robolectric.buildActivity(DrainingInfoActivity.class, info).setup().get();
        await(() -> text(d, R.id.tv_dra_info01).equals("1.推荐品牌：木语家居"));

        row(list, 2).performClick();
        ReferInfoActivity r = Robolectric.buildActivity(ReferInfoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        await(() -> text(r, R.id.tv_refer_user_name).equals("姓名：褚女士"));

        // The dial option sits in a dialog behind each row's more icon; the started intent must
        // carry a tel: URI with the row-0 customer's number.
        row(list, 0).findViewById(R.id.iv_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_draining_kehu).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals("tel:13966660001", dial.getData().toString());

        a.findViewById(R.id.btn_right).performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView sources = filter.findViewById(R.id.stylist_recycler_view);
        // Position 2 of the filter dialog's source list is the referral source; tapping its name
        // selects it, the confirm view applies it, and only the one matching row stays.
        View referral = row(sources, 2);
        assertEquals("转介", text(referral, R.id.fengge_name));
        referral.findViewById(R.id.fengge_name).performClick();
        filter.findViewById(R.id.biaoqianshaixuan_tv_10).performClick();
        await(() -> count(list) == 1);
        assertEquals("姓名：褚女士", text(row(list, 0), R.id.tv_draining_name));
    }
}
