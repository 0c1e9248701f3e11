/*
 * Opens the share summary screen with the extras the data tabs pass, once for a store and once for
 * a single person. It checks the screen's rows, its finish and share flow, and how its back dialog
 * handles a draft. Each press of the finish button posts a share to the server, and the test reads
 * those records back from the test data. After each post it waits for a fresh share dialog. A
 * draft typed into the screen either outlives it or is cleared, depending on which back button is
 * chosen.
 */
package com.meldazo.mendian.data;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.data.ShareSummaryActivity;
import com.meldazo.mendian.activity.data.dialog.DataBackDialog;
import com.meldazo.mendian.activity.data.dialog.DataShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Sharing a period's summary, opened as the data tab's share button opens it. */
public class DataShareTest extends AppTestBase {

    /** The page as DataFragment ("0") or DataFragmenttSerevn ("1") opens it for 2026-11-02 in store 1001. */
    private static ShareSummaryActivity open(String type, String clerk) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ShareSummaryActivity.class);
        i.putExtra("type", type);
        i.putExtra("selectType", "1");
        i.putExtra("time_serach", "2026-11-02");
        i.putExtra("uid_dianyuan", clerk);
        i.putExtra("store_id", "1001");
        ShareSummaryActivity a = Robolectric.buildActivity(ShareSummaryActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        // The list's data arrives asynchronously, so the helper waits until at least one row is in
        // the adapter.
        await(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates row holders only during layout. It is therefore measured and laid
        // out at a phone-sized frame, otherwise findViewHolderForAdapterPosition would return null
        // for every row.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return a;
    }

    private static String cell(ShareSummaryActivity a, int row, int id) {
        RecyclerView list = a.findViewById(R.id.recyleview);
        // If the row has no holder, findViewHolderForAdapterPosition returns null and this line
        // throws a NullPointerException.
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    /** The share targets offered once the server has answered the finish button. */
    private static DataShareDialog shareDialog(ShareSummaryActivity a, Dialog before) {
        a.findViewById(R.id.tv_finish).performClick();
        // The previous share dialog stays the latest one until a new dialog is shown. The wait
        // therefore also requires a dialog other than before, and null is passed the first time.
        await(() -> ShadowDialog.getLatestDialog() instanceof DataShareDialog && ShadowDialog.getLatestDialog() != before);
        return (DataShareDialog) ShadowDialog.getLatestDialog();
    }

    @SuppressWarnings("unchecked")
    private static <D extends Dialog> D shown(Class<D> type) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Asserts that the latest dialog is of the given class and still showing, so the unchecked
        // cast that follows always matches.
        assertTrue(type.isInstance(d) && d.isShowing());
        return (D) d;
    }

    @Test
    public void sharesTheStoreSummary() {
        loginAs("13800000001");
        ShareSummaryActivity a = open("0", "");
        // Type 0 lists three rows for the store, and row 1 belongs to the clerk.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyleview)).getAdapter().getItemCount());
        assertEquals("李导购", cell(a, 1, R.id.tv_name));
        assertEquals("5", cell(a, 1, R.id.tv_dabiao));
        assertEquals("3", cell(a, 1, R.id.tv_liudian));
        assertEquals("12800.00", cell(a, 1, R.id.tv_xiaoshou));
        ((EditText) a.findViewById(R.id.et_work_log)).setText("进店多，A类客户重点跟进");
        DataShareDialog first = shareDialog(a, null);
        first.findViewById(R.id.ll_qiyewechat).performClick();
        // When the chosen app is missing, the screen stays open, so the finish button can be
        // pressed again.
        assertEquals("您还未安装企业微信客户端", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        shareDialog(a, first).findViewById(R.id.ll_wechat).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // With this target, the page finishes even though the app is missing.
        assertTrue(a.isFinishing());
        JsonArray shares = SERVER.data().list("data_shares");
        // Each press of the finish button posted one share, so two are stored. The second carries
        // the typed log and the uid of the logged-in account.
        assertEquals(2, shares.size());
        JsonObject s = shares.get(1).getAsJsonObject();
        assertEquals("进店多，A类客户重点跟进", s.get("work_log").getAsString());
        assertEquals("1", s.get("type").getAsString());
        assertEquals("u1001", s.get("uuid").getAsString());
    }

    @Test
    public void aPersonsSummaryNeedsAWorkLog() {
        loginAs("13800000002");
        ShareSummaryActivity a = open("1", "u2001");
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.recyleview)).getAdapter().getItemCount());
        assertEquals("李导购", cell(a, 0, R.id.tv_name));
        a.findViewById(R.id.tv_finish).performClick();
        // A person's summary with no work log stops at a toast. Nothing is posted and no share
        // dialog is shown.
        await(() -> "请填写今日工作总结".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, SERVER.data().list("data_shares").size());
        assertFalse(ShadowDialog.getLatestDialog() instanceof DataShareDialog);
    }

    @Test
    public void leavingKeepsOrDropsTheDraft() {
        loginAs("13800000001");
        ShareSummaryActivity a = open("0", "");
        ((EditText) a.findViewById(R.id.et_work_opt)).setText("多约A类客户到店");
        a.findViewById(R.id.tv_back).performClick();
        // The determine button keeps the draft, so reopening the screen restores the typed text.
        shown(DataBackDialog.class).findViewById(R.id.btn_back_detemine).performClick();
        assertTrue(a.isFinishing());
        a = open("0", "");
        assertEquals("多约A类客户到店", ((EditText) a.findViewById(R.id.et_work_opt)).getText().toString());

        a.findViewById(R.id.tv_back).performClick();
        shown(DataBackDialog.class).findViewById(R.id.btn_back_navigate).performClick();
        assertTrue(a.isFinishing());
        // The "?" default tells a missing key apart from a stored empty value. An empty result
        // therefore shows the draft was cleared by writing it empty.
        assertEquals("", SPUtils.getSp(a, FHConfig.KEY_WORK_IMPLOVE, "?"));
    }
}
