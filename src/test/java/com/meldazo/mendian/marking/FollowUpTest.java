/*
 * Exercises the follow-up screen UpdatetimeActivity and the screens that show its outcome,
 * checking the stub server's stored visit after each confirm. The helper update opens the screen
 * for one record and waits until its three list rows exist, popup picks an entry from a status
 * popup, and pick ticks one option of a question row. Tests then read history, answers and images
 * back through visitData, or open the trace fragment through TrackTest's helpers to see on which
 * page the customer now shows.
 */
package com.meldazo.mendian.marking;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.MoreDetailsActivity;
import com.meldazo.mendian.activity.making.updatestate.UpdatetimeActivity;
import com.meldazo.mendian.ui.MainActivity;
import com.meldazo.mendian.view.fragment.DealFragment;
import com.meldazo.mendian.view.fragment.LossFragment;
import com.meldazo.mendian.view.fragment.TraceFragment;
import com.meldazo.mendian.view.fragment.TrackFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A follow-up, the follow-up history and its labels, lost and closed customers. */
public class FollowUpTest extends MarkingTestBase {

    /**
     * Row 0 is the header with status, result and photos, and rows 1 and 2 are questions; waiting
     * for the holder at position 2 as well as the count makes sure row can reach the last
     * question.
     */
    private UpdatetimeActivity update(String recordId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UpdatetimeActivity.class).putExtra("record_id", recordId);
        UpdatetimeActivity a = Robolectric.buildActivity(UpdatetimeActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.rl_kehuzhuangtai);
        await(() -> count(list) == 3 && list.findViewHolderForAdapterPosition(2) != null);
        return a;
    }

    /**
     * The popup is found as the application's latest popup window, so the anchor click has to open
     * it before the lookup; the item id is then searched in that popup's content view.
     */
    private static void popup(View anchor, int item) {
        anchor.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pop.getContentView().findViewById(item).performClick();
    }

    /**
     * Options are rows of the question's inner recycler; clicking the checkbox container picks
     * one, and several calls on one question pick several, which the stored answers join with a
     * comma.
     */
    private static void pick(View question, int option) {
        row(question.findViewById(R.id.marking_recycler_question), option).findViewById(R.id.ly_agree_provision_chk).performClick();
    }

    @Test
    public void recordsAFollowUpWithLabelsAndAPhoto() throws Exception {
        enter("13800000002");
        UpdatetimeActivity a = update("r1003");
        RecyclerView list = a.findViewById(R.id.rl_kehuzhuangtai);
        View header = row(list, 0);
        popup(header.findViewById(R.id.marking_genzongzhuangtai), R.id.btn_hehe);
        assertEquals("量房", text(header, R.id.marking_genzongzhuangtai));
        ((EditText) header.findViewById(R.id.marking_yigenzong_jg)).setText("已量房，下周出方案");
        pick(row(list, 1), 1);
        pick(row(list, 2), 0);
        pick(row(list, 2), 1);

        // The photo list starts with a single add cell; returning a picked image for the gallery
        // request adds a second row, and that image is the one the saved history entry carries.
        Uri photo = jpeg("room.jpg");
        RecyclerView photos = header.findViewById(R.id.recycler_view);
        row(photos, 0).findViewById(R.id.fiv).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, UpdatetimeActivity.RESULT_OK, new Intent().setData(photo));
        assertEquals(2, count(photos));

        a.findViewById(R.id.btn_queren).performClick();
        await(a::isFinishing);
        assertEquals(7, shadowOf(a).getResultCode());
        JsonObject v = visitData("r1003");
        JsonArray history = v.getAsJsonArray("history");
        // The seed visit already holds one history entry, so the new follow-up is the second;
        // answers for question rows 1 and 2 are stored in that order, two picks joined as
        // "t21,t22".
        assertEquals(2, history.size());
        JsonObject h = history.get(1).getAsJsonObject();
        assertEquals("2", h.get("track_status").getAsString());
        assertEquals("已量房，下周出方案", h.get("track_results").getAsString());
        assertEquals(1, h.getAsJsonArray("images").size());
        assertEquals("t12", v.getAsJsonArray("track_answers").get(0).getAsJsonObject().get("markidsec").getAsString());
        assertEquals("t21,t22", v.getAsJsonArray("track_answers").get(1).getAsJsonObject().get("markidsec").getAsString());
    }

    @Test
    public void aRemovedPhotoIsNotSent() throws Exception {
        enter("13800000002");
        UpdatetimeActivity a = update("r1003");
        RecyclerView photos = row(a.findViewById(R.id.rl_kehuzhuangtai), 0).findViewById(R.id.recycler_view);
        row(photos, 0).findViewById(R.id.fiv).performClick();
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(gallery, UpdatetimeActivity.RESULT_OK, new Intent().setData(jpeg("room.jpg")));
        assertEquals(2, count(photos));
        // Deleting the picked image brings the photo list back to its add cell alone, and the
        // saved entry must then list no images at all.
        row(photos, 0).findViewById(R.id.iv_del).performClick();
        assertEquals(1, count(photos));
        pick(row(a.findViewById(R.id.rl_kehuzhuangtai), 2), 0);

        a.findViewById(R.id.btn_queren).performClick();
        await(a::isFinishing);
        JsonArray history = visitData("r1003").getAsJsonArray("history");
        assertEquals(0, history.get(1).getAsJsonObject().getAsJsonArray("images").size());
    }

    @Test
    public void aLostCustomerNeedsAReasonAndThenShowsAsLost() throws Exception {
        enter("13800000002");
        UpdatetimeActivity a = update("r1003");
        View header = row(a.findViewById(R.id.rl_kehuzhuangtai), 0);
        // Switching the customer state through the popup shows the lost-reason block; confirming
        // while the reason is still empty only raises a toast and leaves the screen open.
        popup(header.findViewById(R.id.marking_zhuangtai), R.id.btn_hehe);
        assertEquals(View.VISIBLE, header.findViewById(R.id.markingqiehuantwo).getVisibility());
        pick(row(a.findViewById(R.id.rl_kehuzhuangtai), 2), 0);
        a.findViewById(R.id.btn_queren).performClick();
        await(() -> "请填写流失原因".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());

        ((EditText) header.findViewById(R.id.marking_yiliushi_jg)).setText("选了别家");
        Thread.sleep(2100); // the confirm button takes one tap in two seconds
        a.findViewById(R.id.btn_queren).performClick();
        await(a::isFinishing);

        // Once saved as lost, the customer leaves the tracked page of the trace fragment and shows
        // on its second pager page, where the first row carries the reason typed above.
        TraceFragment trace = TrackTest.trace("13800000002", "店员");
        RecyclerView tracked = TrackTest.list(TrackTest.page(trace, TrackFragment.class));
        await(() -> count(tracked) == 0);
        ((androidx.viewpager.widget.ViewPager) trace.getView().findViewById(R.id.main_vp)).setCurrentItem(1);
        RecyclerView lost = TrackTest.list(TrackTest.page(trace, LossFragment.class));
        await(() -> count(lost) == 2);
        assertEquals("流失原因：选了别家", text(row(lost, 0), R.id.tv_customer_lost_reason));
    }

    @Test
    public void showsTheFollowUpHistoryAndItsLabels() {
        enter("13800000002");
        // a follow-up with the screen's own plan time, tomorrow at 12:00, beside the seed one of 2024
        UpdatetimeActivity u = update("r1003");
        pick(row(u.findViewById(R.id.rl_kehuzhuangtai), 2), 0);
        u.findViewById(R.id.btn_queren).performClick();
        await(u::isFinishing);
        // MainActivity given a record id and sign uid lists that record's follow-up history: the
        // entry just saved plus the seed one make two rows.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("record_id", "r1003").putExtra("sign_uid", "u2001");
        MainActivity a = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.marking_fragment_recyclerView);
        await(() -> count(list) == 2);
        // Row 0 is the follow-up just saved, whose plan time is still ahead; row 1 is the seed
        // entry with a time already past.
        assertEquals(0xFFFED952, line(row(list, 0)));
        View row = row(list, 1);
        assertEquals(0xFFCCCCCC, line(row));
        assertEquals("跟踪结果：已发设计方案", text(row, R.id.tv_marking_jieguo));
        // See-more starts MoreDetailsActivity keyed by the history entry's id in only_unique, and
        // that screen lists this entry's single label.
        row.findViewById(R.id.tv_seemore).performClick();
        Intent more = shadowOf(a).getNextStartedActivity();
        assertEquals("h901", more.getStringExtra("only_unique"));
        MoreDetailsActivity m = Robolectric.buildActivity(MoreDetailsActivity.class, more).setup().get();
        RecyclerView labels = m.findViewById(R.id.marking_fragment_recyclerView);
        await(() -> count(labels) == 1);
        assertEquals("1.意向程度:高", text(row(labels, 0), R.id.tv_more_details));
    }

    /** The colour of a history entry's line: yellow while its plan time is to come, grey once it has passed. */
    private static int line(View row) {
        // The cast holds only while the line's background is a plain ColorDrawable; any other
        // drawable makes it throw ClassCastException.
        return ((android.graphics.drawable.ColorDrawable) row.findViewById(R.id.genzonglishi_v).getBackground()).getColor();
    }

    @Test
    public void listsClosedCustomers() {
        // Unlike the other tests this one calls no enter first; pager page index 2 of the trace
        // fragment is the closed-deal list, checked by its one row.
        TraceFragment trace = TrackTest.trace("13800000002", "店员");
        ((androidx.viewpager.widget.ViewPager) trace.getView().findViewById(R.id.main_vp)).setCurrentItem(2);
        RecyclerView deals = TrackTest.list(TrackTest.page(trace, DealFragment.class));
        await(() -> count(deals) == 1);
        assertEquals("赵强", text(row(deals, 0), R.id.tv_user_name_yichengjiao));
    }
}
