/*
 * Drives a clerk from the VR plan screen into the solution search and then the result list. Each
 * screen is checked by the intent the one before it started and by the rows its list shows. A
 * result with a panorama opens the viewer with its address. A result without one shows a notice. A
 * search that matches nothing leaves the list empty with its empty view shown.
 */
package com.meldazo.mendian.cloud;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundSolutionActivity;
import com.meldazo.mendian.activity.wode.CloundVrActivity;
import com.meldazo.mendian.activity.wode.FanganViewActivity;
import com.meldazo.mendian.activity.wode.SolutionListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The VR plans' solution library, searched by community; a solution with a panorama opens it. */
public class CloudVrSolutionTest extends CloudTestBase {

    @Test
    public void searchesSolutionsAndOpensAPanorama() {
        enter("13800000002");
        CloundVrActivity vr = Robolectric.buildActivity(CloundVrActivity.class).setup().get();
        vr.findViewById(R.id.rl_fangan).performClick();
        Intent i = shadowOf(vr).getNextStartedActivity();
        assertEquals(CloundSolutionActivity.class.getName(), i.getComponent().getClassName());
        // Each screen is built from the intent its predecessor started, so the extras the caller
        // set reach it as they do in the app.
        CloundSolutionActivity search = Robolectric.buildActivity(CloundSolutionActivity.class, i).setup().get();
        ((EditText) search.findViewById(R.id.et)).setText("滨江");
        search.findViewById(R.id.search_btn).performClick();
        Intent found = shadowOf(search).getNextStartedActivity();
        assertEquals(SolutionListActivity.class.getName(), found.getComponent().getClassName());

        SolutionListActivity list = Robolectric.buildActivity(SolutionListActivity.class, found).setup().get();
        RecyclerView rows = list.findViewById(R.id.recyleview);
        // The rows arrive asynchronously, so the test waits until both search results are bound
        // before it reads them.
        await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("现代简约三居", text(row(rows, 0), R.id.tv_style));
        assertEquals("120m²", text(row(rows, 0), R.id.tv_area));
        // The second result has no panorama, so tapping it shows a notice instead of opening the
        // viewer.
        row(rows, 1).performClick();
        assertEquals("当前方案不能预览", ShadowToast.getTextOfLatestToast());
        row(rows, 0).performClick();
        Intent pano = shadowOf(list).getNextStartedActivity();
        assertEquals(FanganViewActivity.class.getName(), pano.getComponent().getClassName());
        // The panorama address reaches the viewer as the href extra.
        assertEquals("https://vr.example/pano/kuhouse-d1", pano.getStringExtra("href"));

        ((EditText) list.findViewById(R.id.et)).setText("无此小区");
        // A second search, made from the list screen itself, refills the same adapter. A community
        // with no match empties it and shows the empty view.
        list.findViewById(R.id.search_btn).performClick();
        await(() -> list.findViewById(R.id.tv_empty_data).getVisibility() == View.VISIBLE);
        assertEquals(0, rows.getAdapter().getItemCount());
    }
}
