/*
 * Checks the VR design review flow. A designer designs a grabbed work and sends it for review, and
 * the manager passes it. A sent-back work is edited and resubmitted, and a passed one is shared
 * and its customer called. The last test checks that an uploaded picture goes to the entry it was
 * picked for. Tests edit the server's cloud_vr_works objects in place through work before opening
 * screens. They read the screen's private photoeditor list to see where uploads land. In the form,
 * row 0 is the head and row k+1 holds entry k of photoeditor.
 */
package com.meldazo.mendian.cloud;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.DesignActivity;
import com.meldazo.mendian.activity.wode.VrPreviewActivity;
import com.meldazo.mendian.activity.wode.WorksDetailActivity;
import com.meldazo.mendian.module.mine.worksReeditBean;
import com.meldazo.mendian.util.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A grabbed work is designed and sent for review, the manager passes it; a sent-back one is edited again. */
public class CloudVrDesignTest extends CloudTestBase {

    /**
     * Returns the server's stored object itself, so addProperty calls on it change what the
     * screens later load.
     */
    static JsonObject work(String id) {
        return SERVER.data().find("cloud_vr_works", "workid", id);
    }

    /**
     * Waits until the detail screen shows a development name. Type "1" then presses btn_design and
     * any other type presses btn_edit. The design screen is built from the intent that click
     * starts. An intent without a "type" extra throws NullPointerException here.
     */
    static DesignActivity design(Intent detailIntent) {
        WorksDetailActivity detail = Robolectric.buildActivity(WorksDetailActivity.class, detailIntent).setup().get();
        await(() -> !"".equals(text(detail, R.id.tv_loupan)));
        View button = detail.findViewById(detailIntent.getStringExtra("type").equals("1") ? R.id.btn_design : R.id.btn_edit);
        button.performClick();
        return Robolectric.buildActivity(DesignActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Waits until the upload's answer has put the picture into the screen's first picture entry. */
    static void uploaded(DesignActivity d) {
        // The private field is read on each poll. An empty list would throw inside the await, so
        // the form must already hold at least one entry.
        await(() -> {
            List<worksReeditBean.ResultBean.DataBean.PhotoeditorBean> entries = ReflectionHelpers.getField(d, "photoeditor");
            return !entries.get(0).getDecorate_img().isEmpty();
        });
    }

    @Test
    public void aDesignIsSentForReviewAndPassed() throws Exception {
        enter("13800000002");
        // The work is assigned to designer u2001 before the designer's screens load it.
        work("w1").addProperty("design_uid", "u2001");
        // Camera permission is granted beforehand, so the scan button can start its scanner
        // straight away.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DesignActivity d = design(new Intent().putExtra("type", "1").putExtra("workid", "w1"));
        RecyclerView form = d.findViewById(R.id.label_rv_list);
        View head = row(form, 0);
        ((EditText) head.findViewById(R.id.et_biaoti)).setText("滨江花园现代风");
        head.findViewById(R.id.rl_style).performClick();
        ListView styles = (ListView) shadowOf(d.getApplication()).getLatestPopupWindow().getContentView();
        // Picking the first style in the popup is stored as vr_choosestyle "s1".
        styles.performItemClick(null, 0, 0);
        head.findViewById(R.id.iv_scan).performClick();
        // The scanner's answer is fed back with a SCAN_RESULT extra, which fills the head row's
        // et_scan.
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "https://vr.example/pano/777"));
        assertEquals("https://vr.example/pano/777", text(row(form, 0), R.id.et_scan));

        d.findViewById(R.id.btn_commit).performClick();
        // Committing with no picture-text content is refused at once with a toast.
        assertEquals("请输入图文编辑内容", ShadowToast.getTextOfLatestToast());
        // Row 1 is photoeditor entry 0, so this picture and the title "客厅" end up as its first
        // entry.
        row(form, 1).findViewById(R.id.rl_pic).performClick();
        shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(jpeg("room.jpg")));
        uploaded(d);
        ((EditText) row(form, 1).findViewById(R.id.et_biaoti_01)).setText("客厅");
        d.findViewById(R.id.btn_commit).performClick();
        // The success dialog appears only after the server answers, so both the dialog and its
        // close button are awaited.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.iv_guanbi) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_guanbi).performClick();
        assertEquals(true, d.isFinishing());
        // Submitting for review leaves checktype "1"; after the manager passes it, it becomes "3".
        assertEquals("1", work("w1").get("checktype").getAsString());
        assertEquals("s1", work("w1").get("vr_choosestyle").getAsString());
        assertEquals("客厅", work("w1").getAsJsonArray("photoeditor").get(0).getAsJsonObject().get("editor").getAsString());

