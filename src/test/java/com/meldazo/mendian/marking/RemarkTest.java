/*
 * Tests marking a visitor afterwards from the profile screen. The profile opens with type 0, and
 * its mark button starts the detail editor with entry type 6. The test fills in a name, a style
 * option and a numeric answer, submits, and closes the award dialog. It then checks the refresh
 * flag in shared preferences and the visit saved on the stub server.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.NewMarkingHomePage;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetailModify;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Marking afterwards (补打) a visitor whose profile is open but who is not marked yet. */
public class RemarkTest extends MarkingTestBase {

    @Test
    public void marksAVisitorFromTheProfile() {
        enter("13800000002");
        Intent profile = new Intent(RuntimeEnvironment.getApplication(), NewMarkingHomePage.class)
                .putExtra("visitor_id", "v502").putExtra("store_id", "1001").putExtra("record_id", "r1002").putExtra("type", "0");
        NewMarkingHomePage home = Robolectric.buildActivity(NewMarkingHomePage.class, profile).setup().get();
        // The entry time line must be filled in before the mark button is pressed, so the
        // profile's data has loaded.
        await(() -> text(home, R.id.tv_enter_store).equals("入店时间：2024-06-01 10:16:30"));
        home.findViewById(R.id.btn_marking).performClick();
        Intent i = shadowOf(home).getNextStartedActivity();
        assertEquals("6", i.getStringExtra("entrytype"));

        RefactorMarkingDetailModify a = Robolectric.buildActivity(RefactorMarkingDetailModify.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        // Seven rows are expected, and row 3 must have a view holder, because a row without a
        // bound view has nothing to type into.
        await(() -> count(list) == 7 && list.findViewHolderForAdapterPosition(3) != null);
        ((EditText) row(list, 0).findViewById(R.id.et_name_r)).setText("周晓");
        RecyclerView style = row(list, 1).findViewById(R.id.marking_recycler_question);
        // Option index 2 of the style question should come back as detail id s3 in the first
        // stored answer.
        row(style, 2).findViewById(R.id.ly_agree_provision_chk).performClick();
        ((EditText) row(list, 3).findViewById(R.id.et_remarkquestion)).setText("50");
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        // The award dialog is recognised by its money view, not just by any dialog being open.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_award_money) != null);

        Dialog award = ShadowDialog.getLatestDialog();
        award.findViewById(R.id.close).performClick();
        await(a::isFinishing);
        // Closing the award dialog finishes the editor and leaves the refresh flag stored as the
        // string true.
        assertEquals("true", SPUtils.getSp(a, FHConfig.KEY_IS_REFRESH, ""));
        JsonObject v = visitData("r1002");
        assertEquals("周晓", v.get("name").getAsString());
        assertEquals("s3", v.getAsJsonArray("answers").get(0).getAsJsonObject().get("detailid").getAsString());
        // The number typed into row 3 comes back as the third answer, so stored answers follow the
        // question order.
        assertEquals("50", v.getAsJsonArray("answers").get(2).getAsJsonObject().get("marknamesec").getAsString());
    }
}
