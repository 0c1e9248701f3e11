/*
 * Covers the three pager pages of the VR plan screen (needs, works under review and the clerk's
 * own works) and the work detail screen opened from them. The helpers read one page's list, open
 * the detail screen from the last intent an activity started, and read a work's assignee straight
 * from the test server's data. Because of that, the tests can change server rows between steps to
 * act as another user would in the meantime. One test grabs a need and then finds it among the
 * clerk's works. The other is refused a need that someone else took, then uploads a customer's
 * head image.
 */
package com.meldazo.mendian.cloud;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundVrActivity;
import com.meldazo.mendian.activity.wode.DesignActivity;
import com.meldazo.mendian.activity.wode.WorksDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The VR plans' task needs, works under review and my works; a work is opened and grabbed. */
public class CloudVrWorksTest extends CloudTestBase {

    /**
     * Selects the page before reading from it, then returns the list inside that page's fragment
     * view.
     */
    static RecyclerView page(CloundVrActivity vr, int i) {
        ViewPager pager = vr.findViewById(R.id.viewpager);
        pager.setCurrentItem(i);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recycleview);
    }

    /**
     * Builds the detail screen from the next intent that the given activity started, so the detail
     * screen gets the extras its caller set.
     */
    static WorksDetailActivity open(Activity from) {
        return Robolectric.buildActivity(WorksDetailActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /**
     * Reads design_uid from the work's row in the server's cloud_vr_works data, which is the user
     * the work is assigned to.
     */
    static String holder(String work) {
        return SERVER.data().find("cloud_vr_works", "workid", work).get("design_uid").getAsString();
    }

    @Test
    public void aClerkGrabsANeedAndFindsItInHerWorks() {
        enter("13800000002");
        CloundVrActivity vr = Robolectric.buildActivity(CloundVrActivity.class).setup().get();
        TabLayout tabs = vr.findViewById(R.id.tablayout);
        // The tab titles carry counts from the server. The test waits for the review count first,
        // so the needs count is loaded by the time it is checked.
        await(() -> "作品审核(1)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        assertEquals("任务需求(1)", String.valueOf(tabs.getTabAt(0).getText()));
        RecyclerView needs = page(vr, 0);
        await(() -> needs.getAdapter().getItemCount() == 2); // w1 and the footer
        assertEquals("滨江花园-120㎡", text(row(needs, 0), R.id.tv_name));

        row(needs, 0).performClick();
        WorksDetailActivity detail = open(vr);
        await(() -> "滨江花园".equals(text(detail, R.id.tv_loupan)));
        assertEquals("毛坯", text(detail, R.id.tv_zhaungxiu));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_design).getVisibility());
        // Grabbing asks for confirmation. Confirming finishes the detail screen and starts the
        // design screen in edit mode.
        detail.findViewById(R.id.btn_design).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detemin).performClick();
        await(detail::isFinishing);
        Intent design = shadowOf(detail).getNextStartedActivity();
        assertEquals(DesignActivity.class.getName(), design.getComponent().getClassName());
        assertEquals("1", design.getStringExtra("isEdit"));
        // After the grab, the server row names u2001. The data tests pair that uid with this same
        // phone number.
        assertEquals("u2001", holder("w1"));

        // Each page is read after the grab, so the review and own-works lists reflect the server
        // state at that point.
        RecyclerView review = page(vr, 1);
        await(() -> review.getAdapter().getItemCount() == 2);
        assertEquals("店员：李导购", text(row(review, 0), R.id.tv_stytle_name));
        RecyclerView mine = page(vr, 2);
        await(() -> mine.getAdapter().getItemCount() == 4); // w1, w2, w3 and the footer
        SERVER.data().find("cloud_vr_works", "workid", "w3").addProperty("checktype", "2"); // sent back by the review
        ((EditText) vr.findViewById(R.id.et_search)).setText("翠湖");
        // Searching reloads the own-works page from the server, and w3 has already been changed
        // there. One work plus the footer remains.
        vr.findViewById(R.id.search_btn).performClick();
        await(() -> mine.getAdapter().getItemCount() == 2);
        row(mine, 0).performClick();
        WorksDetailActivity approved = open(vr);
        await(() -> "翠湖湾".equals(text(approved, R.id.tv_loupan)));
        // The work opened from the searched list shows the look button.
        assertEquals(View.VISIBLE, approved.findViewById(R.id.btn_look).getVisibility());
    }

    @Test
    public void aNeedGrabbedMeanwhileIsRefusedAndTheCustomersHeadIsUploaded() throws Exception {
        enter("13800000002");
        // Opens w1 directly with type 1 and no list screen in between, which gives the same grab
        // button as in the first test.
        Intent i = new Intent().putExtra("type", "1").putExtra("workid", "w1");
        WorksDetailActivity detail = Robolectric.buildActivity(WorksDetailActivity.class, i).setup().get();
        await(() -> "滨江花园".equals(text(detail, R.id.tv_loupan)));
        // Once the screen has loaded, the server row is reassigned to u1001. The grab that follows
        // therefore meets a holder that is already set.
        SERVER.data().find("cloud_vr_works", "workid", "w1").addProperty("design_uid", "u1001");
        detail.findViewById(R.id.btn_design).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detemin).performClick();
        // The refusal comes back as a new dialog that holds a text view, and the test waits until
        // that dialog has replaced the confirm dialog.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv) != null);
        assertEquals("该任务已被其他店员抢走", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv)).getText().toString());
        // The refused grab leaves the assignee unchanged.
        assertEquals("u1001", holder("w1"));

        Intent mine = new Intent().putExtra("type", "3").putExtra("workid", "w3").putExtra("project_id", "p3");
        WorksDetailActivity w3 = Robolectric.buildActivity(WorksDetailActivity.class, mine).setup().get();
        await(() -> "翠湖湾".equals(text(w3, R.id.tv_loupan)));
        w3.findViewById(R.id.circle_imageview).performClick();
        // Tapping the head image starts a picker. The test answers it with a JPEG as the result's
        // data, and the screen then uploads that image.
        shadowOf(w3).receiveResult(shadowOf(w3).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(jpeg("head.jpg")));
        await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // The stored address is the server's base URL plus a file name built from the project id
        // p3 that was passed in the intent.
        assertEquals(SERVER.baseUrl() + "/upload/vr/head-p3-1.jpg",
                SERVER.data().find("cloud_vr_works", "workid", "w3").get("custorhead").getAsString());
    }
}
