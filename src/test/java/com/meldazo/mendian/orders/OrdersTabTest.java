/*
 * Drives the order tab's new-order dialog. A search by phone fills in the customer, the type
 * picker sets the order type, and confirming starts the order screen with extras the tests read
 * directly. The shared helper opens the dialog and waits for the search answer, so each test
 * starts from a found customer.
 */
package com.meldazo.mendian.orders;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;
import com.meldazo.mendian.view.fragment.OrderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** From the order tab: the new-order dialog finds the customer by phone and starts an order of the chosen type for him. */
public class OrdersTabTest extends OrdersTestBase {

    /**
     * Type row 2 maps to orderType 3 with the title 定金单. The found customer's visitor id v301
     * travels in the intent, and the order screen opens with that customer's name and phone.
     */
    @Test
    public void newOrderDialogFindsTheCustomerAndStartsTheChosenType() {
        enter("13800000002");
        OrderFragment tab = host(new OrderFragment());
        Dialog d = dialogWithCustomerFound(tab);
        assertEquals("13900000031", field(d, R.id.et_phone));

        d.findViewById(R.id.rl_type).performClick();
        pick(2);
        assertEquals("定金单", field(d, R.id.tv_type));
        d.findViewById(R.id.btn_detem).performClick();
        Intent started = next(tab.getActivity());
        assertEquals(OrderInfoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("orderType"));
        assertEquals("2", started.getStringExtra("activityType"));
        assertEquals("v301", started.getStringExtra("visitor_id"));

        OrderInfoActivity order = open(OrderInfoActivity.class, started);
        // Waiting for a number first means the screen's data requests have been answered.
        await(() -> !text(order, R.id.et_number).isEmpty());
        assertEquals("定金单", text(order, R.id.tv_title));
        assertEquals("陈晨", text(order, R.id.et_curname));
        assertEquals("13900000031", text(order, R.id.et_phone));
    }

    /**
     * Overwriting the found customer's fields with a new name and a 145 number starts an order for
     * the typed phone with an empty visitor id. The earlier search result is not carried over.
     */
    @Test
    public void aTypedPhoneOf145AfterASearchStartsAnOrderForThatPhoneOnly() {
        enter("13800000002");
        OrderFragment tab = host(new OrderFragment());
        Dialog d = dialogWithCustomerFound(tab);
        ((TextView) d.findViewById(R.id.et_name)).setText("王五");
        ((TextView) d.findViewById(R.id.et_phone)).setText("14512345678");
        d.findViewById(R.id.btn_detem).performClick();
        Intent started = next(tab.getActivity());
        assertEquals("14512345678", started.getStringExtra("userphone"));
        assertEquals("", started.getStringExtra("visitor_id"));
    }

    /** The tab's new-order dialog, once a search by phone has found 陈晨. */
    private static Dialog dialogWithCustomerFound(OrderFragment tab) {
        tab.getView().findViewById(R.id.rl_order).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_search)).setText("13900000031");
        d.findViewById(R.id.tv_search).performClick();
        // The search answer comes later, so the name field is polled until it holds the found
        // customer.
        await(() -> "陈晨".equals(field(d, R.id.et_name)));
        return d;
    }

    /**
     * Reads a dialog view's text. The id must belong to a TextView or the cast fails.
     */
    private static String field(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
