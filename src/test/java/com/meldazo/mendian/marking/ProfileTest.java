/*
 * Opens the customer profile screen NewMarkingHomePage for a seeded visitor and follows where its
 * buttons and timeline lead: repeat marking, an order form, the related-visit history, a
 * companion's timeline, and one marking record with its editor. The helper open waits until the
 * profile name, the four timeline rows and the activity view are all in before any test touches
 * them. The last three tests cover work that comes before or after its screen: a tap while
 * offline, replies held until the screen is destroyed, and a failure delivered after its fragment
 * was removed.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.fragment.NewsContentFragment;
import com.meldazo.mendian.activity.making.MarkingActivity;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.RelationHistoryActivity;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;
import com.meldazo.mendian.ordermodular.OrderInfoActivity;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A customer's profile, and one marking record of its timeline. */
public class ProfileTest extends MarkingTestBase {

    /**
     * The timeline count of four covers the profile header, two entries and a footer; the
     * companion profile further down shows three, having only one entry.
     */
    private NewMarkingHomePage open() {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v503").putExtra("store_id", "1001").putExtra("record_id", "r1003")
                .putExtra("type", "1").putExtra("this_user_name", "李导购");
        NewMarkingHomePage a = Robolectric.buildActivity(NewMarkingHomePage.class, i).setup().get();
        ListView timeline = a.findViewById(R.id.marking_mListVieww);
        // All three conditions are awaited together, since the name, the timeline and
        // tv_01_content arrive by separate paths.
        await(() -> text(a, R.id.tv_user_name).equals("姓名：张伟")
                && timeline.getAdapter().getCount() == 4 && a.findViewById(R.id.tv_01_content) != null);
        return a;
    }

