/*
 * Drives the fast-order screens against the test server. A clerk writes and submits an order, and
 * a manager approves one from the waiting list. The tests also cover submit checks, the approval
 * role check, re-sending a rejected order, and requests the server refuses. Two helpers open
 * ListActivity: newFor sets the extras a customer list's order dialog would send, and openRow
 * starts the intent fired by tapping a KOrderFormActivity row. Both wait for the order-number
 * field to fill, which marks the form as loaded. Each test then reads the "fast_orders" record by
 * order number to check what the screen actually sent.
 */
package com.meldazo.mendian.returns;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.kuaisudan.KOrderFormActivity;
import com.meldazo.mendian.kuaisudan.ListActivity;
import com.meldazo.mendian.ordermodular.dialog.OrderCommitFinishDialog;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Fast orders written for a customer, and their review lists. */
public class FastOrderTest extends AppTestBase {

    /**
     * The form is one RecyclerView of sections, as the tests use it: row 0 holds the order fields,
     * row 1 the photo grid, and the last row the action buttons.
     */
    static RecyclerView rows(ListActivity a) {
        return a.findViewById(R.id.recycler_view);
    }

    /**
     * Looks the id up only inside row 0, so only fields of the first section can be reached this
     * way.
     */
    static EditText field(ListActivity a, int id) {
        return row(rows(a), 0).findViewById(id);
    }

