/*
 * Exercises the cloud WeChat task list as the account with uid u1001. It checks the task rows and
 * their button states, the queue notice, a robot logging in by its QR, the seconds a robot has
 * left, and the promotion editing and offline flows reached from the help dialog. Server rows are
 * edited in place between screens, to move a QR's time back or to reorder tasks. Each later screen
 * is built fresh so that it loads those changes. Web pages are checked by fetching the web view's
 * address directly, so the test sees the content the server serves there.
 */
package com.meldazo.mendian.cloud;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meldazo.mendian.R;
import com.meldazo.mendian.activity.wode.CloundWxtActivity;
import com.meldazo.mendian.activity.wode.WxAddActivity;
import com.meldazo.mendian.activity.wode.WxCodeActivity;
import com.meldazo.mendian.util.X5WebView;
import com.meldazo.mendian.view.webview.XfiveWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The store's PC-WeChat robot tasks: a robot logs in by its QR, one whose time ran out is let go; new promotions. */
public class CloudWechatTest extends CloudTestBase {

    /**
     * Reads the authorized field of a task row on the server. The tests compare it with the state
     * codes the screen sets, for example 3 once a QR has been shown.
     */
    static String status(String task) {
        return SERVER.data().find("cloud_wx_tasks", "task_id", task).get("authorized").getAsString();
    }

    @Test
    public void aRobotLogsInByItsQrAndAnExpiredOneIsLetGo() {
        enter("13800000001");
        CloundWxtActivity a = Robolectric.buildActivity(CloundWxtActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 5); // the store's 4 tasks and the footer
        // The fourth row's button settles on its sending label. At that point t4's status on the
        // server is 2.
        await(() -> "正在发送".equals(text(row(list, 3), R.id.bt_shouquan)));
        assertEquals("2", status("t4"));
        assertEquals("云微信", text(a, R.id.layTop_title));
        assertEquals("活动宣传", text(row(list, 0), R.id.tv_wx_01));
        assertEquals("点击授权", text(row(list, 0), R.id.bt_shouquan));
        assertEquals("群邀请", text(row(list, 1), R.id.tv_wx_01));
        assertEquals("已发送好友：128人", text(row(list, 2), R.id.tv_wx_04));

        // The second task's button shows a queue notice with a head count and an estimated time,
        // rather than starting a screen.
        row(list, 1).findViewById(R.id.bt_shouquan).performClick();
        assertEquals("当前排队人数3人，预计时间15分钟",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // The first task's button starts the QR screen with its task id. Once the QR image has
        // loaded, the task's status on the server is 3.
        row(list, 0).findViewById(R.id.bt_shouquan).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("t1", i.getStringExtra("task_id"));
        ActivityController<WxCodeActivity> c = Robolectric.buildActivity(WxCodeActivity.class, i).setup();
        WebView web = c.get().findViewById(R.id.webview);
        await(() -> String.valueOf(web.getUrl()).endsWith("/img/cards/qr-pc1.png"));
        assertEquals("3", status("t1"));
        // The back arrow finishes the QR screen. Destroying the controller then ends its lifecycle
        // before the list is opened again.
        c.get().findViewById(R.id.rl_left).performClick();
        await(c.get()::isFinishing);
        c.destroy();

        // A minute after its QR was issued, the robot counts down what is left of its 120 seconds.
        JsonObject t1 = SERVER.data().find("cloud_wx_tasks", "task_id", "t1");
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Moving qr_time back 60 seconds makes the QR a minute old, so of its 120 seconds, at most
        // 60 can remain. If the shift were ignored, close to 120 would come back and break the
        // bound below.
        t1.addProperty("qr_time", LocalDateTime.parse(t1.get("qr_time").getAsString(), f).minusSeconds(60).format(f));
        // A new list screen is built so that it loads the changed row.
        CloundWxtActivity b = Robolectric.buildActivity(CloundWxtActivity.class).setup().get();
        RecyclerView list2 = b.findViewById(R.id.recyleview);
        await(() -> list2.getAdapter().getItemCount() == 5);
        row(list2, 0).findViewById(R.id.bt_shouquan).performClick();
        // The QR screen starts only after an asynchronous step. The test therefore peeks, without
        // taking the intent, until one appears, and only then takes it.
        await(() -> shadowOf(b).peekNextStartedActivity() != null);
        int left = shadowOf(b).getNextStartedActivity().getIntExtra("time", 0);
        assertTrue("seconds left: " + left, left > 0 && left <= 60);
    }

    /** A robot's refresh tap gives its own task's time, though the server now lists another task ahead of it. */
    @Test
    public void aRefreshTapGivesTheTappedTasksOwnTimeAfterTheListChanged() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        JsonObject t1 = SERVER.data().find("cloud_wx_tasks", "task_id", "t1");
        // Before login, t1 is set up as a task already in the QR state on robot pc8, with a QR
        // issued 60 seconds ago. That leaves about 60 of its 120 seconds.
        t1.addProperty("authorized", "3");
        t1.addProperty("pcid", "pc8");
        t1.addProperty("qr_time", LocalDateTime.now().minusSeconds(60).format(f));
        enter("13800000001");
        CloundWxtActivity a = Robolectric.buildActivity(CloundWxtActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 5);
        await(() -> "正在发送".equals(text(row(list, 3), R.id.bt_shouquan)));

        // On the server t2 now holds a robot with 20 seconds left and comes before t1.
        JsonObject t2 = SERVER.data().find("cloud_wx_tasks", "task_id", "t2");
        t2.addProperty("authorized", "3");
        t2.addProperty("pcid", "pc9");
        // t2's QR is 100 seconds old, which leaves about 20 seconds. A time taken from t2 would be
        // at most 20.
        t2.addProperty("qr_time", LocalDateTime.now().minusSeconds(100).format(f));
        JsonArray tasks = SERVER.data().list("cloud_wx_tasks");
        // Moving the first array entry to the end changes the server's order while the screen
        // still shows the old list, so row 0 still holds t1.
        tasks.add(tasks.remove(0));
        row(list, 0).findViewById(R.id.bt_shouquan).performClick();
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals("t1", i.getStringExtra("task_id"));
        int left = i.getIntExtra("time", 0);
        // Requiring more than 40 seconds separates t1's roughly 60 from t2's roughly 20, so the
        // value can only have come from the tapped task.
        assertTrue("seconds left: " + left, left > 40 && left <= 60);
    }