        // The review happens under the manager's number, with a type "2", checktype "1" preview of
        // project p1.
        enter("13800000001");
        Intent look = new Intent().putExtra("type", "2").putExtra("checktype", "1").putExtra("project_id", "p1").putExtra("design_uid", "u2001");
        VrPreviewActivity p = Robolectric.buildActivity(VrPreviewActivity.class, look).setup().get();
        X5WebView web = p.findViewById(R.id.webView);
        await(() -> "https://vr.example/works/p1".equals(web.getUrl()));
        assertEquals("滨江花园现代风", text(p, R.id.tv_title));
        p.findViewById(R.id.btn_tongguo).performClick();
        // Passing asks for a confirmation, and only btn_detemin sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detemin).performClick();
        await(p::isFinishing);
        assertEquals("审核通过", ShadowToast.getTextOfLatestToast());
        assertEquals("3", work("w1").get("checktype").getAsString());
    }

    @Test
    public void aSentBackDesignIsEditedAgainAndAPassedOneSharedAndItsCustomerCalled() {
        enter("13800000002");
        // Setting checktype "2" marks w2 as sent back, and type "2" makes design press the edit
        // button.
        work("w2").addProperty("checktype", "2");
        DesignActivity d = design(new Intent().putExtra("type", "2").putExtra("checktype", "2")
                .putExtra("workid", "w2").putExtra("project_id", "p2"));
        RecyclerView form = d.findViewById(R.id.label_rv_list);
        // Two items: the head and the one picture entry w2 already has.
        await(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 2);
        assertEquals("https://vr.example/pano/2001", text(row(form, 0), R.id.et_scan));
        assertEquals("北欧", text(row(form, 0), R.id.tv_style));
        assertEquals("客厅", text(row(form, 1), R.id.et_biaoti_01));
        d.findViewById(R.id.btn_commit).performClick();
        // Resubmitting the reloaded form unchanged sets checktype back to "1".
        await(() -> "1".equals(work("w2").get("checktype").getAsString()));

        Intent look = new Intent().putExtra("type", "2").putExtra("checktype", "1").putExtra("project_id", "p2").putExtra("design_uid", "u2001");
        VrPreviewActivity waiting = Robolectric.buildActivity(VrPreviewActivity.class, look).setup().get();
        await(() -> "金色家园北欧风".equals(text(waiting, R.id.tv_title))); // the edit form keeps the saved title
        // From the designer's account the pending work shows no review panel.
        assertEquals(View.GONE, waiting.findViewById(R.id.ll_shenhe).getVisibility());

        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Type "3" opens the already passed work p3, whose contact button appears once loaded.
        Intent mine = new Intent().putExtra("type", "3").putExtra("project_id", "p3").putExtra("design_uid", "u2001");
        VrPreviewActivity passed = Robolectric.buildActivity(VrPreviewActivity.class, mine).setup().get();
        await(() -> passed.findViewById(R.id.btn_lianxikehu).getVisibility() == View.VISIBLE);
        passed.findViewById(R.id.rl_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wechat_share_ll).performClick();
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        passed.findViewById(R.id.btn_lianxikehu).performClick();
        // The call dialog prefixes the customer's number with "拨打". Clicking it starts
        // ACTION_CALL, which relies on CALL_PHONE granted above.
        assertEquals("拨打13900000203", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_phone));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_phone).performClick();
        Intent call = shadowOf(passed).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13900000203", call.getDataString());
    }

    @Test
    public void aPictureGoesToTheEntryItWasPickedForWhileAnotherIsNamed() throws Exception {
        enter("13800000002");
        work("w2").addProperty("checktype", "2");
        // An empty bedroom entry is added to w2, so the form loads three items: the head, the
        // living room and the bedroom.
        JsonObject bedroom = new JsonObject();
        bedroom.addProperty("decorate_img", "");
        bedroom.addProperty("editor", "");
        bedroom.addProperty("editor_note", "");
        work("w2").getAsJsonArray("photoeditor").add(bedroom);
        DesignActivity d = design(new Intent().putExtra("type", "2").putExtra("checktype", "2")
                .putExtra("workid", "w2").putExtra("project_id", "p2"));
        RecyclerView form = d.findViewById(R.id.label_rv_list);
        await(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 3);
        // This is the screen's own list, so later reads see the changes the upload and typing make
        // to it.
        List<worksReeditBean.ResultBean.DataBean.PhotoeditorBean> entries = ReflectionHelpers.getField(d, "photoeditor");
        String livingRoom = entries.get(0).getDecorate_img();
        // While SERVER's monitor is held, the bedroom picture's upload cannot be answered, so the
        // rename of entry 0 happens first.
        synchronized (SERVER) { // the picture's upload is still on its way while the first entry is named
            row(form, 2).findViewById(R.id.rl_pic).performClick();
            shadowOf(d).receiveResult(shadowOf(d).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(jpeg("bed.jpg")));
            ((EditText) row(form, 1).findViewById(R.id.et_biaoti_01)).setText("客厅一");
        }
        // Waits until either the bedroom entry has a picture or the living room's picture has
        // changed. The asserts then require that the living room kept its picture and took only
        // the new title.
        await(() -> !entries.get(1).getDecorate_img().isEmpty() || !entries.get(0).getDecorate_img().equals(livingRoom));
        assertEquals(livingRoom, entries.get(0).getDecorate_img());
        assertEquals("客厅一", entries.get(0).getEditor());
    }
}