    /**
     * Taps the form's last-row button (提交审核 / 编辑订单) and waits for a toast, the screen to close
     * or a dialog other than the progress dialog shown while the submission is on its way.
     */
    static void commit(ListActivity a) {
        // Cleared so the wait below cannot end on a toast left over from an earlier step.
        ShadowToast.reset();
        RecyclerView rv = rows(a);
        // The buttons live in the last row, so the index is count minus one; with three rows that
        // is row 2.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_commit).performClick();
        // The progress dialog is excluded because it shows as soon as the request starts, and
        // ending the wait on it would read the results before the answer arrives.
        await(() -> ShadowToast.getTextOfLatestToast() != null || a.isFinishing()
                || ShadowDialog.getLatestDialog() != null && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
    }

    /** The fast-order screen for a customer, as the customer lists' order dialog opens it. */
    static ListActivity newFor(String name, String phone) {
        // activityType "2" and entertype "1" are what the order dialog sends; visitor_id is set
        // here so the first test can find it again in the stored order.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
                .putExtra("activityType", "2").putExtra("entertype", "1")
                .putExtra("phone", phone).putExtra("name", name).putExtra("visitor_id", "v301");
        ListActivity a = Robolectric.buildActivity(ListActivity.class, i).setup().get();
        // The screen fills in the order number itself once it has loaded, so an empty number means
        // it is not ready for input.
        await(() -> field(a, R.id.et_number).getText().length() > 0);
        return a;
    }

    static KOrderFormActivity openList() {
        KOrderFormActivity list = Robolectric.buildActivity(KOrderFormActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.order_recyleview);
        // At least one row must be present so callers can tap row 0 straight away.
        await(() -> rv.getAdapter().getItemCount() > 0);
        return list;
    }

    static ListActivity openRow(KOrderFormActivity list, int position) {
        row(list.findViewById(R.id.order_recyleview), position).performClick();
        // Robolectric only records the intent the tap fired without starting it, so the test
        // builds the screen from that intent.
        ListActivity a = Robolectric.buildActivity(ListActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The adapter is checked first so that field() is not asked for a row before the list has
        // one.
        await(() -> rows(a).getAdapter() != null && field(a, R.id.et_number).getText().length() > 0);
        return a;
    }

    /**
     * Reading the server's record checks what the form sent rather than what it only displays.
     */
    static JsonObject stored(String ordernum) {
        return SERVER.data().find("fast_orders", "ordernum", ordernum);
    }

    @Test
    public void clerkWritesAFastOrderAndSubmitsIt() {
        enter("13800000002");
        ListActivity a = newFor("陈晨", "13900000031");
        assertEquals("快速单", ((android.widget.TextView) a.findViewById(R.id.lay_top_title)).getText().toString());
        String ordernum = field(a, R.id.et_number).getText().toString();
        assertEquals("李导购", field(a, R.id.et_dianyuan).getText().toString());
        assertEquals("陈晨", field(a, R.id.et_curname).getText().toString());
        // 订金 is the type the new form shows; the stored ordertype checked below is expected to be
        // "3".
        assertEquals("订金", text(row(rows(a), 0), R.id.tv_dingdan_type));
        field(a, R.id.et_jine).setText("2000");
        field(a, R.id.et_receive_collect).setText("滨江花园2栋");
        field(a, R.id.et_contract_number).setText("HT-900");

        commit(a);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // A first submission shows the finish dialog; the resubmission in a later test finishes
        // the screen instead.
        assertTrue(ShadowDialog.getLatestDialog() instanceof OrderCommitFinishDialog);
        JsonObject s = stored(ordernum);
        // checktype "1" means waiting for review; the approval test expects "3" afterwards, and
        // the failed-checks test expects "0" for an order that was never sent.
        assertEquals("1", s.get("checktype").getAsString());
        assertEquals("13900000031", s.get("custorphone").getAsString());
        assertEquals("2000", s.get("recudesum").getAsString());
        assertEquals("3", s.get("ordertype").getAsString());
        assertEquals("HT-900", s.get("contractnum").getAsString());
        assertEquals("v301", s.get("visitor_id").getAsString());
    }

    @Test
    public void managerApprovesAWaitingFastOrder() {
        enter("13800000001");
        KOrderFormActivity list = openList();
        assertEquals("单据号：KS20001", text(row(list.findViewById(R.id.order_recyleview), 0), R.id.tv_danjuhao));
        ListActivity a = openRow(list, 0);
        assertEquals("赵敏", field(a, R.id.et_curname).getText().toString());
        // On an order opened from the list the customer name is locked.
        assertFalse(field(a, R.id.et_curname).isEnabled());
        RecyclerView rv = rows(a);
        // Three rows (fields, photos, buttons), so the approve button sits in row 2.
        assertEquals(3, rv.getAdapter().getItemCount());

        ShadowToast.reset();
        row(rv, 2).findViewById(R.id.btn_tongguo).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        // Approval closes the form once the toast is shown.
        assertTrue(a.isFinishing());
        assertEquals("3", stored("KS20001").get("checktype").getAsString());
    }

    @Test
    public void submitChecksNameAndPhone() {
        enter("13800000002");
        ListActivity a = newFor("陈晨", "13900000031");
        // An empty name is reported before the phone is looked at.
        field(a, R.id.et_curname).setText("");
        commit(a);
        assertEquals("请填写客户姓名", ShadowToast.getTextOfLatestToast());
        field(a, R.id.et_curname).setText("陈晨");
        // The name is restored so the seven-digit phone is the only fault left.
        field(a, R.id.et_phone).setText("1390000");
        commit(a);
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        // The record for the generated number still has checktype "0", so neither blocked commit
        // changed it.
        assertEquals("0", stored(field(a, R.id.et_number).getText().toString()).get("checktype").getAsString());
    }

    @Test
    public void onlyTheManagerApprovesAndAReviewedOrderIsEditedAndSentAgain() throws Exception {
        enter("13800000002");
        ListActivity a = openRow(openList(), 0);
        ShadowToast.reset();
        RecyclerView rv = rows(a);
        // The same approve button, tapped by a user without the manager role.
        row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.btn_tongguo).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("只有店长可以审核", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the order waiting on the server.
        assertEquals("1", stored("KS20001").get("checktype").getAsString());

        // The reviewed tab: a passed full-payment order stays closed, a rejected one is edited and sent again.
        KOrderFormActivity list = openList();
        com.google.android.material.tabs.TabLayout tabs = list.findViewById(R.id.tablayout);
        // Tab 1 lists reviewed orders; its reload is awaited by the row count below.
        tabs.getTabAt(1).select();
        RecyclerView orders = list.findViewById(R.id.order_recyleview);
        await(() -> orders.getAdapter().getItemCount() == 3);
        assertEquals("单据号：KS20003", text(row(orders, 0), R.id.tv_danjuhao));
        ListActivity passed = openRow(list, 1);
        Button closed = row(rows(passed), 2).findViewById(R.id.btn_commit);
        // A disabled button means a passed order cannot be submitted again.
        assertFalse(closed.isEnabled());

        ListActivity rejected = openRow(list, 0);
        Button edit = row(rows(rejected), 2).findViewById(R.id.btn_commit);
        assertEquals("编辑订单", edit.getText().toString());
        assertFalse(field(rejected, R.id.et_jine).isEnabled());
        // The tap switches the form into editing: the label becomes 提交审核 and the sum field is
        // enabled.
        edit.performClick();
        // Runs the UI work the tap posted before the new label is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("提交审核", ((Button) row(rows(rejected), 2).findViewById(R.id.btn_commit)).getText().toString());
        assertTrue(field(rejected, R.id.et_jine).isEnabled());
        // A new photo beside the one the order had.
        RecyclerView photos = row(rows(rejected), 1).findViewById(R.id.recycler_view);
        // The last tile of the grid is the add tile; tapping it starts a picker for a result,
        // which the next line answers with a JPEG.
        row(photos, photos.getAdapter().getItemCount() - 1).findViewById(R.id.fiv).performClick();
        shadowOf(rejected).receiveResult(shadowOf(rejected).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(jpeg("receipt.jpg")));
        // The sum can be typed now that editing has enabled the field.
        field(rejected, R.id.et_jine).setText("1800");
        commit(rejected);
        // The screen finishing here, instead of showing a dialog, tells a resubmission from a
        // first submission.
        assertTrue(rejected.isFinishing()); // sent again: no first-submission reward dialog
        // A resubmission puts the order back to waiting ("1") with the new sum.
        assertEquals("1", stored("KS20003").get("checktype").getAsString());
        assertEquals("1800", stored("KS20003").get("recudesum").getAsString());
        com.google.gson.JsonArray images = stored("KS20003").getAsJsonArray("image");
        // Two images: the one the order already had keeps its server URL, and the new photo is
        // uploaded under the fast-order upload path.
        assertEquals(2, images.size());
        assertEquals(SERVER.baseUrl() + "/img/photos/KS20003-1.png", images.get(0).getAsJsonObject().get("order_img").getAsString());
        assertTrue(images.get(1).getAsJsonObject().get("order_img").getAsString().startsWith(SERVER.baseUrl() + "/upload/fast/KS20003-"));
    }

    @Test
    public void aRefreshTheServerRefusesStopsTheRefreshIndicator() {
        enter("13800000001");
        KOrderFormActivity list = openList();
        SwipeRefreshLayout srl = list.findViewById(R.id.srl);
        // Changing the token on the server makes the next request fail as an expired login.
        SERVER.data().find("users", "phone_number", "13800000001").addProperty("access_token", "expired");
        // Refreshing is switched on by hand so the test can see the failed tab reload switch it
        // off.
        srl.setRefreshing(true);
        ShadowToast.reset();
        ((com.google.android.material.tabs.TabLayout) list.findViewById(R.id.tablayout)).getTabAt(1).select();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        // The failure path must stop the indicator as well as show the toast.
        assertFalse(srl.isRefreshing());
    }

    @Test
    public void aSubmissionTheServerRefusesKeepsTheFormOpen() {
        enter("13800000002");
        ListActivity a = newFor("陈晨", "13900000031");
        // The expired token makes the submit request fail on the server side.
        SERVER.data().find("users", "phone_number", "13800000002").addProperty("access_token", "expired");
        List<Throwable> crashes = new ArrayList<>(); // what escapes the answer's handling
        // RxJava passes errors that no subscriber received to this global handler, so any entry
        // here means the failure escaped the request's own handling.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            commit(a);
            assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
            // Lets any late error reach the handler before the list is checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), crashes);
            // A refused submission keeps the form open so nothing typed is lost.
            assertFalse(a.isFinishing());
        } finally {
            // Reset in finally so the handler cannot leak into other tests, even when an assertion
            // fails.
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
