/*
 * Opens an order's return history with only the order number as extra, checks the one listed
 * return's status and number, then taps it and starts the detail screen from the intent the tap
 * fired. The detail is read only after its customer name has loaded, so its return type, goods
 * total and goods count reflect the fetched return.
 */
package com.meldazo.mendian.returns;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.HistoryReturnFormListActivity;
import com.meldazo.mendian.activity.order.HistoryReturnOrderActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An order's return history and a past return's detail. */
public class ReturnHistoryTest extends AppTestBase {

    @Test
    public void historyListsTheReviewedReturnsOfTheOrderAndOpensOne() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HistoryReturnFormListActivity.class)
                .putExtra("ordernum", "DD0101");
        HistoryReturnFormListActivity list = Robolectric.buildActivity(HistoryReturnFormListActivity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.history_form_recyleview);
        // Waiting for exactly one row keeps the checks from running on a list that is still empty
        // or still loading.
        await(() -> rv.getAdapter().getItemCount() == 1);
        View row = row(rv, 0);
        assertEquals("审核通过", text(row, R.id.return_status_tv));
        assertEquals("TH1002", text(row, R.id.return_num_tv));

        row.findViewById(R.id.return_info_ll).performClick();
        // Robolectric records the started intent without launching it, so the detail is built from
        // it here.
        Intent open = shadowOf(list).getNextStartedActivity();
        HistoryReturnOrderActivity detail = Robolectric.buildActivity(HistoryReturnOrderActivity.class, open).setup().get();
        EditText customer = detail.findViewById(R.id.customer_name_et);
        // The customer name fills only after the return's detail arrives.
        await(() -> customer.getText().length() > 0);
        assertEquals("张伟", customer.getText().toString());
        assertEquals("已送退货", text(detail, R.id.return_type_tv));
        assertEquals("3600.00", text(detail, R.id.return_goods_all_tv));
        // One goods line, whose total is the 3600.00 checked above.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.return_goods_recyleview)).getAdapter().getItemCount());
    }
}
