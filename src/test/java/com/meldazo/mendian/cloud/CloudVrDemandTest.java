/*
 * Publishes a home-design demand from the VR plans screen. The form is started for a result,
 * filled field by field (style row, budget popup, plan picture fed back as a picker result, staff
 * radio), and released. The stored cloud_vr_works entry is then checked. The result is handed back
 * to the VR screen, whose needs list must reload to include the new demand.
 */
package com.meldazo.mendian.cloud;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundVrActivity;
import com.meldazo.mendian.activity.wode.NewDemindActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A home-design demand is published from the VR plans and joins the task needs. */
public class CloudVrDemandTest extends CloudTestBase {

    /**
     * Sets the text of the EditText with the given id; the cast fails if that view is not an
     * EditText.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void publishesADemand() throws Exception {
        enter("13800000001");
        CloundVrActivity vr = Robolectric.buildActivity(CloundVrActivity.class).setup().get();
        vr.findViewById(R.id.rl_add).performClick();
        ShadowActivity.IntentForResult open = shadowOf(vr).getNextStartedActivityForResult();
        // The form is started for a result with request code 120, which the VR screen receives
        // back at the end.
        assertEquals(120, open.requestCode);
        NewDemindActivity a = Robolectric.buildActivity(NewDemindActivity.class, open.intent).setup().get();
        assertEquals("发布需求", text(a, R.id.tv_title));
        RecyclerView styles = a.findViewById(R.id.style_recyleview);
        // The adapter is null until the styles arrive, so it is checked before its count.
        await(() -> styles.getAdapter() != null && styles.getAdapter().getItemCount() == 3);

        type(a, R.id.et_name, "周先生");
        type(a, R.id.et_phone, "13900000301");
        type(a, R.id.et_housename, "阳光小区");
        type(a, R.id.et_housearea, "100");
        // The second style row is stored as the first vrstyle entry, named "北欧".
        row(styles, 1).findViewById(R.id.imageview_style).performClick();
        a.findViewById(R.id.et_yusuan).performClick();
        // The budget field opens a popup; its tv_two option is stored as budget "5-10".
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_two).performClick();
        a.findViewById(R.id.iv_flat).performClick();
        // The plan button starts a picker, and its result is fed back as a JPEG content URI made
        // by jpeg().
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(jpeg("plan.jpg")));
        ((RadioButton) a.findViewById(R.id.rb_staff)).setChecked(true);
        // Release finishes the form once the server has accepted it; the staff radio appears as
        // open_object "2".
        a.findViewById(R.id.btn_release).performClick();
        await(a::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        JsonObject w = SERVER.data().find("cloud_vr_works", "housename", "阳光小区");
        assertEquals("北欧", w.getAsJsonArray("vrstyle").get(0).getAsJsonObject().get("stylename").getAsString());
        assertEquals("5-10", w.get("budget").getAsString());
        assertEquals("2", w.get("open_object").getAsString());
        assertEquals("1", w.get("decorate").getAsString());

        // Only after the RESULT_OK result reaches the VR screen does its needs list reload.
        shadowOf(vr).receiveResult(open.intent, Activity.RESULT_OK, null);
        RecyclerView needs = vr.findViewById(R.id.viewpager).findViewById(R.id.recycleview);
        await(() -> needs.getAdapter().getItemCount() == 3); // w1, the new one and the footer
        // The row title joins the house name and area with "㎡": "阳光小区" and "100" give "阳光小区-100㎡".
        assertEquals("阳光小区-100㎡", text(row(needs, 1), R.id.tv_name));
    }
}
