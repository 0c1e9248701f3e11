/*
 * Checks the store's Douyin video screen against the test server, step by step. The list is first
 * awaited at the two seeded videos. Both rows are then toggled and saved, and the stored state of
 * each is read back. The first video is deleted through its confirm dialog, and a link is added
 * from the add screen. Each step starts from the list and server table the step before left
 * behind, so the steps cannot be reordered.
 */
package com.meldazo.mendian.cloud;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundDouyinActivity;
import com.meldazo.mendian.activity.wode.addVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The store's promo videos: choose which to push, delete one, add one. */
public class CloudDouyinTest extends CloudTestBase {

    @Test
    public void choosesDeletesAndAddsVideos() {
        enter("13800000001");
        CloundDouyinActivity a = Robolectric.buildActivity(CloundDouyinActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        // The adapter is filled from the server's answer, so the count is polled rather than read
        // at once.
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("云抖音", text(a, R.id.centerTv));
        assertEquals("新品沙发上市", text(row(list, 0), R.id.tv_douyi_02));

        // One click on each row, then save; the stored result is dy1 with state "0" and dy2 with
        // state "1", so the two rows end in opposite states.
        row(list, 0).findViewById(R.id.ll_bg).performClick();
        row(list, 1).findViewById(R.id.ll_bg).performClick();
        a.findViewById(R.id.rl_yingyongselect).performClick();
        await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", SERVER.data().find("cloud_douyin_videos", "dy_id", "dy1").get("state").getAsString());
        assertEquals("1", SERVER.data().find("cloud_douyin_videos", "dy_id", "dy2").get("state").getAsString());

        // Delete only asks first. The row and the server entry go away after the dialog's
        // tvSexSend button is pressed, taking the count from 2 to 1.
        row(list, 0).findViewById(R.id.btnDelete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSexSend).performClick();
        await(() -> list.getAdapter().getItemCount() == 1);
        assertNull(SERVER.data().find("cloud_douyin_videos", "dy_id", "dy1"));

        a.findViewById(R.id.rl_add).performClick();
        // The add screen is built from the intent the list screen started. After its submit, the
        // still-open list reloads to two rows and the new link is the second.
        addVideoActivity add = Robolectric.buildActivity(addVideoActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.et_link)).setText("https://v.douyin.com/abc123/");
        add.findViewById(R.id.pwd_button).performClick();
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("https://v.douyin.com/abc123/", text(row(list, 1), R.id.tv_douyi_01));
    }
}
