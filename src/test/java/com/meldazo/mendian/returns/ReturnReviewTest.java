/*
 * Covers the manager's review of returns. openList waits for the waiting list, and openFirst
 * starts ReturnFormActivity from the first row's intent and waits for its customer name. decide
 * taps approve or reject, confirms in the matching dialog, and waits for either the result
 * screen's intent or a toast. Records in "returns" are read by return number: checktype "1" is
 * waiting, "3" approved and "2" rejected, as the assertions use them. The second test changes a
 * record's checktype between steps to set up each case.
 */
package com.meldazo.mendian.returns;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.order.ReturnCheckPassedActivity;
import com.meldazo.mendian.activity.order.ReturnFormActivity;
import com.meldazo.mendian.activity.order.ReturnFormListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The store manager reviews returns: the list, one return, approve or reject. */
public class ReturnReviewTest extends AppTestBase {

    static ReturnFormListActivity openList() {
        ReturnFormListActivity list = Robolectric.buildActivity(ReturnFormListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.return_form_recyleview);
        await(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The return opened from the first row of the list, once its detail is shown. */
    static ReturnFormActivity openFirst(ReturnFormListActivity list) {
        row(list.findViewById(R.id.return_form_recyleview), 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        ReturnFormActivity form = Robolectric.buildActivity(ReturnFormActivity.class, intent).setup().get();
        EditText customer = form.findViewById(R.id.customer_name_et);
        await(() -> customer.getText().length() > 0);
        return form;
    }

    /** Taps 通过 or 驳回 and confirms, then waits for the answer. */
    static void decide(ReturnFormActivity form, int button) {
        ShadowToast.reset();
        form.findViewById(button).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Approve and reject open different confirm dialogs whose OK buttons have different ids.
        confirm.findViewById(button == R.id.check_passed_btn ? R.id.btn_detemine : R.id.btn_bohui_detemine).performClick();
        // Success starts the result screen and a refusal shows a toast, so either one ends the
        // wait.
        await(() -> shadowOf(form).peekNextStartedActivity() != null || ShadowToast.getTextOfLatestToast() != null);
    }

    static JsonObject stored(String returnnum) {
        return SERVER.data().find("returns", "returnnum", returnnum);
    }

    @Test
    public void managerApprovesAWaitingReturn() {
        loginAs("13800000001");
        ReturnFormListActivity list = openList();
        assertEquals("退货单据号：TH1001", text(row(list.findViewById(R.id.return_form_recyleview), 0), R.id.tv_return_num));
        ReturnFormActivity form = openFirst(list);
        assertEquals("刘洋", ((EditText) form.findViewById(R.id.customer_name_et)).getText().toString());
        // The approve and reject block is shown for the manager.
        assertEquals(View.VISIBLE, form.findViewById(R.id.store_manager_ll).getVisibility());

        decide(form, R.id.check_passed_btn);
        Intent done = shadowOf(form).getNextStartedActivity();
        ReturnCheckPassedActivity result = Robolectric.buildActivity(ReturnCheckPassedActivity.class, done).setup().get();
        assertEquals("已通过退货单据号：TH1001的审核！", text(result, R.id.tv_order_num));
        assertEquals("3", stored("TH1001").get("checktype").getAsString());
        // The reviewer is recorded as auditor on the return.
        assertEquals("u1001", stored("TH1001").get("auditor").getAsString());

        // 返回列表 closes the result, the return and reloads the list, which has nothing waiting now.
        result.findViewById(R.id.btn_oreder_back).performClick();
        // Robolectric does not pass results back on its own, so each result is handed on by hand:
        // first from the result screen to the form, then from the form to the list.
        shadowOf(form).receiveResult(done, shadowOf(result).getResultCode(), shadowOf(result).getResultIntent());
        // 104 is the code the form sets once the result screen closes; on it the list reloads.
        assertEquals(104, shadowOf(form).getResultCode());
        // An intent naming the form, for the list to receive the form's result against.
        Intent opened = new Intent(list, ReturnFormActivity.class);
        shadowOf(list).receiveResult(opened, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        RecyclerView rv = list.findViewById(R.id.return_form_recyleview);
        // After the reload nothing is left waiting.
        await(() -> rv.getAdapter().getItemCount() == 0);
    }

    @Test
    public void rejectingAndReviewsThatCannotBeMade() {
        loginAs("13800000001");
        ReturnFormActivity form = openFirst(openList());
        decide(form, R.id.check_turned_btn);
        ReturnCheckPassedActivity result = Robolectric.buildActivity(ReturnCheckPassedActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        assertEquals("已驳回退货单据号：TH1001的审核！", text(result, R.id.tv_order_num));
        assertEquals("2", stored("TH1001").get("checktype").getAsString());

        // Reviewed meanwhile: the server refuses and the screen stays.
        stored("TH1001").addProperty("checktype", "1");
        form = openFirst(openList());
        stored("TH1001").addProperty("checktype", "3");
        decide(form, R.id.check_passed_btn);
        assertEquals("该单据已审核", ShadowToast.getTextOfLatestToast());
        // No result screen is started on a refusal.
        assertNull(shadowOf(form).getNextStartedActivity());

        // A clerk sees the waiting return without the manager's buttons.
        stored("TH1001").addProperty("checktype", "1");
        loginAs("13800000002");
        form = openFirst(openList());
        // A clerk sees neither the review block nor the commit button on a waiting return.
        assertEquals(View.GONE, form.findViewById(R.id.store_manager_ll).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.comit_btn).getVisibility());
    }

    @Test
    public void reviewedTabAndSearch() {
        loginAs("13800000001");
        ReturnFormListActivity list = openList();
        RecyclerView rv = list.findViewById(R.id.return_form_recyleview);
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tablayout);
        tabs.getTabAt(1).select();
        // The reviewed tab lists three returns, highest number first.
        await(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("退货单据号：TH1003", text(row(rv, 0), R.id.tv_return_num));
        assertEquals("退货单据号：TH1002", text(row(rv, 1), R.id.tv_return_num));

        list.findViewById(R.id.title_bar_right).performClick();
        // Lets the search dialog opened by the title bar's right button be shown before it is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog search = ShadowDialog.getLatestDialog();
        // The dialog's first content child holds the text box at index 0 and the search button at
        // index 1.
        android.view.ViewGroup box = (android.view.ViewGroup) ((android.view.ViewGroup) search.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) box.getChildAt(0)).setText("张伟");
        box.getChildAt(1).performClick();
        // Searching by customer name narrows the reviewed list from three to two.
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals("退货单据号：TH1002", text(row(rv, 0), R.id.tv_return_num));
    }
}
