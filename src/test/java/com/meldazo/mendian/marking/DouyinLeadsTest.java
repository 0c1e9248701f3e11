/*
 * Walks the Douyin lead flow through a chain of screens: the video list filtered by a city picked
 * from a dialog, one video's comments, and a commenter's contact dialog with copy and call
 * actions. Each screen is built by Robolectric from the intent the previous one started, and list
 * contents are awaited because they load from the stub server. Unlike the market tests, it logs in
 * with enter alone and builds its activities directly.
 */
package com.meldazo.mendian.marking;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.meldazo.base.util.SPUtils;
import com.meldazo.mendian.FHConfig;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.making.CommentActivity;
import com.meldazo.mendian.activity.making.XiansuoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Douyin leads: videos by city, their comments, and a commenter's contact. */
public class DouyinLeadsTest extends MarkingTestBase {

    @Test
    public void findsLeadsByCityAndContactsACommenter() {
        enter("13800000002");
        XiansuoActivity a = Robolectric.buildActivity(XiansuoActivity.class).setup().get();
        RecyclerView videos = a.findViewById(R.id.marking_fragment_recyclerView);
        // Before any city is picked the filter reads 全国 and two videos load.
        await(() -> count(videos) == 2);
        assertEquals("全国", text(a, R.id.marking_fragment));

        a.findViewById(R.id.marking_fragment).performClick();
        // The main looper is idled so the city dialog is showing before its list is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView cities = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 7 is taken as 杭州, as the stored KEY_CHENGSHI checked below confirms;
        // getChildAt(7) needs the dialog's list laid out, which the idle above provides.
        cities.performItemClick(cities.getChildAt(7), 7, 7);
        await(() -> count(videos) == 1);
        // The picked city is saved in shared preferences, and the list reloads to that city's one
        // video.
        assertEquals("杭州", SPUtils.getSp(a, FHConfig.KEY_CHENGSHI, ""));
        assertEquals("杭州装修日记", text(row(videos, 0), R.id.tv_dea_name));

        row(videos, 0).findViewById(R.id.tv_cuslist_caozuo).performClick();
        // The comment screen is started with the video's aweme_id as an extra.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("aw1", open.getStringExtra("aweme_id"));
        CommentActivity c = Robolectric.buildActivity(CommentActivity.class, open).setup().get();
        RecyclerView comments = c.findViewById(R.id.marking_fragment_recyclerView);
        await(() -> count(comments) == 2);
        assertEquals("沙发在哪买的？", text(row(comments, 0), R.id.tv_content));

        row(comments, 0).findViewById(R.id.tv_cuslist_caozuo).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        // The contact dialog is not an activity, so its text is read from the window's decor view.
        assertEquals("抖音号：xiaozhou88", text(contact.getWindow().getDecorView(), R.id.tv_cus_02));
        contact.findViewById(R.id.rl_cus_04).performClick();
        ClipboardManager clip = (ClipboardManager) c.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy action puts the commenter's phone on the clipboard and confirms it with a
        // toast.
        assertEquals("13977770001", clip.getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());

        // CALL_PHONE is granted before the tap so that the call button can go on and start its
        // dial intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        contact.findViewById(R.id.rl_cus_05).performClick();
        // peekNextStartedActivity waits without consuming the intent, and getNextStartedActivity
        // then reads its tel: data.
        await(() -> shadowOf(c).peekNextStartedActivity() != null);
        assertEquals("tel:13977770001", shadowOf(c).getNextStartedActivity().getData().toString());
    }
}
