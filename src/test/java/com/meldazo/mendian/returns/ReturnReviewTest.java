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

import static com.meldazo.mendian.returns.ReturnHistoryTest.row;
import static com.meldazo.mendian.returns.ReturnHistoryTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J39: the store manager reviews returns: the list, one return, approve or reject. */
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
        confirm.findViewById(button == R.id.check_passed_btn ? R.id.btn_detemine : R.id.btn_bohui_detemine).performClick();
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
        assertEquals(View.VISIBLE, form.findViewById(R.id.store_manager_ll).getVisibility());

        decide(form, R.id.check_passed_btn);
        Intent done = shadowOf(form).getNextStartedActivity();
        ReturnCheckPassedActivity result = Robolectric.buildActivity(ReturnCheckPassedActivity.class, done).setup().get();
        assertEquals("已通过退货单据号：TH1001的审核！", text(result.getWindow().getDecorView(), R.id.tv_order_num));
        assertEquals("3", stored("TH1001").get("checktype").getAsString());
        assertEquals("u1001", stored("TH1001").get("auditor").getAsString());
    }
}
