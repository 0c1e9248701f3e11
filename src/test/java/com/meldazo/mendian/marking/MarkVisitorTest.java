/*
 * Drives the marking screen RefactorMarkingDetail for store visits held by the stub server, both
 * for a visit that already exists and for a walk-in added by hand. The helper open builds the
 * screen from the visit's bean, fill types into header fields and pick ticks question options; the
 * commit button is then tapped and the stored visit read back through visitData. Validation cases
 * assert the toast and that nothing reached the server, the rival case follows the visit into
 * FromManagerActivity's blacklist, and the link case carries a scanned URL and a related visit
 * through RelationSelectActivity into the saved data.
 */
package com.meldazo.mendian.marking;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldazo.mendian.AppTestBase;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.RelationSelectActivity;
import com.meldazo.mendian.activity.making.markingpage.RefactorMarkingDetail;
import com.meldazo.mendian.activity.wode.FromManagerActivity;
import com.meldazo.mendian.module.marking.allshowVisitor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Marking a store visitor (a rival joins the camera's blacklist), and adding a walk-in customer by hand. */
public class MarkVisitorTest extends MarkingTestBase {

    /** The marking screen as a visitor list opens it for this visit, its questions shown. */
    private RefactorMarkingDetail open(String recordId) {
        // The visit goes in as the bean the visitor lists use, deserialised from the server row;
        // an empty isUpAvatar marks an existing visit, whereas the walk-in test passes "2" and no
        // bean.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RefactorMarkingDetail.class)
                .putExtra("dataBean", visit(recordId, allshowVisitor.ResultBean.DataBean.class))
                .putExtra("isUpAvatar", "");
        RefactorMarkingDetail a = Robolectric.buildActivity(RefactorMarkingDetail.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        // Seven rows are the header plus six questions; waiting for the holder at position 6 makes
        // sure the last row is laid out before any test calls row on it.
        await(() -> count(list) == 7 && list.findViewHolderForAdapterPosition(6) != null);
        return a;
    }

    private static void fill(View header, int id, String value) {
        ((EditText) header.findViewById(id)).setText(value);
    }

    private static void pick(View question, int option) {
        RecyclerView options = question.findViewById(R.id.marking_recycler_question);
        row(options, option).findViewById(R.id.ly_agree_provision_chk).performClick();
    }

    @Test
    public void marksAVisitorReportsItAndShowsTheReward() {
        enter("13800000002");
        RefactorMarkingDetail a = open("r1001");
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        // Row 1 is the first required question, the one the validation tests leave unanswered.
        assertEquals("1.喜欢的风格  (必填)", text(row(list, 1), R.id.optionproblem));
        View header = row(list, 0);
        fill(header, R.id.et_name_r, "陈静");
        fill(header, R.id.et_teleNum_r, "13955556666");
        fill(header, R.id.tv_loupanxinxi, "滨江花园5栋");
        pick(row(list, 1), 0);
        pick(row(list, 2), 1);
        pick(row(list, 2), 2);
        ((EditText) row(list, 3).findViewById(R.id.et_remarkquestion)).setText("30");

        // With every required field set, commit first opens the report dialog; confirming it sends
        // the marking and then opens an award dialog, which the wait spots by its award-money
        // view.
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_report_commit).performClick();
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_award_money) != null);

        Dialog award = ShadowDialog.getLatestDialog();
        assertEquals("2.88", text(award.findViewById(android.R.id.content), R.id.tv_award_money));
        // The saved visit holds type 1, the typed name, the user's uuid and the reported flag;
        // answers follow question order, a single choice by its detailid, several choices joined
        // by name, and a free-text answer as typed.
        JsonObject v = visitData("r1001");
        assertEquals("1", v.get("type").getAsString());
        assertEquals("陈静", v.get("name").getAsString());
        assertEquals("u2001", v.get("uuid").getAsString());
        assertEquals("1", v.get("reported").getAsString());
        JsonArray answers = v.getAsJsonArray("answers");
        assertEquals("s1", answers.get(0).getAsJsonObject().get("detailid").getAsString());
        assertEquals("床,餐桌", answers.get(1).getAsJsonObject().get("marknamesec").getAsString());
        assertEquals("30", answers.get(2).getAsJsonObject().get("marknamesec").getAsString());

        // Closing the award dialog is what finishes the marking screen.
        award.findViewById(R.id.close).performClick();
        await(a::isFinishing);
    }

    @Test
    public void theReportIsStillOfferedOnceAForgottenAnswerIsGiven() {
        enter("13800000002");
        RefactorMarkingDetail a = open("r1001");
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        View header = row(list, 0);
        fill(header, R.id.et_name_r, "陈静");
        fill(header, R.id.et_teleNum_r, "13955556666");
        fill(header, R.id.tv_loupanxinxi, "滨江花园5栋");
        // Without an answer to row 1 the commit stops at a toast naming that question; once it is
        // answered, the same tap brings up the report dialog, so nothing else was holding it back.
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        assertEquals("请回答问题:喜欢的风格", ShadowToast.getTextOfLatestToast());

        pick(row(list, 1), 0);
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_report_commit));
    }

    @Test
    public void aVisitorMarkedAsARivalJoinsTheStoresBlacklist() {
        enter("13800000002");
        RefactorMarkingDetail a = open("r1002");
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        // Customer types sit in a nested recycler inside the header; position 4 is the rival type,
        // and picking it cuts the form to two rows, the header and one free-text question.
        RecyclerView types = row(list, 0).findViewById(R.id.rl_leixing);
        assertEquals("同行", text(row(types, 4), R.id.tv_customer_r));
        row(types, 4).findViewById(R.id.ll_customer_r).performClick();
        await(() -> count(list) == 2 && list.findViewHolderForAdapterPosition(1) != null);
        ((EditText) row(list, 1).findViewById(R.id.et_remarkquestion)).setText("明亮灯具");
        // A rival marking finishes the screen without any dialog being answered.
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        await(a::isFinishing);

        // FromManagerActivity first loads its employee list into rv_list; the blacklist button
        // swaps that same recycler to blacklist entries, so the wait checks both the size and row
        // 1's type text to be sure the swap happened.
        FromManagerActivity names = Robolectric.buildActivity(FromManagerActivity.class).setup().get();
        RecyclerView entries = names.findViewById(R.id.rv_list);
        await(() -> entries.getAdapter().getItemCount() == 2); // the employee list first
        names.findViewById(R.id.btn_blacklist).performClick();
        await(() -> entries.getAdapter().getItemCount() == 2
                && "类型：黑名单 • 同行".equals(text(AppTestBase.row(entries, 1), R.id.tv_name_type)));
        // The blacklist entry shows the marker's name and the visit time from the seed data.
        assertEquals("李导购", text(AppTestBase.row(entries, 1), R.id.tv_name_value));
        assertEquals("2024-06-01 10:16:30", text(AppTestBase.row(entries, 1), R.id.tv_into_time_value));
    }

    @Test
    public void addsAWalkInCustomerByHand() {
        enter("13800000002");
        // An isUpAvatar of "2" with no visit bean opens the form empty for a customer added by
        // hand, and the relate button tv_right stays hidden.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), RefactorMarkingDetail.class).putExtra("isUpAvatar", "2");
        RefactorMarkingDetail a = Robolectric.buildActivity(RefactorMarkingDetail.class, i).setup().get();
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        await(() -> count(list) == 7 && list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(View.GONE, a.findViewById(R.id.tv_right).getVisibility());
        // The visit count is taken before commit, so the new visit is expected at that index, the
        // end of the list, once it is saved.
        int before = SERVER.data().list("visits").size();
        fill(row(list, 0), R.id.et_name_r, "孙悦");
        fill(row(list, 0), R.id.tv_appointment_watch_r, "sunyue_wx");
        pick(row(list, 1), 2);

        a.findViewById(R.id.btn_commit_tag_r).performClick();
        await(a::isFinishing);
        JsonArray visits = SERVER.data().list("visits");
        assertEquals(before + 1, visits.size());
        JsonObject v = visits.get(before).getAsJsonObject();
        assertEquals("孙悦", v.get("name").getAsString());
        assertEquals("sunyue_wx", v.get("wechat").getAsString());
        assertEquals("1001", v.get("store_id").getAsString());
        assertEquals("打标成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requiredAnswersAndTheMobileNumberAreCheckedBeforeSending() {
        enter("13800000002");
        RefactorMarkingDetail a = open("r1002");
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        // Checks run in order, the required answer first and then the phone number; a seven-digit
        // number is refused, the stored visit still has no answers and the screen stays open.
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        assertEquals("请回答问题:喜欢的风格", ShadowToast.getTextOfLatestToast());

        pick(row(list, 1), 1);
        fill(row(list, 0), R.id.et_teleNum_r, "1395555");
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertFalse(visitData("r1002").has("answers"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aScannedDesignLinkAndRelatedVisitsGoWithTheMarking() {
        enter("13800000002");
        RefactorMarkingDetail a = open("r1001");
        RecyclerView list = a.findViewById(R.id.label_rv_list);
        View header = row(list, 0);
        // The camera permission is granted beforehand so the scan icon goes straight to an
        // activity started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        header.findViewById(R.id.dingdan_iv_scan).performClick();
        Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
        // A scan whose text is not an accepted link is refused with a toast; the later https
        // result is shown in the URL field and is saved as design_scheme on commit.
        shadowOf(a).receiveResult(scan, RefactorMarkingDetail.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "ftp://x"));
        assertEquals("无效码", ShadowToast.getTextOfLatestToast());
        shadowOf(a).receiveResult(scan, RefactorMarkingDetail.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "https://design.example/p/7"));
        assertEquals("https://design.example/p/7", text(header, R.id.dingdan_tv_url));

        // tv_right opens RelationSelectActivity for a result; it lists the one other visit of the
        // period and counts two customers in all.
        a.findViewById(R.id.tv_right).performClick();
        Intent relate = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RelationSelectActivity.class.getName(), relate.getComponent().getClassName());
        RelationSelectActivity r = Robolectric.buildActivity(RelationSelectActivity.class, relate).setup().get();
        RecyclerView others = r.findViewById(R.id.marking_recycler_guanlian);
        await(() -> count(others) == 1);
        assertEquals("共进店客户：2人", text(r, R.id.marking_guanlian_renshu));
        assertEquals("2024-06-01 10:16:30", text(r, R.id.tv_time_start)); // the other visit's time
        assertEquals("2024-06-01 10:16:30", text(r, R.id.tv_time_end));
        // The list is measured and laid out by hand so that row can find its holder on this built
        // screen.
        others.measure(0, 0);
        others.layout(0, 0, 1000, 1000);
        row(others, 0).findViewById(R.id.fengge_name).performClick();
        r.findViewById(R.id.btn_detemine).performClick();
        // Result code 8 and the select screen's own result intent are handed back as if it had
        // finished; after commit the chosen visit records r1001 in relation_of.
        shadowOf(a).receiveResult(relate, 8, shadowOf(r).getResultIntent());

        pick(row(list, 1), 0);
        a.findViewById(R.id.btn_commit_tag_r).performClick();
        await(() -> visitData("r1001").has("answers"));
        assertEquals("https://design.example/p/7", visitData("r1001").get("design_scheme").getAsString());
        assertEquals("r1001", visitData("r1002").get("relation_of").getAsString());
    }
}