    /** The page at the address that a screen's web view opened. */
    static String page(String url) throws IOException {
        // openStream fetches the address outside any web view, and the body is decoded as UTF-8.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void newPromotionsOnceAMonth() throws IOException {
        enter("13800000001");
        CloundWxtActivity a = Robolectric.buildActivity(CloundWxtActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyleview);
        await(() -> list.getAdapter().getItemCount() == 5);
        a.findViewById(R.id.rl_help).performClick();
        // From the help dialog, choosing to edit an activity and then confirming starts the
        // promotion editor.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_bianjihuodong).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexSend).performClick();
        Intent add = shadowOf(a).getNextStartedActivity();
        assertEquals(WxAddActivity.class.getName(), add.getComponent().getClassName());
        X5WebView promotions = Robolectric.buildActivity(WxAddActivity.class, add).setup().get().findViewById(R.id.webView);
        String promotionsPage = page(promotions.getUrl());
        // The editor's page lists the current promotion and not the group invitation.
        assertTrue(promotionsPage.contains("618家居节活动宣传"));
        assertFalse(promotionsPage.contains("老客户群邀请"));

        a.findViewById(R.id.rl_help).performClick();
        // Choosing the offline option instead starts the generic web screen at the group
        // invitation address, whose id is the logged-in uid.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_huodongxiaxian).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvSexSend).performClick();
        Intent web = shadowOf(a).getNextStartedActivity();
        assertEquals(XfiveWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(SERVER.baseUrl() + "/wxpt/ywx/ywx/groupInvitation/id=u1001", web.getStringExtra("url"));
        X5WebView invitations = Robolectric.buildActivity(XfiveWebActivity.class, web).setup().get().findViewById(R.id.web_view);
        assertTrue(page(invitations.getUrl()).contains("VIP客户群邀请"));

        // After settype on the store's settings row is set to 0, the help button on a freshly
        // built list screen answers with the once-a-month notice.
        SERVER.data().find("cloud_wx_settings", "store_id", "1001").addProperty("settype", "0");
        CloundWxtActivity b = Robolectric.buildActivity(CloundWxtActivity.class).setup().get();
        RecyclerView list2 = b.findViewById(R.id.recyleview);
        await(() -> list2.getAdapter().getItemCount() == 5);
        b.findViewById(R.id.rl_help).performClick();
        assertEquals("云微信功能一个月只可以使用一次",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