    @Test
    public void showsTheProfileAndStartsAnOrderFromIt() {
        enter("13800000002");
        NewMarkingHomePage a = open();
        assertEquals("电话：13911112222", text(a, R.id.tv_user_phone));
        assertEquals("1/1次", text(a, R.id.tv_enter_store_times));
        TextView activity = a.findViewById(R.id.tv_01_content); // filled by a request of its own
        await(() -> "618家装节(展会)".equals(activity.getText().toString()));

        // For a record already marked, the marking button answers with a dialog whose message is
        // read from android.R.id.message.
        a.findViewById(R.id.btn_marking).performClick();
        assertEquals("不能重复打标", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The order dialog's deposit option starts OrderInfoActivity with orderType 3, the
        // customer's name and the visitor id; the order screen then fills a number by request and
        // shows the profile's name and phone.
        a.findViewById(R.id.btn_billing).performClick();
        Dialog order = ShadowDialog.getLatestDialog();
        order.findViewById(R.id.tv_dingjin).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderInfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("orderType"));
        assertEquals("张伟", next.getStringExtra("name"));
        assertEquals("v503", next.getStringExtra("visitor_id"));
        OrderInfoActivity o = Robolectric.buildActivity(OrderInfoActivity.class, next).setup().get();
        await(() -> !text(o, R.id.et_number).isEmpty());
        assertEquals("张伟", text(o, R.id.et_curname));
        assertEquals("13911112222", text(o, R.id.et_phone));

        // The relevance button opens the related-visit history, which has two rows and shows the
        // first and second visit times.
        a.findViewById(R.id.btn_relevance).performClick();
        RelationHistoryActivity h = Robolectric.buildActivity(RelationHistoryActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        RecyclerView related = h.findViewById(R.id.rv_list);
        await(() -> count(related) == 2);
        assertEquals("2024-05-28 15:03:10", text(h, R.id.marking_guanli_timeone));
        assertEquals("2024-05-28 15:04:40", text(h, R.id.marking_guanli_timetwo));

        Intent companion = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v507").putExtra("store_id", "1001").putExtra("record_id", "r1007").putExtra("type", "1");
        NewMarkingHomePage c = Robolectric.buildActivity(NewMarkingHomePage.class, companion).setup().get();
        ListView timeline = c.findViewById(R.id.marking_mListVieww);
        await(() -> timeline.getAdapter().getCount() == 3); // the header, the marking and the footer
        // getChildAt reads laid-out children, not adapter positions; it matches here only because
        // the tall screen set by MarkingTestBase lays out every row.
        TextView relation = timeline.getChildAt(1).findViewById(R.id.tv_relation_type); // marked as r1003's companion
        assertEquals(Color.BLACK, relation.getCurrentTextColor());
    }

    @Test
    public void opensAMarkingRecordAndItsEditor() {
        enter("13800000002");
        NewMarkingHomePage a = open();
        ListView timeline = a.findViewById(R.id.marking_mListVieww);
        // Row 1 (after the profile header) is the newest entry, the deal; row 2 the marking.
        View row = timeline.getChildAt(2);
        (row.findViewById(R.id.time_left) != null ? row.findViewById(R.id.time_left) : row.findViewById(R.id.time_right)).performClick();
        Intent record = shadowOf(a).getNextStartedActivity();
        MarkingActivity m = Robolectric.buildActivity(MarkingActivity.class, record).setup().get();
        RecyclerView answers = m.findViewById(R.id.rv_list);
        await(() -> count(answers) == 1);
        assertEquals("喜欢的风格", text(row(answers, 0), R.id.tv_markname));
        assertEquals("中式", text(row(answers, 0), R.id.tv_marknamesec));
        assertEquals("客户类型：顾客 • 新房装修", text(m, R.id.tv_user_type));

        // Editing starts RefactorMarkingDetailModify with entrytype 5 and the record id passed as
        // only_unique.
        m.findViewById(R.id.btn_right).performClick();
        Intent edit = shadowOf(m).getNextStartedActivity();
        assertEquals(RefactorMarkingDetailModify.class.getName(), edit.getComponent().getClassName());
        assertEquals("5", edit.getStringExtra("entrytype"));
        assertEquals("r1003", edit.getStringExtra("only_unique"));
    }

    @Test
    public void markingTappedBeforeTheProfileLoadedDoesNothing() {
        enter("13800000002");
        SERVER.offline(true); // the profile never arrives
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v503").putExtra("store_id", "1001").putExtra("record_id", "r1003");
        NewMarkingHomePage a = Robolectric.buildActivity(NewMarkingHomePage.class, i).setup().get();
        // With no profile loaded, the tap must be ignored rather than start a screen from empty
        // data.
        a.findViewById(R.id.btn_marking).performClick();
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void leavingBeforeTheProfileArrivesLetsItsAnswersGo() {
        enter("13800000002");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v503").putExtra("store_id", "1001").putExtra("record_id", "r1003");
        synchronized (SERVER) { // the answers wait until the screen is gone
            // Holding the lock across setup through destroy means every reply to this screen's
            // requests is handled only after onDestroy has run.
            Robolectric.buildActivity(NewMarkingHomePage.class, i).setup().pause().stop().destroy();
        }
        answered();
    }

    @Test
    public void aRecommenderFailureComingAfterItsPageWasRemovedIsLetGo() {
        enter("13800000002");
        SERVER.offline(true); // the recommender request fails
        NewsContentFragment f = new NewsContentFragment();
        Bundle args = new Bundle();
        args.putString("visitor_id", "v503");
        f.setArguments(args);
        FragmentManager fm = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager();
        fm.beginTransaction().add(android.R.id.content, f).commitNow(); // sends the request
        fm.beginTransaction().remove(f).commitNow(); // before the main looper hands the failure over
        List<Throwable> crashes = new ArrayList<>(); // what escapes the answer's handling
        // The handler goes in after the removal so anything RxJava reports while the pending
        // failure is delivered lands in crashes; the finally block resets it so later tests get
        // the default handling.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            // No running call left in OkGo's dispatcher means the failed request is over; idling
            // the main looper then runs the delivery posted to it.
            await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
    }
}
