/*
 * Drives the manager's allocation screens and the message list through Robolectric, then checks
 * both the screens and the server data that the tests read back. row lays out a RecyclerView at a
 * fixed size so that a view holder exists for the asked position. tap sends a down and up pair at
 * the centre of a child view, so the row's own touch handling decides what was hit. Allocation
 * needs at least one ticked row and today's date. The messages test runs open, read-all and clear
 * in that order, and checks the stored status that each step leaves.
 */
package com.meldazo.mendian.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.AllocationActivity;
import com.meldazo.mendian.activity.making.AllocationSelectActivity;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.wode.MineMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Allocating today's visits to another store, and the messages. */
public class AllocationMessagesTest extends HomeTestBase {

    /** The row's view, once the list has been laid out. */
    private static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Measured 600 wide and at most 4000 tall, then laid out, so the adapter binds its rows;
        // without the layout findViewHolderForAdapterPosition finds no holder and the call on
        // itemView throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 600, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger's tap on the middle of the row's view with this id: a touch that lands where the view shows. */
    private static void tap(View row, int id) {
        View v = row.findViewById(id);
        int[] r = new int[2];
        int[] t = new int[2];
        row.getLocationInWindow(r);
        v.getLocationInWindow(t);
        // Coordinates are relative to the row because the events are sent to the row: a child at
        // window x 500 in a row at x 20, 40 wide, gives x = 500 - 20 + 20 = 500.
        float x = t[0] - r[0] + v.getWidth() / 2f;
        float y = t[1] - r[1] + v.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share the same time and spot, so there is no movement between them.
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs what the tap posted, such as a click callback, before the
        // caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * First showing dialog that holds a view with this id, or null when none does; callers that
     * click on the result at once rely on one being shown.
     */
    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    /**
     * Logs in as the manager and opens the allocation screen for the day passed in the "times"
     * extra.
     */
    private static AllocationActivity allocation(String day) {
        enter(MANAGER);
        return Robolectric.buildActivity(AllocationActivity.class, new Intent().putExtra("times", day)).setup().get();
    }

    @Test
    public void todaysVisitsAreAllocatedToAnotherStore() {
        AllocationActivity a = allocation(LocalDate.now().toString());
        await(() -> count(a.getWindow().getDecorView(), R.id.rv_list) == 4);
        // Ticking two of the four rows makes the button title carry the count 2.
        tap(row(a, R.id.rv_list, 0), R.id.select_iv);
        tap(row(a, R.id.rv_list, 1), R.id.select_iv);
        assertEquals("调拨(2)", text(a, R.id.RightTv));
        a.findViewById(R.id.RightTv).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AllocationSelectActivity.class.getName(), next.getComponent().getClassName());

        AllocationSelectActivity select = Robolectric.buildActivity(AllocationSelectActivity.class, next).setup().get();
        await(() -> count(select.getWindow().getDecorView(), R.id.rv_list) == 1);
        assertEquals("星河家居城南店", text(row(select, R.id.rv_list, 0), R.id.tv_last_into_shop));
        // Picking the one offered store and confirming its dialog finishes both screens, moves
        // both records to store 1002 and adds two transfer entries.
        row(select, R.id.rv_list, 0).performClick();
        dialogWith(R.id.tvSexSend).findViewById(R.id.tvSexSend).performClick();
        await(a::isFinishing);
        assertTrue(select.isFinishing());
        assertEquals("1002", item("home_visitors", "record_id", "r1001").get("store_id").getAsString());
        assertEquals("1002", item("home_visitors", "record_id", "r1002").get("store_id").getAsString());
        assertEquals(2, SERVER.data().list("home_transfers").size());
    }

    @Test
    public void onlyTodayAndOnlyChosenVisitsCanBeAllocated() {
        AllocationActivity a = allocation(LocalDate.now().toString());
        await(() -> count(a.getWindow().getDecorView(), R.id.rv_list) == 4);
        // With no row ticked, the button starts nothing.
        a.findViewById(R.id.RightTv).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());

        // A day other than today is refused with a dialog whose confirm button closes the screen.
        AllocationActivity other = allocation(LocalDate.now().minusDays(1).toString());
        await(() -> dialogWith(R.id.tvSexSend) != null);
        Dialog refused = dialogWith(R.id.tvSexSend);
        assertEquals("只能调拨今天的客户", text(refused.getWindow().getDecorView(), R.id.tvPhone));
        refused.findViewById(R.id.tvSexSend).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void messagesAreListedOpenedReadAndCleared() {
        enter(MANAGER);
        MineMessageActivity a = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        await(() -> count(a.getWindow().getDecorView(), R.id.message_recyleview) >= 3);
        assertEquals("订单审核", text(row(a, R.id.message_recyleview, 0), R.id.title_tv));
        assertEquals("新客户进店", text(row(a, R.id.message_recyleview, 1), R.id.title_tv));
        // Row 0 is unread, with a visible icon that has a drawable, while row 2 hides the icon.
        ImageView unread = row(a, R.id.message_recyleview, 0).findViewById(R.id.status_iv);
        assertTrue(unread.getVisibility() == View.VISIBLE && unread.getDrawable() != null);
        assertEquals(View.GONE, row(a, R.id.message_recyleview, 2).findViewById(R.id.status_iv).getVisibility());

        // Opening row 1 goes to that visit's record r1003 and sets message m1's status to "1" on
        // the server.
        row(a, R.id.message_recyleview, 1).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(NewMarkingHomePage.class.getName(), open.getComponent().getClassName());
        assertEquals("r1003", open.getStringExtra("record_id"));
        await(() -> "1".equals(item("home_messages", "id", "m1").get("status").getAsString()));

        // Read-all sets m2 to "1" but leaves m4 at "0".
        a.findViewById(R.id.message_read_iv).performClick();
        await(() -> "1".equals(item("home_messages", "id", "m2").get("status").getAsString()));
        assertEquals("0", item("home_messages", "id", "m4").get("status").getAsString());

        // Clearing, once confirmed, empties the list; afterwards every message still stored
        // belongs to u2001.
        a.findViewById(R.id.message_empty_iv).performClick();
        dialogWith(R.id.tvSexSend).findViewById(R.id.tvSexSend).performClick();
        await(() -> count(a.getWindow().getDecorView(), R.id.message_recyleview) == 0);
        answered();
        for (JsonElement m : SERVER.data().list("home_messages")) {
            assertEquals("u2001", m.getAsJsonObject().get("uuid").getAsString());
        }
    }
}
